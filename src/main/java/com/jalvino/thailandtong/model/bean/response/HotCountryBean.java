/*
 * Holds one country: an int id that reads 0 until set, plus name, English name and picture URL as
 * Strings that stay null until set.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

public class HotCountryBean implements Serializable {
    private int id;
    private String name;
    private String en_name;
    /**
     * Stored as given; nothing here checks that it is a well-formed URL.
     */
    private String pic_url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEn_name() {
        return en_name;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }
}
