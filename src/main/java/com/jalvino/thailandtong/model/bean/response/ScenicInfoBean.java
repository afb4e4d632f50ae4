/*
 * Holds three string fields for a scenic's road card: two picture values and an audio id, each
 * null until set and each with a plain getter and setter.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/** Practical info of a scenic (road card pictures and audio). */
public class ScenicInfoBean implements Serializable {

    private String road_card_pic;

    private String road_card_map_pic;

    /**
     * An id kept as a string, not a number, so matching it against int ids needs a conversion.
     */
    private String road_audio_id;

    public String getRoad_card_pic() {
        return road_card_pic;
    }

    public void setRoad_card_pic(String road_card_pic) {
        this.road_card_pic = road_card_pic;
    }

    public String getRoad_card_map_pic() {
        return road_card_map_pic;
    }

    public void setRoad_card_map_pic(String road_card_map_pic) {
        this.road_card_map_pic = road_card_map_pic;
    }

    public String getRoad_audio_id() {
        return road_audio_id;
    }

    public void setRoad_audio_id(String road_audio_id) {
        this.road_audio_id = road_audio_id;
    }
}
