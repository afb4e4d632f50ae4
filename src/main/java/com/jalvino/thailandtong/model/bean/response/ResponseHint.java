/*
 * One suggestion entry; id and country_id are strings while album_id is an int, so the kinds of id
 * differ in type.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/** One search suggestion; tag tells its kind (city, country, scenic, tip, fm_audio, fm_album). */
public class ResponseHint implements Serializable {

    /**
     * Kept as a string, unlike album_id.
     */
    private String id;

    private String name;

    private String tag;

    private String country_id;

    /**
     * An int that defaults to 0 when unset, so a missing album id and an id of 0 look the same.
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

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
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
