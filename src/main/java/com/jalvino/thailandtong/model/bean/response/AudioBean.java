/*
 * A single audio URL; BroadCastPointBean keeps a list of these alongside its own audio_id.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

public class AudioBean implements Serializable {
    private String audio_url;

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }
}
