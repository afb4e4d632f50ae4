package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/** Result of posting a comment with pictures. */
public class PostCommentBean extends BaseResponseBean implements Serializable {
}
