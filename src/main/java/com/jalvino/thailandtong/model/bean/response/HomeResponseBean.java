/*
 * Groups the sections of one home response into a single Result: two FmAudioResponse feeds (fm and
 * vod), guider, zhanlan_list, big_shot, destination, two SimpleBaoResponse sections, hot_country,
 * two HotCourseResponse lists, two ScenicListResponse lists and ad. The outer bean creates Result
 * eagerly, but each section inside it is null until set, so a caller must check every section it
 * shows. Sections are independent; nothing here links or orders them.
 */
package com.jalvino.thailandtong.model.bean.response;

import com.bratetra.fmmodule.model.FmAudioResponse;

import java.io.Serializable;

public  class HomeResponseBean extends BaseResponseBean implements Serializable {

    /**
     * Eager creation keeps getResult non-null on a fresh object; only setResult(null) makes it
     * null.
     */
    private Result result = new Result();

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {

    /**
     * Section fields are package-private, so same-package code can bypass the accessors.
     */
    FmAudioResponse fm;
    FmAudioResponse vod;
    FavGuiderListResponse guider;
    NewsListsResponse zhanlan_list;
    BigShotResponse big_shot;
    DestinationResponse destination;
    /**
     * draw_talk and everyday_treasure share the SimpleBaoResponse type but are separate fields
     * with separate accessors.
     */
    SimpleBaoResponse draw_talk;
    HotCountryResponse hot_country;
    /**
     * new_course and hot_course both use HotCourseResponse; passing one to the other's setter
     * swaps the two lists without any error.
     */
    HotCourseResponse new_course;
    HotCourseResponse hot_course;
    ScenicListResponse scenic;
    /**
     * Has no getMuseum accessor; it is read and written through getLibrary and setLibrary.
     */
    ScenicListResponse museum;
    BannerResponse ad;
    SimpleBaoResponse everyday_treasure;

    public DestinationResponse getDestination() {
        return destination;
    }

    public void setDestination(DestinationResponse destination) {
        this.destination = destination;
    }

    public SimpleBaoResponse getDraw_talk() {
        return draw_talk;
    }

    public void setDraw_talk(SimpleBaoResponse draw_talk) {
        this.draw_talk = draw_talk;
    }
    public BigShotResponse getBig_shot() {
        return big_shot;
    }

    public void setBig_shot(BigShotResponse big_shot) {
        this.big_shot = big_shot;
    }

    public NewsListsResponse getZhanlan_list() {
            return zhanlan_list;
        }

        public void setZhanlan_list(NewsListsResponse zhanlan_list) {
            this.zhanlan_list = zhanlan_list;
        }

        public FavGuiderListResponse getGuider() {
            return guider;
        }

        public void setGuider(FavGuiderListResponse guider) {
            this.guider = guider;
        }

        public HotCourseResponse getNew_course() {
            return new_course;
        }

        public void setNew_course(HotCourseResponse new_course) {
            this.new_course = new_course;
        }

        public HotCourseResponse getHot_course() {
            return hot_course;
        }

        public void setHot_course(HotCourseResponse hot_course) {
            this.hot_course = hot_course;
        }

        public SimpleBaoResponse getEveryday_treasure() {
            return everyday_treasure;
        }

        public void setEveryday_treasure(SimpleBaoResponse everyday_treasure) {
            this.everyday_treasure = everyday_treasure;
        }

        public FmAudioResponse getFm() {
            return fm;
        }

        public void setFm(FmAudioResponse fm) {
            this.fm = fm;
        }

        public FmAudioResponse getVod() {
            return vod;
        }

        public void setVod(FmAudioResponse vod) {
            this.vod = vod;
        }

        public HotCountryResponse getHot_country() {
            return hot_country;
        }

        public void setHot_country(HotCountryResponse hot_country) {
            this.hot_country = hot_country;
        }

        public BannerResponse getAd() {
            return ad;
        }

        public void setAd(BannerResponse ad) {
            this.ad = ad;
        }

        public ScenicListResponse getScenic() {
            return scenic;
        }

        public void setScenic(ScenicListResponse scenic) {
            this.scenic = scenic;
        }

        /**
         * Returns the museum section; there is no separate library field.
         */
        public ScenicListResponse getLibrary() {
            return museum;
        }

        /**
         * Writes the museum field; scenic is untouched.
         */
        public void setLibrary(ScenicListResponse museum) {
            this.museum = museum;
        }
    }
}
