/*
 * Holds a share code that is set at construction and can be changed through its setter; toParams
 * returns null instead of a parameter string.
 */
package com.jalvino.thailandtong.model.bean.request;

import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;

public class GetShareUserInfoRequest extends BaseRequestBean {


    @Override
    public String toParams() {
        return null;
    }

    private String share_code;

    public GetShareUserInfoRequest(String share_code) {
        this.share_code = share_code;
    }

    public String getShare_code() {
        return share_code;
    }

    public void setShare_code(String share_code) {
        this.share_code = share_code;
    }

}
