/*
 * Request asking whether an item is a favourite; the access token, type and fav_id are fixed in
 * the constructor.
 */
package com.jalvino.thailandtong.model.bean.request;

import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;
import com.bratetra.basecomponet.common.utils.TextUtil;

import java.util.HashMap;

public class CheckIsFavRequest extends BaseRequestBean {
    private String access_token;
    private int type;
    private int fav_id;
    public CheckIsFavRequest(String access_token,int type,int fav_id){
        this.access_token = access_token;
        this.type = type;
        this.fav_id = fav_id;
    }
    @Override
    public String toParams() {
        // The ints are turned into text, e.g. type 2 and fav_id 15 become "2" and "15";
        // access_token is put as given, null included.
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", access_token);
        params.put("type",String.valueOf(type));
        params.put("fav_id",String.valueOf(fav_id));
        return TextUtil.mapToString(params);
    }
}
