/*
 * Wraps one ImpressionResult as a response's result, on top of the base response bean from the
 * umeng base-component package.
 */
package com.jalvino.thailandtong.model.bean.response.ImpressionResponse;

import com.bratetra.basecomponet.umeng.BaseResponseBean;

public class ImpressionResponse extends BaseResponseBean {

    private ImpressionResult result;

    public void setResult(ImpressionResult result) {
        this.result = result;
    }

    public ImpressionResult getResult() {
        return result;
    }

    @Override
    public String toString() {
        // String concatenation turns a null result into "result=null" rather than throwing.
        return "ImpressionResponse{" +
                "result=" + result +
                '}';
    }
}
