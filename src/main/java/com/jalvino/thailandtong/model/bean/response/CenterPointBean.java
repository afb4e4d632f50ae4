/*
 * A centre coordinate and a radius, all primitives. Because they default to 0, an unset point
 * reads as latitude 0, longitude 0 and radius 0, the same as a real value at that spot.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

public class CenterPointBean implements Serializable {
    private double center_lat;
    private double center_lng;
    private float location_radius;

    public double getCenter_lat() {
        return center_lat;
    }

    public void setCenter_lat(double center_lat) {
        this.center_lat = center_lat;
    }

    public double getCenter_lng() {
        return center_lng;
    }

    public void setCenter_lng(double center_lng) {
        this.center_lng = center_lng;
    }

    public float getLocation_radius() {
        return location_radius;
    }

    public void setLocation_radius(float location_radius) {
        this.location_radius = location_radius;
    }
}
