/*
 * Holds red packet settings inside Result as six string fields. Four of them (img_url, open_url,
 * share_menu, float_icon) have only getters, while msg and is_product_miniprogram also have
 * setters. Every field is null until set, so callers check before use.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/** Red packet (share reward) settings: its message, the dialog's picture and share page, the share menu kind and the floating button's icon. */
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

        /**
         * A string flag rather than a boolean, so callers compare its text, and an absent value
         * stays null, not false.
         */
        private String is_product_miniprogram;

        /**
         * Read-only from outside: no setter exists for this field or the next three.
         */
        private String img_url;

        private String open_url;

        private String share_menu;

        private String float_icon;

        public String getImg_url() {
            return img_url;
        }

        public String getOpen_url() {
            return open_url;
        }

        public String getShare_menu() {
            return share_menu;
        }

        public String getFloat_icon() {
            return float_icon;
        }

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
