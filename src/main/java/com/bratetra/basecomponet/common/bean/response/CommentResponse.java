package com.bratetra.basecomponet.common.bean.response;

/** The same as the app's {@link com.jalvino.thailandtong.model.bean.response.CommentResponse}. */
public class CommentResponse extends com.jalvino.thailandtong.model.bean.response.CommentResponse {
}
