/*
 * A response whose Result groups several lists, one map bean, one Good and the channel fields;
 * callers read everything through getResult() and then the Result getters. The four lists start as
 * empty ArrayLists, so a fresh Result gives empty lists rather than null. scenic_pois, goods and
 * the channel strings start as null.
 */
package com.jalvino.thailandtong.model.bean.response;

import com.bratetra.basecomponet.common.view.widget.bannerview.BannerBean;
import com.jalvino.thailandtong.model.bean.Good;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Scenic list of a country/city/keyword with its cities, map positions, banners and packages. */
public class SenicListBean extends BaseResponseBean implements Serializable {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Setters store the reference they are given, so setting a list to null replaces the empty
     * default, and its getter then returns null.
     */
    public static class Result implements Serializable {

        /**
         * Getters hand out this live list, so adding to or clearing what getScenics returns
         * changes the bean itself.
         */
        private List<ScenicBean> scenics = new ArrayList<>();

        /**
         * all_citys and province_city share the CityEntity type but are filled independently;
         * nothing in this class ties one to the other.
         */
        private List<CityEntity> all_citys = new ArrayList<>();

        private List<CityEntity> province_city = new ArrayList<>();

        private ScenicMapBean scenic_pois;

        private List<BannerBean> banners = new ArrayList<>();

        private Good goods;

        /**
         * A plain int that stays 0 until setIs_fm_channel is called; no value is checked in this
         * class.
         */
        private int is_fm_channel;

        private String channel_img;

        private String channel_title;

        private String channel_title2;

        public List<ScenicBean> getScenics() {
            return scenics;
        }

        public void setScenics(List<ScenicBean> scenics) {
            this.scenics = scenics;
        }

        public List<CityEntity> getAll_citys() {
            return all_citys;
        }

        public void setAll_citys(List<CityEntity> all_citys) {
            this.all_citys = all_citys;
        }

        public List<CityEntity> getProvince_city() {
            return province_city;
        }

        public void setProvince_city(List<CityEntity> province_city) {
            this.province_city = province_city;
        }

        public ScenicMapBean getScenic_pois() {
            return scenic_pois;
        }

        public void setScenic_pois(ScenicMapBean scenic_pois) {
            this.scenic_pois = scenic_pois;
        }

        public List<BannerBean> getBanners() {
            return banners;
        }

        public void setBanners(List<BannerBean> banners) {
            this.banners = banners;
        }

        public Good getGoods() {
            return goods;
        }

        public void setGoods(Good goods) {
            this.goods = goods;
        }

        public int getIs_fm_channel() {
            return is_fm_channel;
        }

        public void setIs_fm_channel(int is_fm_channel) {
            this.is_fm_channel = is_fm_channel;
        }

        public String getChannel_img() {
            return channel_img;
        }

        public void setChannel_img(String channel_img) {
            this.channel_img = channel_img;
        }

        public String getChannel_title() {
            return channel_title;
        }

        public void setChannel_title(String channel_title) {
            this.channel_title = channel_title;
        }

        public String getChannel_title2() {
            return channel_title2;
        }

        public void setChannel_title2(String channel_title2) {
            this.channel_title2 = channel_title2;
        }
    }
}
