package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/** Red packet (share reward) settings. */
public class RedPacketBean extends BaseResponseBean implements Serializable {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {

        private String msg;

        private String is_product_miniprogram;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getIs_product_miniprogram() {
            return is_product_miniprogram;
        }

        public void setIs_product_miniprogram(String is_product_miniprogram) {
            this.is_product_miniprogram = is_product_miniprogram;
        }
    }
}
