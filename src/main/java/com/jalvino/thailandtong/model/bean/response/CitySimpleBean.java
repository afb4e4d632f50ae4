/*
 * City name with latitude and longitude as Strings. Reverse_GeoRequest takes lng before lat, so
 * pass getLng() first when building one from this bean.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

public class CitySimpleBean implements Serializable {
    private String city_name;
    private String lat;
    private String lng;

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
