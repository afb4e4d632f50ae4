/*
 * Parameters for city impressions and topics. The access token is read from EncryptionManager
 * once, when each instance is built. The three constructors then fill different subsets of the
 * remaining ids and content.
 */
package com.jalvino.thailandtong.model.bean.request;

import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;
import com.bratetra.basecomponet.common.presenter.EncryptionManager;

/** 城市印象、话题列表/详情与发布话题的参数。 */
public class ImpressionRequest extends BaseRequestBean {
    /**
     * Captured at construction, so a token that changes later is not picked up by an instance that
     * already exists.
     */
    private String access_token = EncryptionManager.getAccessToken();
    private String city_id;
    private String destination_city_id;
    private String topic_id;
    private String content;

    public ImpressionRequest() {
    }

    /** 话题列表按城市、话题详情按话题 id：同一个 id 同时作为两者发送。 */
    public ImpressionRequest(String id) {
        this.city_id = id;
        this.topic_id = id;
    }

    public ImpressionRequest(String city_id, String content) {
        this.city_id = city_id;
        this.content = content;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setDestination_city_id(String destination_city_id) {
        this.destination_city_id = destination_city_id;
    }
}
