/*
 * Builds map-related values: a Google tile URL prefix for a chosen server, full image URLs for a
 * scenic spot's own tiles, and a bounds box around a route's start and end.
 */
package com.jalvino.thailandtong.component.utils.view;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.bratetra.basecomponet.common.config.APIURL;
import com.jalvino.thailandtong.model.bean.response.PathResponseBean;

import java.util.ArrayList;
import java.util.List;

/** 地图工具：谷歌瓦片地址、景区自有瓦片清单、路线范围。 */
public class AMapUtil {
    /** 谷歌瓦片服务地址模板，%d 为 0~2 的分流服务器序号（可改为自建瓦片服务）。 */
    public static String GOOGLE_TILE_URL = "http://mt%d.google.cn/vt/lyrs=m&hl=zh-CN&gl=cn&scale=2";

    /** 返回的地址后面由调用方接上 &x=..&y=..&z=.. */
    public static String getGoogleMapTileUrl(int server) {
        // Formats the mutable template: the server number fills the %d, and the caller appends the
        // tile coordinates.
        return String.format(GOOGLE_TILE_URL, server);
    }

    /** 景区自有瓦片（形如 "z/x_y"）的完整地址清单。 */
    public static List<String> getMyTileList(List<String> tiles, int scenicId) {
        List<String> urls = new ArrayList<>();
        // A null tile list yields an empty list rather than null.
        if (tiles == null) {
            return urls;
        }
        for (String tile : tiles) {
            // Tile "15/100_200" for scenic 7 becomes the image host followed by
            // scenic/7/map/15/100_200.png.
            urls.add(APIURL.API_IMAGE_HOST + "scenic/" + scenicId + "/map/" + tile + ".png");
        }
        return urls;
    }

    /**
     * The box is the smallest rectangle holding both points, whichever of them lies further north
     * or east.
     */
    public static LatLngBounds getLatLngBounds(PathResponseBean.Coordinate start, PathResponseBean.Coordinate end) {
        return new LatLngBounds.Builder()
                .include(new LatLng(start.getLat(), start.getLng()))
                .include(new LatLng(end.getLat(), end.getLng()))
                .build();
    }
}
