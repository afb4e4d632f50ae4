/*
 * A plain data holder for one row, with no logic; id and country_id are Strings, while album_id is
 * an int that stays 0 until set.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/** One search result row (country, city, scenic, audio, video, museum or course). */
public class TagBean implements Serializable {

    /**
     * Held as a String, so matching it against an int id such as album_id needs a conversion
     * first.
     */
    private String id;

    private String name;

    private String desc;

    private String pic_url;

    private String country_id;

    /**
     * The only numeric id here; 0 is both its default and the value of an unset row.
     */
    private int album_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public int getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(int album_id) {
        this.album_id = album_id;
    }
}
