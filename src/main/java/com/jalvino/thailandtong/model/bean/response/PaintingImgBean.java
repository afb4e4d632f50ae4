/*
 * Serializable pair of img_url and thumb_img strings with a mutable isSelect flag.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

public class PaintingImgBean implements Serializable {

    String img_url;
    String thumb_img;

   
    public String getThumb_img() {
        return thumb_img;
    }

    public void setThumb_img(String thumb_img) {
        this.thumb_img = thumb_img;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Defaults to false and changes only through setSelect or direct package access.
     */
    boolean isSelect;
    
}
