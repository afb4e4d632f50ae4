/*
 * Implements HttpParamModel with a params string, marker and tiles ints and an access token.
 * toParams puts only marker into the map, so tiles, params and access_token are left out of that
 * string.
 */
package com.jalvino.thailandtong.model.bean.request;

import com.litesuits.http.request.param.HttpParamModel;
import com.bratetra.basecomponet.common.utils.TextUtil;

import java.util.HashMap;

public class ScenicDetailRequestBean implements HttpParamModel{
    private String params;
    private int marker;
    private int tiles;
    private String access_token;



    /******** getters and setters ***********/

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public int getMarker() {
        return marker;
    }

    public int getTiles() {
        return tiles;
    }

    public void setMarker(int marker) {
        this.marker = marker;
    }

    public void setTiles(int tiles) {
        this.tiles = tiles;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String toParams(){
        HashMap<String,String> params=new HashMap<>();
        // marker is an int, so an unset marker is sent as "0".
        params.put("marker",String.valueOf(marker));
        return TextUtil.mapToString(params);
    }

    public void setUser_id(int id) {

    }
}
