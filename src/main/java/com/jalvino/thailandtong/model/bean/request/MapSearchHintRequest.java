/*
 * Request for map search hints by keyword, with an optional location string; toParams puts both
 * under fixed keys.
 */
package com.jalvino.thailandtong.model.bean.request;

import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;
import com.bratetra.basecomponet.common.utils.TextUtil;

import java.util.HashMap;

public class MapSearchHintRequest extends BaseRequestBean {
    private String keyword;
    private String location;
    public MapSearchHintRequest(String keyword, String latLng){
        this.keyword = keyword;
        this.location = latLng;
    }
    /**
     * Without latLng, location stays null, and toParams still adds the location key with a null
     * value.
     */
    public MapSearchHintRequest(String keyword){
        this.keyword = keyword;
    }
    @Override
    public String toParams() {
        HashMap<String,String> params = new HashMap<>();
        params.put("keyword",keyword);
        params.put("location",location);
        return TextUtil.mapToString(params);
    }

}
