/*
 * Holds an optional city_id string that stays null until setCity_id is called; the class does not
 * override toParams.
 */
package com.jalvino.thailandtong.model.bean.request;

import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;

public class ConversationRequestBean extends BaseRequestBean{
    private String city_id;
    public ConversationRequestBean(){

    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }
}
