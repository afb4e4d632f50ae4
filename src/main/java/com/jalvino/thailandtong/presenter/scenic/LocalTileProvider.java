/*
 * Subclasses supply only getTileUrl; getTile handles the cache lookup, download and storage, and
 * reports fixed 256-pixel tiles.
 */
package com.jalvino.thailandtong.presenter.scenic;

import android.content.Context;

import com.amap.api.maps.model.Tile;
import com.amap.api.maps.model.TileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 地图瓦片提供者：瓦片先从本地目录（zoom/x_y.png）读取，没有时从 getTileUrl 给出的地址下载并存入该目录；
 * getTileUrl 返回 null 表示该位置没有瓦片。
 */
public abstract class LocalTileProvider implements TileProvider {
    private static final int TILE_SIZE = 256;
    private final String cacheDir;
    private final Context context;

    public LocalTileProvider(String cacheDir, Context context) {
        this.cacheDir = cacheDir;
        this.context = context;
    }

    public abstract String getTileUrl(int x, int y, int zoom);

    @Override
    public Tile getTile(int x, int y, int zoom) {
        // For x=3, y=5, zoom=4 the cache path is cacheDir/4/3_5.png.
        File file = new File(cacheDir, zoom + "/" + x + "_" + y + ".png");
        // A file that exists but cannot be read yields null and is fetched again, like a missing
        // one.
        byte[] data = file.exists() ? read(file) : null;
        if (data == null) {
            String url = getTileUrl(x, y, zoom);
            // A null URL answers NO_TILE without any network access.
            if (url == null) {
                return NO_TILE;
            }
            data = download(url, file);
        }
        return data == null ? NO_TILE : new Tile(TILE_SIZE, TILE_SIZE, data);
    }

    @Override
    public int getTileWidth() {
        return TILE_SIZE;
    }

    @Override
    public int getTileHeight() {
        return TILE_SIZE;
    }

    public Context getContext() {
        return context;
    }

    private static byte[] read(File file) {
        try (InputStream in = new FileInputStream(file)) {
            return readAll(in);
        } catch (IOException e) {
            return null;
        }
    }

    private static byte[] download(String url, File target) {
        if (url.startsWith("file://")) {
            return read(new File(url.substring("file://".length())));
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Allows ten seconds each for connecting and reading; a timeout surfaces as an
            // IOException and yields null.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // Any status other than 200 returns null and writes nothing.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            byte[] data;
            try (InputStream in = conn.getInputStream()) {
                data = readAll(in);
            }
            File dir = target.getParentFile();
            // If the folder cannot be created, the tile is still returned but is not cached.
            if (dir != null && (dir.exists() || dir.mkdirs())) {
                try (FileOutputStream out = new FileOutputStream(target)) {
                    out.write(data);
                }
            }
            return data;
        } catch (IOException e) {
            return null;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Copies the stream in 8 KB chunks until read returns -1; an empty stream gives a
        // zero-length array.
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
