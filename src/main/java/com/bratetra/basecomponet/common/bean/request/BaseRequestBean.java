/*
 * Base for request beans: each bean takes an access token from EncryptionManager when it is built,
 * setAccessToken can replace it, and toParams turns it into a one-entry parameter string.
 */
package com.bratetra.basecomponet.common.bean.request;

import com.bratetra.basecomponet.common.presenter.EncryptionManager;
import com.bratetra.basecomponet.common.utils.TextUtil;
import com.litesuits.http.request.param.HttpParamModel;

import java.io.Serializable;
import java.util.HashMap;

/** Base of the request parameter beans: carries the user's access token. */
public class BaseRequestBean implements HttpParamModel, Serializable {
    /**
     * Read once per bean, so a bean built before login keeps "" until setAccessToken runs.
     */
    protected String accessToken = EncryptionManager.getAccessToken();

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String toParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("accessToken", accessToken);
        return TextUtil.mapToString(params);
    }
}
