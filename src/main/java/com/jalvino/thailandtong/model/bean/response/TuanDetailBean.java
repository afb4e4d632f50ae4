package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/** A course / group tour as listed in the user's collection. */
public class TuanDetailBean implements Serializable {

    private String id;

    private String title;

    private String short_brief;

    private String cover_img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShort_brief() {
        return short_brief;
    }

    public void setShort_brief(String short_brief) {
        this.short_brief = short_brief;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }
}
