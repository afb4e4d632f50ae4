package com.jalvino.thailandtong.model.bean.response;

/** Exhibition/strategy entry shown in lists and the home strip. */
public class ActivityEntity extends ShowBean {
    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
