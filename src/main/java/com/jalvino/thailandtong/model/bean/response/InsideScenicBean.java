/*
 * Holds one hall: an int id, a name, its list of ScenicSpotsBean and two lists of
 * BroadCastPointBean. It is a plain holder with accessors only. None of the lists is initialised,
 * so each getter returns null until its setter runs.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.List;

/** A hall (inside scenic) of a museum with its spots and broadcast points. */
public class InsideScenicBean implements Serializable {
    private int id;
    private String name;
    private List<ScenicSpotsBean> spots;
    private List<BroadCastPointBean> broadCastPointBeans;
    /**
     * A separate list from broadCastPointBeans. Nothing here keeps the two in sync, so whoever
     * fills them decides how they relate.
     */
    private List<BroadCastPointBean> broadCastPointBeans_all;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ScenicSpotsBean> getSpots() {
        return spots;
    }

    public void setSpots(List<ScenicSpotsBean> spots) {
        this.spots = spots;
    }

    public List<BroadCastPointBean> getBroadCastPointBeans() {
        return broadCastPointBeans;
    }

    public void setBroadCastPointBeans(List<BroadCastPointBean> broadCastPointBeans) {
        this.broadCastPointBeans = broadCastPointBeans;
    }

    public List<BroadCastPointBean> getBroadCastPointBeans_all() {
        return broadCastPointBeans_all;
    }

    public void setBroadCastPointBeans_all(List<BroadCastPointBean> broadCastPointBeans_all) {
        this.broadCastPointBeans_all = broadCastPointBeans_all;
    }
}
