/*
 * Bundles id, name and intro text, map data (map_type, map_pic, center_point, broadcast points),
 * spot lists, several count and time values kept as strings, int flags, and linked goods, product,
 * share, zip and parent scenic objects into one serializable bean. It has no logic beyond
 * accessors, so every value comes from whoever fills it. Every reference field except tags starts
 * null, so callers must handle absent lists and objects themselves.
 */
package com.jalvino.thailandtong.model.bean.response;

import com.jalvino.thailandtong.model.bean.Good;
import com.bratetra.basecomponet.download.bean.ZipInfoBean;
import com.bratetra.basecomponet.umeng.ShareInfoAll;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public  class GuiderBean implements Serializable{


    public Good getGoods() {
        return goods;
    }

    public void setGoods(Good goods) {
        this.goods = goods;
    }

    private Good goods;

    public String getQj_url() {
        return qj_url;
    }

    public void setQj_url(String qj_url) {
        this.qj_url = qj_url;
    }

    private String qj_url;

    /**
     * Package-private like several other fields here, so classes in the same package can read or
     * write it without the accessors.
     */
    String id;

    public String getShort_intro() {
        return short_intro;
    }

    public void setShort_intro(String short_intro) {
        this.short_intro = short_intro;
    }

    private String short_intro;

    public int getMap_type() {
        return map_type;
    }

    public void setMap_type(int map_type) {
        this.map_type = map_type;
    }

    private int map_type;
    /**
     * A single point, separate from the broadCastPointBeans list; setting one does not change the
     * other.
     */
    private BroadCastPointBean intro_broadcast_point;

    public BroadCastPointBean getIntro_broadcast_point() {
        return intro_broadcast_point;
    }

    public void setIntro_broadcast_point(BroadCastPointBean intro_broadcast_point) {
        this.intro_broadcast_point = intro_broadcast_point;
    }

    public boolean isUnlock() {
        return unlock;
    }

    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }

    /**
     * Defaults to false until setUnlock runs.
     */
    private boolean unlock;

    private CenterPointBean center_point;

    public CenterPointBean getCenter_point() {
        return center_point;
    }

    public void setCenter_point(CenterPointBean center_point) {
        this.center_point = center_point;
    }

    /**
     * An int, not a boolean, so callers compare it against numbers; it defaults to 0.
     */
    int has_fav;
    /**
     * Public, so it can be changed both directly and through setShare_info; both paths touch the
     * same field.
     */
    public ShareInfoAll share_info;

    public int getHas_fav() {
        return has_fav;
    }

    public void setHas_fav(int has_fav) {
        this.has_fav = has_fav;
    }

    public ShareInfoAll getShare_info() {
        return share_info;
    }

    public void setShare_info(ShareInfoAll share_info) {
        this.share_info = share_info;
    }

    private List<BroadCastPointBean> broadCastPointBeans;

    public List<BroadCastPointBean> getBroadCastPointBeans() {
        return broadCastPointBeans;
    }

    public void setBroadCastPointBeans(List<BroadCastPointBean> broadCastPointBeans) {
        this.broadCastPointBeans = broadCastPointBeans;
    }

    /**
     * Has a getter but no setter, and nothing in this class assigns it, so it stays null unless
     * the private field is set directly, for example by Java deserialization of a filled instance.
     */
    private ZipInfoBean zip_info;

    public ZipInfoBean getZip_info() {
        return zip_info;
    }

    public String getMap_pic() {
        return map_pic;
    }

    public void setMap_pic(String map_pic) {
        this.map_pic = map_pic;
    }

    String map_pic;

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    String intro;

    public String getIntro_pic_id() {
        return intro_pic_id;
    }

    public void setIntro_pic_id(String intro_pic_id) {
        this.intro_pic_id = intro_pic_id;
    }

    String intro_pic_id;
    ScenicDetailBean parent_scenic_info;

    public ScenicDetailBean getParent_scenic_info() {
        return parent_scenic_info;
    }

    public void setParent_scenic_info(ScenicDetailBean parent_scenic_info) {
        this.parent_scenic_info = parent_scenic_info;
    }

    public String getIs_museum_online() {
        return is_museum_online;
    }

    public void setIs_museum_online(String is_museum_online) {
        this.is_museum_online = is_museum_online;
    }

    private String is_museum_online;
    /**
     * bpots_cnt, listen_cnt, audio_total_time and recommend_play_time are strings, so any
     * arithmetic needs parsing first and must cope with null or non-numeric text.
     */
    String bpots_cnt;
    String listen_cnt;
    String audio_total_time;
    GoodInfo product_info;
    String recommend_play_time;


    public List<ScenicSpotsBean> getTrial_spots() {
        return trial_spots;
    }

    public void setTrial_spots(List<ScenicSpotsBean> trial_spots) {
        this.trial_spots = trial_spots;
    }

    /**
     * Shared by getTrial_spots/setTrial_spots and getTrial_pois/setTrial_pois; both pairs read and
     * replace this one list.
     */
    private  List<ScenicSpotsBean> trial_spots;

    /**
     * Starts null, unlike tags, so callers must null-check before iterating.
     */
    private List<ScenicSpotsBean> spots;


    /**
     * Starts as an empty list, so getTags is non-null until setTags receives null.
     */
    private List<CateBean> tags = new ArrayList<>();

    public List<ScenicSpotsBean> getSpots() {
        return spots;
    }

    public void setSpots(List<ScenicSpotsBean> spots) {
        this.spots = spots;
    }

    public List<CateBean> getTags() {
        return tags;
    }

    public void setTags(List<CateBean> tags) {
        this.tags = tags;
    }

    String vote_rank;
    /**
     * An int flag defaulting to 0, stored apart from guider_info.
     */
    int is_official;
    GuiderInfoBean guider_info;


    /**
     * Returns the same trial_spots list as getTrial_spots, so mutating the list from one getter
     * changes what the other returns.
     */
    public  List<ScenicSpotsBean> getTrial_pois() {
        return trial_spots;
    }

    /**
     * Replaces trial_spots, the same field setTrial_spots writes; whichever of the two runs last
     * wins.
     */
    public void setTrial_pois(List<ScenicSpotsBean> trial_spots) {
        this.trial_spots = trial_spots;
    }



    public String getVote_rank() {
        return vote_rank;
    }

    public void setVote_rank(String vote_rank) {
        this.vote_rank = vote_rank;
    }

    public int getIs_official() {
        return is_official;
    }

    public void setIs_official(int is_official) {
        this.is_official = is_official;
    }

    public GuiderInfoBean getGuider_info() {
        return guider_info;
    }

    public void setGuider_info(GuiderInfoBean guider_info) {
        this.guider_info = guider_info;
    }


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

    String name;

    public String getBpots_cnt() {
        return bpots_cnt;
    }

    public void setBpots_cnt(String bpots_cnt) {
        this.bpots_cnt = bpots_cnt;
    }

    public String getListen_cnt() {
        return listen_cnt;
    }

    public void setListen_cnt(String listen_cnt) {
        this.listen_cnt = listen_cnt;
    }

    public String getAudio_total_time() {
        return audio_total_time;
    }

    public void setAudio_total_time(String audio_total_time) {
        this.audio_total_time = audio_total_time;
    }

    public GoodInfo getProduct_info() {
        return product_info;
    }

    public void setProduct_info(GoodInfo product_info) {
        this.product_info = product_info;
    }

    public String getRecommend_play_time() {
        return recommend_play_time;
    }

    public void setRecommend_play_time(String recommend_play_time) {
        this.recommend_play_time = recommend_play_time;
    }
}
