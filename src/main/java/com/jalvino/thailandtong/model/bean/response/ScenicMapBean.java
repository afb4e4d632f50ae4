/*
 * Holds a list of named lat/lng points that starts empty, so iteration needs no null check unless
 * setItems(null) was called.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Positions of the scenics of a city/country. */
public class ScenicMapBean implements Serializable {

    private List<ScenicCoordinateBean> items = new ArrayList<>();

    public List<ScenicCoordinateBean> getItems() {
        return items;
    }

    public void setItems(List<ScenicCoordinateBean> items) {
        this.items = items;
    }
}
