/*
 * Feedback request holding the token, the message and an optional phone, all set at construction.
 */
package com.jalvino.thailandtong.model.bean.request;

import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;

/** 意见反馈：内容与可选的联系电话。 */
public class FeedbackRequest extends BaseRequestBean {
    private String access_token;
    private String content;
    private String phone;

    public FeedbackRequest(String access_token, String content, String phone) {
        this.access_token = access_token;
        // The token is stored both in this class's field and in the inherited accessToken field.
        this.accessToken = access_token;
        this.content = content;
        this.phone = phone;
    }
}
