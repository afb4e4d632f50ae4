/*
 * Holds one tag entry with its audio id, tag id, tag text and click count, all kept as strings
 * through plain accessors.
 */
package com.jalvino.thailandtong.model.bean.response.ImpressionResponse;

public class Tags {

    private String audio_id;
    private String tag_id;
    private String tag;
    /**
     * The click count is a String, so numeric use needs parsing, and that parsing must handle a
     * null or non-numeric value.
     */
    private String clicks;

    public void setAudio_id(String audio_id) {
        this.audio_id = audio_id;
    }
    public String getAudio_id() {
        return audio_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public String getTag_id() {
        return tag_id;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setClicks(String clicks) {
        this.clicks = clicks;
    }

    public String getClicks() {
        return clicks;
    }


}
