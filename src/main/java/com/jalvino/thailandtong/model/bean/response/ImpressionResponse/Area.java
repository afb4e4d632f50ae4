/*
 * Carries one city's data two levels deep, read through getResult().getData(); both levels are
 * null until set. Data holds ten String fields covering the city id, name, intro, icon and
 * picture, an audio link with description and time, a video link and a topic link, none parsed or
 * checked here.
 */
package com.jalvino.thailandtong.model.bean.response.ImpressionResponse;

import com.jalvino.thailandtong.model.bean.response.BaseResponseBean;

import java.io.Serializable;

/** Destination area section: name, intro, audio and video of a city. */
public class Area extends BaseResponseBean implements Serializable {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be built without an Area instance; it only wraps the Data object.
     */
    public static class Result implements Serializable {

        private Data data;

        public Data getData() {
            return data;
        }

        public void setData(Data data) {
            this.data = data;
        }
    }

    /**
     * Declared beside Result rather than inside it, so it is referenced as Area.Data.
     */
    public static class Data implements Serializable {

        /**
         * city_id is a String, while HotCityBean stores its id as an int, so matching the two
         * needs a conversion.
         */
        private String city_id;
        private String name;
        private String intro;
        private String icon;
        private String pic_url;
        private String audio_url;
        private String audio_desc;
        /**
         * Kept as text, so code needing a duration as a number must parse it; a null or malformed
         * value then fails at the parse, not here.
         */
        private String audio_time;
        private String vod_url;
        private String topic_url;

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getAudio_url() {
            return audio_url;
        }

        public void setAudio_url(String audio_url) {
            this.audio_url = audio_url;
        }

        public String getAudio_desc() {
            return audio_desc;
        }

        public void setAudio_desc(String audio_desc) {
            this.audio_desc = audio_desc;
        }

        public String getAudio_time() {
            return audio_time;
        }

        public void setAudio_time(String audio_time) {
            this.audio_time = audio_time;
        }

        public String getVod_url() {
            return vod_url;
        }

        public void setVod_url(String vod_url) {
            this.vod_url = vod_url;
        }

        public String getTopic_url() {
            return topic_url;
        }

        public void setTopic_url(String topic_url) {
            this.topic_url = topic_url;
        }
    }
}
