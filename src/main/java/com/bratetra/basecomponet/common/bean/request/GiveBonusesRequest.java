/*
 * Adds nothing to the app's GiveBonusesRequest; the constructor passes its three values straight
 * to the parent.
 */
package com.bratetra.basecomponet.common.bean.request;

/** The same as the app's {@link com.jalvino.thailandtong.model.bean.request.GiveBonusesRequest}. */
public class GiveBonusesRequest extends com.jalvino.thailandtong.model.bean.request.GiveBonusesRequest {
    public GiveBonusesRequest(String access_token, String device_token, String packageName) {
        super(access_token, device_token, packageName);
    }
}
