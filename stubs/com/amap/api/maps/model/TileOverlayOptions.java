// Stand-in for AMap's TileOverlayOptions: a tile layer's provider, disk cache and z-index.
package com.amap.api.maps.model;

public class TileOverlayOptions {
    private TileProvider tileProvider;
    private String diskCacheDir;
    private int diskCacheSize;
    private boolean diskCacheEnabled;
    private float zIndex;

    public TileOverlayOptions tileProvider(TileProvider tileProvider) {
        this.tileProvider = tileProvider;
        return this;
    }

    public TileOverlayOptions diskCacheDir(String dir) {
        diskCacheDir = dir;
        return this;
    }

    public TileOverlayOptions diskCacheSize(int kb) {
        diskCacheSize = kb;
        return this;
    }

    public TileOverlayOptions diskCacheEnabled(boolean enabled) {
        diskCacheEnabled = enabled;
        return this;
    }

    public TileOverlayOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public TileProvider getTileProvider() {
        return tileProvider;
    }

    public String getDiskCacheDir() {
        return diskCacheDir;
    }

    public int getDiskCacheSize() {
        return diskCacheSize;
    }

    public boolean isDiskCacheEnabled() {
        return diskCacheEnabled;
    }

    public float getZIndex() {
        return zIndex;
    }
}
