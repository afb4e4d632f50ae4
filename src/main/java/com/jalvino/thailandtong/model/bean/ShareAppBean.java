/*
 * Response for app sharing: the base response fields plus a nested result holding the share title,
 * link and body text. Every part is serializable.
 */
package com.jalvino.thailandtong.model.bean;

import com.jalvino.thailandtong.model.bean.response.BaseResponseBean;

import java.io.Serializable;

/** 分享应用的文案与链接。 */
public class ShareAppBean extends BaseResponseBean implements Serializable {
    /**
     * Null until parsed or set, so callers check it before reading the share fields.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Nested holder for the three share strings, each null until set.
     */
    public static class Result implements Serializable {
        private String share_title;
        private String share_url;
        private String share_content;

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getShare_content() {
            return share_content;
        }

        public void setShare_content(String share_content) {
            this.share_content = share_content;
        }
    }
}
