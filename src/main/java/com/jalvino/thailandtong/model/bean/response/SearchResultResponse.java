/*
 * Holds search results in one Result with seven ItemResult groups: country, city, scenic,
 * fm_audio, fm_video, museum and course. Each group wraps a list of TagBean items, so every kind
 * shares one item type. A group field is null until set, while a group's own list starts empty.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Search results grouped by kind. */
public class SearchResultResponse extends BaseResponseBean implements Serializable {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {

        /**
         * Each of these seven group fields is null until set, so read getItems() only after
         * checking the group itself.
         */
        private ItemResult country;

        private ItemResult city;

        private ItemResult scenic;

        private ItemResult fm_audio;

        private ItemResult fm_video;

        private ItemResult museum;

        private ItemResult course;

        public ItemResult getCountry() {
            return country;
        }

        public void setCountry(ItemResult country) {
            this.country = country;
        }

        public ItemResult getCity() {
            return city;
        }

        public void setCity(ItemResult city) {
            this.city = city;
        }

        public ItemResult getScenic() {
            return scenic;
        }

        public void setScenic(ItemResult scenic) {
            this.scenic = scenic;
        }

        public ItemResult getFm_audio() {
            return fm_audio;
        }

        public void setFm_audio(ItemResult fm_audio) {
            this.fm_audio = fm_audio;
        }

        public ItemResult getFm_video() {
            return fm_video;
        }

        public void setFm_video(ItemResult fm_video) {
            this.fm_video = fm_video;
        }

        public ItemResult getMuseum() {
            return museum;
        }

        public void setMuseum(ItemResult museum) {
            this.museum = museum;
        }

        public ItemResult getCourse() {
            return course;
        }

        public void setCourse(ItemResult course) {
            this.course = course;
        }
    }

    /**
     * Shared by all seven groups, and it adds nothing but the items list.
     */
    public static class ItemResult implements Serializable {

        /**
         * Starts as an empty ArrayList, so a group that exists but has no entries gives an empty
         * list; setItems replaces the list object.
         */
        private List<TagBean> items = new ArrayList<>();

        public List<TagBean> getItems() {
            return items;
        }

        public void setItems(List<TagBean> items) {
            this.items = items;
        }
    }
}
