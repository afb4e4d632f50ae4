/*
 * Fixed apart from city_id: the constructor sets the topic id, duration and file path, and city_id
 * is set afterwards.
 */
package com.jalvino.thailandtong.model.bean;

/** 话题语音回复：话题 id、录音时长（秒）、城市 id 与录音文件路径。 */
public class topicReplyEventBean {
    private String topic_id;
    private String audio_time;
    private String city_id;
    private String filePath;

    /**
     * city_id is not a constructor argument, so it stays null until setCity_id is called.
     */
    public topicReplyEventBean(String topic_id, String audio_time, String filePath) {
        this.topic_id = topic_id;
        this.audio_time = audio_time;
        this.filePath = filePath;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public String getAudio_time() {
        return audio_time;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getFilePath() {
        return filePath;
    }
}
