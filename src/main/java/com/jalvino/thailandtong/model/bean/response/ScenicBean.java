/*
 * Holds one scenic entry: names in three languages, intros and picture fields, lists of areas,
 * audios and categories, counts, price, a center point and lat/lng, flags, and time and exhibition
 * text. Each field is private with a plain getter and setter, and nothing is derived or checked,
 * so a field reads exactly what was last set or its Java default (null, 0 or 0.0). The flags come
 * in two types: is_museum, is_ai_available and is_museum_online are strings, while has_pay,
 * is_simple_scenic and is_auto_nav are ints.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.List;

/** A scenic spot, museum or exhibition as list items carry it. */
public class ScenicBean implements Serializable {

    /**
     * id is an int here but a string in ResponseHint, so matching the two needs a conversion.
     */
    private int id;

    private String name;

    private String en_name;

    private String th_name;

    private String intro;

    private String short_intro;

    /**
     * Three picture fields coexist (intro_pic_id, picUrl, main_pic), and picUrl is the only
     * camelCase name among them; each is null unless set.
     */
    private String intro_pic_id;

    private String picUrl;

    private String main_pic;

    /**
     * The three lists start as null, not empty, so iterate only after a null check.
     */
    private List<AreaBean> areas;

    private List<AudioBean> audios;

    /**
     * A separate count that is not computed from audios; setAudios does not update it, so the two
     * can disagree.
     */
    private int audios_count;

    /**
     * cate is a list of CateBean while cate_id is a single string, and setting one does not change
     * the other.
     */
    private List<CateBean> cate;

    private String cate_id;

    /**
     * Price is a string, so formatting or comparing it numerically needs parsing first.
     */
    private String price;

    /**
     * spots_count is an int, 0 when unset, and it is not derived from areas.
     */
    private int spots_count;

    /**
     * Position data exists twice, as center_point and as lat/lng; each is set separately and
     * neither fills the other.
     */
    private CenterPointBean center_point;

    /**
     * city_id is a string, unlike the int id.
     */
    private String city_id;

    private String buy_url;

    /**
     * Doubles that default to 0.0, a valid coordinate, so an unset position cannot be detected
     * from these values alone.
     */
    private double lat;

    private double lng;

    private String is_museum;

    private int listen_count;

    /**
     * has_pay is an int that defaults to 0, so an unset value reads as 0.
     */
    private int has_pay;

    private String is_ai_available;

    /**
     * An int that defaults to 0 when unset.
     */
    private int map_type;

    private String is_museum_online;

    private int is_simple_scenic;

    private int is_auto_nav;

    /**
     * Start and end times are plain strings with no parsing, so ordering or comparing them is left
     * to the caller; time_desc is a separate text set on its own.
     */
    private String start_time;

    private String end_time;

    private String time_desc;

    private String tag;

    private String writer;

    private String exhibition_address;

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

    public String getTh_name() {
        return th_name;
    }

    public void setTh_name(String th_name) {
        this.th_name = th_name;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getShort_intro() {
        return short_intro;
    }

    public void setShort_intro(String short_intro) {
        this.short_intro = short_intro;
    }

    public String getIntro_pic_id() {
        return intro_pic_id;
    }

    public void setIntro_pic_id(String intro_pic_id) {
        this.intro_pic_id = intro_pic_id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getMain_pic() {
        return main_pic;
    }

    public void setMain_pic(String main_pic) {
        this.main_pic = main_pic;
    }

    public List<AreaBean> getAreas() {
        return areas;
    }

    public void setAreas(List<AreaBean> areas) {
        this.areas = areas;
    }

    public List<AudioBean> getAudios() {
        return audios;
    }

    public void setAudios(List<AudioBean> audios) {
        this.audios = audios;
    }

    public int getAudios_count() {
        return audios_count;
    }

    public void setAudios_count(int audios_count) {
        this.audios_count = audios_count;
    }

    public List<CateBean> getCate() {
        return cate;
    }

    public void setCate(List<CateBean> cate) {
        this.cate = cate;
    }

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getSpots_count() {
        return spots_count;
    }

    public void setSpots_count(int spots_count) {
        this.spots_count = spots_count;
    }

    public CenterPointBean getCenter_point() {
        return center_point;
    }

    public void setCenter_point(CenterPointBean center_point) {
        this.center_point = center_point;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getBuy_url() {
        return buy_url;
    }

    public void setBuy_url(String buy_url) {
        this.buy_url = buy_url;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getIs_museum() {
        return is_museum;
    }

    public void setIs_museum(String is_museum) {
        this.is_museum = is_museum;
    }

    public int getListen_count() {
        return listen_count;
    }

    public void setListen_count(int listen_count) {
        this.listen_count = listen_count;
    }

    public int getHas_pay() {
        return has_pay;
    }

    public void setHas_pay(int has_pay) {
        this.has_pay = has_pay;
    }

    public String getIs_ai_available() {
        return is_ai_available;
    }

    public void setIs_ai_available(String is_ai_available) {
        this.is_ai_available = is_ai_available;
    }

    public int getMap_type() {
        return map_type;
    }

    public void setMap_type(int map_type) {
        this.map_type = map_type;
    }

    public String getIs_museum_online() {
        return is_museum_online;
    }

    public void setIs_museum_online(String is_museum_online) {
        this.is_museum_online = is_museum_online;
    }

    public int getIs_simple_scenic() {
        return is_simple_scenic;
    }

    public void setIs_simple_scenic(int is_simple_scenic) {
        this.is_simple_scenic = is_simple_scenic;
    }

    public int getIs_auto_nav() {
        return is_auto_nav;
    }

    public void setIs_auto_nav(int is_auto_nav) {
        this.is_auto_nav = is_auto_nav;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getTime_desc() {
        return time_desc;
    }

    public void setTime_desc(String time_desc) {
        this.time_desc = time_desc;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getWriter() {
        return writer;
    }

    public void setWriter(String writer) {
        this.writer = writer;
    }

    public String getExhibition_address() {
        return exhibition_address;
    }

    public void setExhibition_address(String exhibition_address) {
        this.exhibition_address = exhibition_address;
    }
}
