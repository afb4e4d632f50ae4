// Stand-in for AMap's MapView: a FrameLayout holding an AMap; a click on it is a tap on the map's centre.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private AMap map;
    private String lifecycle = "new";

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public AMap getMap() {
        if (map == null) map = new AMap();
        return map;
    }

    /**
     * These lifecycle calls only record a state name here, whereas AMap's MapView uses them to
     * start, pause and release map rendering.
     */
    public void onCreate(Bundle savedInstanceState) {
        lifecycle = "created";
    }

    public void onResume() {
        lifecycle = "resumed";
    }

    public void onPause() {
        lifecycle = "paused";
    }

    public void onDestroy() {
        lifecycle = "destroyed";
    }

    public String getLifecycle() {
        return lifecycle;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        getMap().clickMap(getMap().getCameraPosition().target);
        return true;
    }
}
