/*
 * Envelope whose result is the CartBean list itself, with no wrapper object; it is null until set.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.List;

public class CartResponse extends BaseResponseBean implements Serializable {
    private List<CartBean> result;

    public List<CartBean> getResult() {
        return result;
    }

    public void setResult(List<CartBean> result) {
        this.result = result;
    }
}
