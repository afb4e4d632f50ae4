/*
 * Request that pairs the inherited access token with a Param of city id, topic id and audio time,
 * all kept as strings. The class defines no toParams of its own. Param has a getter and setter for
 * each field, so its values can change after construction.
 */
package com.jalvino.thailandtong.model.bean.request;

import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;

public class ImpressionParamRequest extends BaseRequestBean {
    private ImpressionParamRequest.Param param;

    public ImpressionParamRequest(String accessToken,ImpressionParamRequest.Param param) {
        this.param = param;
        this.accessToken = accessToken;
    }

    public static class Param{
        private String city_id;
        private String topic_id;
        /**
         * Stored as text with no parsing; any unit or format comes from the caller.
         */
        private String audio_time;

        public Param(String city_id, String topic_id, String audio_time) {
            this.city_id = city_id;
            this.topic_id = topic_id;
            this.audio_time = audio_time;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(String topic_id) {
            this.topic_id = topic_id;
        }

        public String getAudio_time() {
            return audio_time;
        }

        public void setAudio_time(String audio_time) {
            this.audio_time = audio_time;
        }
    }
}
