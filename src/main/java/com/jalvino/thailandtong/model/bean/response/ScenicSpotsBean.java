/*
 * Holds one spot: a name, an index string, a lat/lng pair, two int listen flags and a list of
 * broadcast points that starts empty. Callers read each value through its getter, and nothing is
 * computed.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A spot of a scenic map with its broadcast points. */
public class ScenicSpotsBean implements Serializable {

    private String name;

    /**
     * index is a string, so sorting by it compares text, and "10" sorts before "2".
     */
    private String index;

    private double lat;

    private double lng;

    /**
     * Both listen flags are ints that default to 0 when unset.
     */
    private int can_listen;

    private int must_listen;

    /**
     * Starts as an empty ArrayList; the setter replaces it with the given list, which may be null.
     */
    private List<BroadCastPointBean> broadcast_points = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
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

    public int getCan_listen() {
        return can_listen;
    }

    public void setCan_listen(int can_listen) {
        this.can_listen = can_listen;
    }

    public int getMust_listen() {
        return must_listen;
    }

    public void setMust_listen(int must_listen) {
        this.must_listen = must_listen;
    }

    public List<BroadCastPointBean> getBroadcast_points() {
        return broadcast_points;
    }

    public void setBroadcast_points(List<BroadCastPointBean> broadcast_points) {
        this.broadcast_points = broadcast_points;
    }
}
