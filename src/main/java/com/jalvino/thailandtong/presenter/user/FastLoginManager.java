/*
 * Obtains a login result by POSTing the given access token as a JSON body to the fast-login token
 * endpoint. A successful reply goes to GetLoginToken.onSuccess and a transport failure goes to
 * onError. It also reports whether the device has a usable SIM card from the TelephonyManager
 * state.
 */
package com.jalvino.thailandtong.presenter.user;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.jalvino.thailandtong.model.bean.request.FastLoginRequest;
import com.jalvino.thailandtong.model.bean.response.LoginResponseBean;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.request.content.JsonBody;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;

public class FastLoginManager {

    private Activity activity;

    private GetLoginToken getLoginToken;

    public GetLoginToken getGetLoginToken() {
        return getLoginToken;
    }

    public void setGetLoginToken(GetLoginToken getLoginToken) {
        this.getLoginToken = getLoginToken;
    }


    public FastLoginManager(Activity activity) {
        this.activity = activity;
    }



    //获取token
    public void getLoginToken(String accessToken){

        // The request body is a FastLoginRequest holding the access token, serialized as JSON. The
        // method is set explicitly to POST.
        String url = APIURL.URL_FASTLOGIN_TOKEN();

        JsonAbsRequest<LoginResponseBean> req = new JsonAbsRequest<LoginResponseBean>(url) {
        };
        req.setMethod(HttpMethods.Post).setHttpListener(new HttpListener<LoginResponseBean>() {
            @Override
            public void onSuccess(LoginResponseBean data, Response<LoginResponseBean> response) {
                super.onSuccess(data, response);
                // getLoginToken must be set before this call. Success is reported here, and a
                // failure is reported through onError from onFailure.
                getLoginToken.onSuccess(data);
            }

            @Override
            public void onFailure(HttpException e, Response<LoginResponseBean> response) {
                super.onFailure(e, response);
                getLoginToken.onError();
            }

            @Override
            public void onEnd(Response<LoginResponseBean> response) {
                super.onEnd(response);
            }
        });
        // The body is attached after the listener and before executeAsync, and it must be in place
        // before the request is sent.
        FastLoginRequest fastLoginRequest=new FastLoginRequest();
        fastLoginRequest.setAccessToken(accessToken);
        req.setHttpBody(new JsonBody(fastLoginRequest));
        LiteHttpUtils.getInstance().executeAsync(req);



    }

    /**
     * 判断当前设备是否有SIM卡
     */
    public boolean hasSimCard(Context context) {
        // Only SIM_STATE_UNKNOWN and SIM_STATE_ABSENT count as "no SIM". Other states, such as
        // READY or PIN_REQUIRED, return true.
        TelephonyManager mTelephonyManager = (TelephonyManager)context
                .getSystemService(Context.TELEPHONY_SERVICE);
        int simState = mTelephonyManager.getSimState();
        boolean result = true;
        if (simState == TelephonyManager.SIM_STATE_UNKNOWN || simState == TelephonyManager.SIM_STATE_ABSENT) {
            result =  false;
        }
        return result;

    }



     /**
      * Callback pair for getLoginToken: onSuccess carries the parsed response, and onError is
      * called on transport failure with no details.
      */
     public interface GetLoginToken{
          public void onSuccess(LoginResponseBean responseBean);
         public void onError();
     }
}
