package com.bratetra.basecomponet.showBigPhoto;

import java.io.Serializable;

/** A picture: remote or file:// url (pic_url, else img_url) or a drawable resource (pic_res), with its name. */
public class PicBean implements Serializable {
    private String name;
    private String pic_url;
    private String img_url;
    private int pic_res;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getPic_res() {
        return pic_res;
    }

    public void setPic_res(int pic_res) {
        this.pic_res = pic_res;
    }
}
