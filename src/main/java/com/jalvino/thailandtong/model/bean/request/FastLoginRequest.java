/*
 * Holds AccessToken and OutId in fields of its own. setAccessToken is overridden to write the
 * local AccessToken, not the accessToken field that other request beans use.
 */
package com.jalvino.thailandtong.model.bean.request;

import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;

public  class FastLoginRequest extends BaseRequestBean {
    String AccessToken;
    String OutId;


    public String getAccessToken() {
        return AccessToken;
    }

    @Override
    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }

    public String getOutId() {
        return OutId;
    }

    public void setOutId(String outId) {
        OutId = outId;
    }
}
