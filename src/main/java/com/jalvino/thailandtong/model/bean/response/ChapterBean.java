/*
 * Course chapter with a title, a duration String, an int free flag and an audio URL. audio_url has
 * a getter but no setter, so nothing in this class assigns it and it stays null unless filled some
 * other way.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/** One chapter of a course, with its audio. */
public class ChapterBean implements Serializable {
    private String title;
    private String duration;
    private int is_free;
    private String audio_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public String getAudio_url() {
        return audio_url;
    }
}
