/*
 * showGoogleTile adds one tile overlay built on LocalTileProvider, whose URLs come from AMapUtil
 * with a random index; tiles go to a folder under the app cache dir.
 */
package com.jalvino.thailandtong.presenter.scenic;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.TileOverlayOptions;
import com.jalvino.thailandtong.component.utils.view.AMapUtil;

import java.io.File;
import java.util.Random;

/** 给高德地图叠加谷歌底图瓦片（只到 10 级，更大的级别用高德自己的底图）。 */
public class AMapManager {
    private static final int MAX_GOOGLE_ZOOM = 10;
    private final Context context;
    private final AMap aMap;
    private final Random random = new Random();

    public AMapManager(Context context, AMap aMap) {
        this.context = context;
        this.aMap = aMap;
    }

    public void showGoogleTile(AMap map) {
        // The folder is created up front, so LocalTileProvider and the overlay disk cache share a
        // path that exists.
        File dir = new File(context.getCacheDir(), "cache/map");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        LocalTileProvider provider = new LocalTileProvider(dir.getAbsolutePath(), context) {
            @Override
            public String getTileUrl(int x, int y, int zoom) {
                // Returning null here makes LocalTileProvider return NO_TILE for uncached tiles at
                // zoom 11 and above.
                if (zoom > MAX_GOOGLE_ZOOM) {
                    return null;
                }
                // nextInt(3) yields 0, 1 or 2; for x=3, y=5, zoom=4 the suffix is &x=3&y=5&z=4.
                return AMapUtil.getGoogleMapTileUrl(random.nextInt(3)) + "&x=" + x + "&y=" + y + "&z=" + zoom;
            }
        };
        map.addTileOverlay(new TileOverlayOptions().tileProvider(provider)
                .diskCacheDir(dir.getAbsolutePath()).diskCacheSize(5 * 1024).diskCacheEnabled(true).zIndex(0f));
    }
}
