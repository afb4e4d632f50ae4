/*
 * Serializable holder of a video's thumbnail url and playback url, with a getter and setter per
 * field.
 */
package com.bratetra.basecomponet.showBigPhoto;

import java.io.Serializable;

/** A video: its thumbnail (pic_url) and its address (vod_url). */
public class VideoBean implements Serializable {
    private String pic_url;
    private String vod_url;

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getVod_url() {
        return vod_url;
    }

    public void setVod_url(String vod_url) {
        this.vod_url = vod_url;
    }
}
