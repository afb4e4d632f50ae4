/*
 * Holds a route's title, spot count and duration, all as strings, so callers parse spot_cnt or
 * duration before doing any arithmetic.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/** A tour route of a scenic. */
public class Route implements Serializable {

    private String title;

    /**
     * Null when unset; a string such as "5" needs Integer.parseInt, which throws on empty or
     * non-numeric text.
     */
    private String spot_cnt;

    private String duration;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSpot_cnt() {
        return spot_cnt;
    }

    public void setSpot_cnt(String spot_cnt) {
        this.spot_cnt = spot_cnt;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
