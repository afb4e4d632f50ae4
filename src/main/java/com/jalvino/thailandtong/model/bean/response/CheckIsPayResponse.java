/*
 * Envelope with result.pay_status as a String, so it is compared as text. result must be checked
 * for null first, since it is null until set.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

public class CheckIsPayResponse extends BaseResponseBean implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        private String pay_status;

        public String getPay_status() {
            return pay_status;
        }

        public void setPay_status(String pay_status) {
            this.pay_status = pay_status;
        }
    }
}
