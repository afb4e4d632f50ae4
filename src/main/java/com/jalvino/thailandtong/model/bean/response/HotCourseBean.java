/*
 * Holds one course for listing: ids, title, cover image, short brief, a tag array, price fields, a
 * group-buy flag and a buyer total, all kept as text. Nothing here parses or checks any value, so
 * numeric fields must be parsed by callers before arithmetic or sorting.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

public class HotCourseBean implements Serializable {
    private String id;
    private String album_id;
    private String title;
    private String cover_img;
    private String short_brief;
    /**
     * Stored and returned as the same array, not a copy, so writing into the array from getTags
     * changes this bean; it stays null until set.
     */
    private String[] tags;
    private String price;
    private String price_type;
    private String has_groupon;
    /**
     * A String, so sorting by it sorts as text, e.g. "9" after "10"; parse with Integer.parseInt
     * first for numeric order.
     */
    private String history_buyer_total;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(String album_id) {
        this.album_id = album_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public String getShort_brief() {
        return short_brief;
    }

    public void setShort_brief(String short_brief) {
        this.short_brief = short_brief;
    }

    public String[] getTags() {
        return tags;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_type() {
        return price_type;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    public String getHas_groupon() {
        return has_groupon;
    }

    public void setHas_groupon(String has_groupon) {
        this.has_groupon = has_groupon;
    }

    public String getHistory_buyer_total() {
        return history_buyer_total;
    }

    public void setHistory_buyer_total(String history_buyer_total) {
        this.history_buyer_total = history_buyer_total;
    }
}
