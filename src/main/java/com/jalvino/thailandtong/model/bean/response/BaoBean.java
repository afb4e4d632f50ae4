/*
 * Flat record for one treasure or painting: names in two languages, provenance text, image URLs
 * with a size, audio, a DateBean and three nested lists. It has no logic, and every field is an
 * object that stays null until its setter runs.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.List;

/** A treasure / painting of the day. */
public class BaoBean implements Serializable {
    private String id;
    private String title;
    /**
     * zh_name and en_name are separate fields, not one localized value, so callers pick the
     * language themselves.
     */
    private String zh_name;
    private String en_name;
    private String author;
    private String museum;
    private String country_name;
    private String faction;
    private String material;
    private String content;
    /**
     * Three image sizes are kept as separate URLs, and cover_img is separate again from the imgs
     * list below.
     */
    private String small_img;
    private String middling_img;
    private String cover_img;
    /**
     * Width and height are Strings, so they must be parsed before any aspect-ratio math. For
     * example, "800" and "600" give 800/600 ≈ 1.33; a null value fails to parse.
     */
    private String img_width;
    private String img_height;
    /**
     * audio_time is a String like audio_url, so any arithmetic on it needs a parse first.
     */
    private String audio_url;
    private String audio_time;
    /**
     * date is a DateBean object here, while BaoListDataBean keeps its section date as a plain
     * String.
     */
    private DateBean date;
    /**
     * The three lists stay null, not empty, when never set, so check for null before iterating.
     */
    private List<PaintingTagBean> tag;
    private List<PaintingImgBean> imgs;
    private List<TilesBean> tiles;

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

    public String getZh_name() {
        return zh_name;
    }

    public void setZh_name(String zh_name) {
        this.zh_name = zh_name;
    }

    public String getEn_name() {
        return en_name;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getMuseum() {
        return museum;
    }

    public void setMuseum(String museum) {
        this.museum = museum;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getFaction() {
        return faction;
    }

    public void setFaction(String faction) {
        this.faction = faction;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSmall_img() {
        return small_img;
    }

    public void setSmall_img(String small_img) {
        this.small_img = small_img;
    }

    public String getMiddling_img() {
        return middling_img;
    }

    public void setMiddling_img(String middling_img) {
        this.middling_img = middling_img;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public String getImg_width() {
        return img_width;
    }

    public void setImg_width(String img_width) {
        this.img_width = img_width;
    }

    public String getImg_height() {
        return img_height;
    }

    public void setImg_height(String img_height) {
        this.img_height = img_height;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public String getAudio_time() {
        return audio_time;
    }

    public void setAudio_time(String audio_time) {
        this.audio_time = audio_time;
    }

    public DateBean getDate() {
        return date;
    }

    public void setDate(DateBean date) {
        this.date = date;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean.
     */
    public List<PaintingTagBean> getTag() {
        return tag;
    }

    public void setTag(List<PaintingTagBean> tag) {
        this.tag = tag;
    }

    public List<PaintingImgBean> getImgs() {
        return imgs;
    }

    public void setImgs(List<PaintingImgBean> imgs) {
        this.imgs = imgs;
    }

    public List<TilesBean> getTiles() {
        return tiles;
    }

    public void setTiles(List<TilesBean> tiles) {
        this.tiles = tiles;
    }
}
