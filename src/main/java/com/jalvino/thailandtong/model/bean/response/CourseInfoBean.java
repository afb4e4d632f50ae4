/*
 * Serializable holder for a single album_img string, null until setAlbum_img is called.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

public class CourseInfoBean implements Serializable{
    String album_img;

    public String getAlbum_img() {
        return album_img;
    }

    public void setAlbum_img(String album_img) {
        this.album_img = album_img;
    }
}
