/*
 * Request holding only an access token, which toParams puts under the access_token key before
 * formatting with TextUtil.mapToString.
 */
package com.jalvino.thailandtong.model.bean.request;

import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;
import com.bratetra.basecomponet.common.utils.TextUtil;

import java.util.HashMap;

public class ActivityRequest extends BaseRequestBean {

    private String access_token;
    public ActivityRequest(String access_token){
        this.access_token = access_token;
    }
    public ActivityRequest(){

    }
    @Override
    public String toParams() {
        HashMap<String,String> params=new HashMap<>();
        // After the no-arg constructor, access_token is null and goes into the map as a null
        // value, not as the text "null".
        params.put("access_token",access_token);

        return TextUtil.mapToString(params);
    }
}
