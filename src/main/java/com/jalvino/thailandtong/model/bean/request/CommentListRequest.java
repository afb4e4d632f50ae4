/*
 * Request for the user's comments, with the token and a type filter fixed at construction.
 */
package com.jalvino.thailandtong.model.bean.request;

import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;

/** 我的评论列表。 */
public class CommentListRequest extends BaseRequestBean {
    private String access_token;
    private String type;

    public CommentListRequest(String access_token, String type) {
        this.access_token = access_token;
        this.type = type;
    }
}
