/*
 * Envelope whose result is a bare String rather than an object; it is null until set.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

public class AddCartResponse extends BaseResponseBean implements Serializable {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
