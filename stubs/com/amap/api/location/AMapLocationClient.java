// Stand-in for AMap's AMapLocationClient: keeps its listener and options; there is no positioning here, so a caller (a test, the launcher) hands fixes in with deliver or deliverToAll.
package com.amap.api.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Never locates by itself: startLocation only sets a flag, and fixes arrive only through deliver
 * or deliverToAll.
 */
public class AMapLocationClient {
    public static final List<AMapLocationClient> clients = Collections.synchronizedList(new ArrayList<AMapLocationClient>());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private AMapLocation lastKnownLocation;

    public AMapLocationClient(Context context) {
        clients.add(this);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public AMapLocationClientOption getLocationOption() {
        return option;
    }

    public void startLocation() {
        started = true;
    }

    public void stopLocation() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        started = false;
        clients.remove(this);
    }

    public AMapLocation getLastKnownLocation() {
        return lastKnownLocation;
    }

    public void deliver(AMapLocation location) {
        if (!started || listener == null) return;
        lastKnownLocation = location;
        // Mirrors the real once-location mode, which stops after the first fix.
        if (option.isOnceLocation()) started = false;
        listener.onLocationChanged(location);
    }

    public static void deliverToAll(AMapLocation location) {
        for (AMapLocationClient client : new ArrayList<AMapLocationClient>(clients)) client.deliver(location);
    }
}
