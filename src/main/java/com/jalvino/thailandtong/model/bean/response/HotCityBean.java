/*
 * Holds one city: int id and pid, names, a picture key and its SingleCountryBean country, which is
 * null until set.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

public class HotCityBean implements Serializable {
    private int id;
    private int pid;
    private String name;
    private String en_name;
    private String pic_key;
    private SingleCountryBean country;
    /**
     * Parses the text into pid with Integer.parseInt, e.g. "12" gives 12, while null, "abc" or "
     * 12" throws NumberFormatException and leaves pid unchanged; the int overload below sets it
     * directly.
     */
    public void setPid(String pid) {
        this.pid = Integer.parseInt(pid);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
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

    public String getPic_key() {
        return pic_key;
    }

    public void setPic_key(String pic_key) {
        this.pic_key = pic_key;
    }

    public SingleCountryBean getCountry() {
        return country;
    }

    public void setCountry(SingleCountryBean country) {
        this.country = country;
    }
}
