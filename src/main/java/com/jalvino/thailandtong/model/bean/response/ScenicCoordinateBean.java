package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/** A named position on the map: a scenic on the city map, a point of a path, a map point of interest. */
public class ScenicCoordinateBean implements Serializable {

    private String name;

    private double lat;

    private double lng;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
}
