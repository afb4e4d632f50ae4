/*
 * Pairs a place name with a Location holding latitude and longitude as doubles; the location is
 * null until set.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/** A place picked on the map search (name + location). */
public class GoogleData implements Serializable {
    private String name;
    private Location location;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public static class Location implements Serializable {
        /**
         * Both coordinates default to 0.0, so a Location never filled reads as the point 0,0 and
         * cannot be told apart from a real place there.
         */
        private double lat;
        private double lng;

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
}
