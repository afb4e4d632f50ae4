/*
 * Envelope whose result is a bare int count, which reads 0 when never set.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

public class CartCountResponse extends BaseResponseBean implements Serializable {
    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
