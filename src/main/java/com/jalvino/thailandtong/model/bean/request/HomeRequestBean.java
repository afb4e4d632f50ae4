/*
 * Request with country_id and type, both put into the map by toParams as decimal text.
 */
package com.jalvino.thailandtong.model.bean.request;

import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;
import com.bratetra.basecomponet.common.utils.TextUtil;

import java.util.HashMap;

public class HomeRequestBean extends BaseRequestBean {

    private int country_id;
    private int type;
    public HomeRequestBean(int country_id,int type){
        this.country_id = country_id;
        this.type = type;
    }
    /**
     * This constructor leaves country_id at 0, which toParams still sends, e.g. new
     * HomeRequestBean(2) gives country_id "0" and type "2".
     */
    public HomeRequestBean(int type){
        this.type = type;
    }
    @Override
    public String toParams() {
        HashMap<String,String> params = new HashMap<>();
        params.put("country_id",String.valueOf(country_id));
        params.put("type",String.valueOf(type));
        return TextUtil.mapToString(params);
    }

}
