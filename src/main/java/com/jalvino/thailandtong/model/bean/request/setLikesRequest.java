/*
 * Parameters for likes and voice replies. The token is read at construction, and each constructor
 * fills its own subset, leaving the rest null. The no-argument form pairs with setComment_id, the
 * only setter.
 */
package com.jalvino.thailandtong.model.bean.request;

import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;
import com.bratetra.basecomponet.common.presenter.EncryptionManager;

/** 评论点赞、点赞数查询与话题语音回复的参数。 */
public class setLikesRequest extends BaseRequestBean {
    private String access_token = EncryptionManager.getAccessToken();
    private String comment_id;
    private String topic_id;
    private String audio_time;
    private String city_id;

    public setLikesRequest() {
    }

    public setLikesRequest(String comment_id) {
        this.comment_id = comment_id;
    }

    /**
     * Argument order is topic, audio time, city. All three are Strings, so swapping two of them
     * still compiles.
     */
    public setLikesRequest(String topic_id, String audio_time, String city_id) {
        this.topic_id = topic_id;
        this.audio_time = audio_time;
        this.city_id = city_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }
}
