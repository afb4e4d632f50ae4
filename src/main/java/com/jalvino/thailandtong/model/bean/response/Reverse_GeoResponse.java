/*
 * Holds the result of turning a position into place data: the lat/lng pair, a level, names and ids
 * for city, country and province, an is_destination flag and a title. Ids are strings while level
 * and is_destination are ints, and all of them sit in one nested Result reached by getResult().
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/** Reverse geocoding of the current position into city/country ids. */
public class Reverse_GeoResponse extends BaseResponseBean implements Serializable {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {

        /**
         * Both coordinates are doubles that default to 0.0, which is also a real position, so an
         * unset pair cannot be detected from the values alone.
         */
        private double lat;

        private double lng;

        private int level;

        private String city_name;

        /**
         * City, country and province ids are strings, so compare them with equals, not ==, and
         * expect null when one was never set.
         */
        private String city_id;

        private String country_name;

        private String country_id;

        private String province_id;

        /**
         * An int flag that defaults to 0 when unset, so a missing value reads the same as 0; level
         * behaves the same way.
         */
        private int is_destination;

        private String title;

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

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getCountry_name() {
            return country_name;
        }

        public void setCountry_name(String country_name) {
            this.country_name = country_name;
        }

        public String getCountry_id() {
            return country_id;
        }

        public void setCountry_id(String country_id) {
            this.country_id = country_id;
        }

        public String getProvince_id() {
            return province_id;
        }

        public void setProvince_id(String province_id) {
            this.province_id = province_id;
        }

        public int getIs_destination() {
            return is_destination;
        }

        public void setIs_destination(int is_destination) {
            this.is_destination = is_destination;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
