/*
 * Request to rate a course order. The caller sets the id, score, text and title; the token is
 * filled in automatically.
 */
package com.jalvino.thailandtong.model.bean.request;

import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;
import com.bratetra.basecomponet.common.presenter.EncryptionManager;

/** 课程订单评价。 */
public class AddCourseCommentRequest extends BaseRequestBean {
    /**
     * Read from EncryptionManager when the object is created, so an existing request keeps the
     * token it started with.
     */
    private String access_token = EncryptionManager.getAccessToken();
    private String id;
    private String score;
    private String content;
    private String title;

    public void setId(String id) {
        this.id = id;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
