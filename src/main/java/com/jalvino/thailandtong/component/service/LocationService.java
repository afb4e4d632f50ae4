/*
 * A bound service that turns Android LocationManager updates into BDLocation objects carrying only
 * latitude and longitude, and passes them to the registered callbacks. Clients bind, get the
 * service through LocationBinder, add a callback and call startLocation. That subscribes every
 * enabled provider and at once dispatches the newest last-known fix among them. stopLocation,
 * which onDestroy also runs, unsubscribes the shared listener. Updates arrive on the main looper,
 * so callbacks run on the main thread.
 */
package com.jalvino.thailandtong.component.service;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import com.baidu.location.BDLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位服务（绑定式）：startLocation 后先给出最近一次已知位置，再持续把系统定位结果转成 BDLocation
 * 回调给已注册的 Callback，直到 stopLocation。没有定位权限时不回调。
 */
public class LocationService extends Service {

    public interface Callback {
        void onLocationChange(BDLocation location);
    }

    public class LocationBinder extends Binder {
        public LocationService getLocationClient() {
            return LocationService.this;
        }
    }

    private final LocationBinder binder = new LocationBinder();
    /**
     * addCallback refuses null and duplicates.
     */
    private final List<Callback> callbacks = new ArrayList<>();
    private LocationManager locationManager;
    /**
     * Makes a second startLocation do nothing until stopLocation resets it.
     */
    private boolean started;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            dispatch(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        stopLocation();
        super.onDestroy();
    }

    public void addCallback(Callback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    @SuppressLint("MissingPermission")
    public void startLocation() {
        // Without fine or coarse permission this returns silently and started stays false, so a
        // call made after permission is granted can still start.
        if (started || !hasPermission()) {
            return;
        }
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        started = true;
        Location last = null;
        // Keeps the fix with the latest timestamp across all providers; for example, a fix with
        // time 1000 loses to one with time 2000.
        for (String provider : locationManager.getProviders(true)) {
            Location l = locationManager.getLastKnownLocation(provider);
            if (l != null && (last == null || l.getTime() > last.getTime())) {
                last = l;
            }
            // Asks each provider for updates at most every 3000 ms and only after a move of 10 m.
            locationManager.requestLocationUpdates(provider, 3000, 10, listener, Looper.getMainLooper());
        }
        // Dispatched after subscribing, and only when some provider had a cached fix.
        if (last != null) {
            dispatch(last);
        }
    }

    public void stopLocation() {
        if (started && locationManager != null) {
            // removeUpdates detaches the single listener from every provider at once.
            locationManager.removeUpdates(listener);
        }
        started = false;
    }

    private boolean hasPermission() {
        // Either permission is enough.
        return checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void dispatch(Location location) {
        // Only the coordinates are copied; accuracy, time and the other fields of the system fix
        // are dropped.
        BDLocation bdLocation = new BDLocation();
        bdLocation.setLatitude(location.getLatitude());
        bdLocation.setLongitude(location.getLongitude());
        // Iterates over a copy, so a callback can add or remove callbacks during dispatch without
        // a ConcurrentModificationException.
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onLocationChange(bdLocation);
        }
    }
}
