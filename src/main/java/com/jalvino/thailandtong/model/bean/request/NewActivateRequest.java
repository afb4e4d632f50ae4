/*
 * Holds only a codeType string, null until setCodeType is called, on top of what BaseRequestBean
 * provides.
 */
package com.jalvino.thailandtong.model.bean.request;

import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;

public class NewActivateRequest extends BaseRequestBean {

    public String getCodeType() {
        return codeType;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    private String codeType;
}
