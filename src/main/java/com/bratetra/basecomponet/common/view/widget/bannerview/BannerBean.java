/*
 * Serializable holder of a banner's id, title, target url and picture url, with a getter and
 * setter per field. BannerAdapter copies all four into the parent adapter's bean.
 */
package com.bratetra.basecomponet.common.view.widget.bannerview;

import java.io.Serializable;

/** One banner of the home page: its picture and the web page it opens. */
public class BannerBean implements Serializable {
    private String id;
    private String title;
    private String url;
    private String img_url;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
