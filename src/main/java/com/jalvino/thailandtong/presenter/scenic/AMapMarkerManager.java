/*
 * Holds one Marker with a scenic id and a spot index; only the marker has a getter.
 */
package com.jalvino.thailandtong.presenter.scenic;

import android.app.Activity;

import com.amap.api.maps.model.Marker;

/** 地图上的一个标记，附带对应的景区 id 与讲解点序号（-1 表示无）。 */
public class AMapMarkerManager {
    private final int scenicId;
    private final int spotIndex;
    private final Marker marker;

    /**
     * All three fields are final and fixed here.
     */
    public AMapMarkerManager(Activity activity, int scenicId, int spotIndex, Marker marker) {
        this.scenicId = scenicId;
        this.spotIndex = spotIndex;
        this.marker = marker;
    }

    public Marker getMarker() {
        return marker;
    }
}
