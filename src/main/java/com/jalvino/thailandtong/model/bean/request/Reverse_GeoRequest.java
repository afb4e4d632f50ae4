/*
 * Coordinates and a city name, set once by the constructor. Note that lng comes before lat, so
 * swapped arguments silently swap the axes.
 */
package com.jalvino.thailandtong.model.bean.request;

import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;

/** 坐标反查城市：经度、纬度与定位得到的城市名。 */
public class Reverse_GeoRequest extends BaseRequestBean {
    private String lng;
    private String lat;
    private String city_name;

    public Reverse_GeoRequest(String lng, String lat, String city_name) {
        this.lng = lng;
        this.lat = lat;
        this.city_name = city_name;
    }
}
