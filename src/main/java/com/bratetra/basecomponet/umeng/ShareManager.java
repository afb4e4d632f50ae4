/*
 * Sends three asynchronous requests through LiteHttpUtils: free-use time, member-share info and a
 * bonus claim. The first two hand successful results to FreeUseInterface and MemberShareInterface,
 * which must be set before the matching call because they are invoked without a null check.
 * giveBonuses builds a JSON object from the access token, IMEI and package name, and encrypts it
 * with RSA in 50-character chunks using a public key read from assets. It posts the concatenated
 * Base64 of those chunks as the body and shows the outcome in a toast.
 */
package com.bratetra.basecomponet.umeng;

import android.app.Activity;
import android.util.Base64;

import com.google.gson.Gson;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.request.content.StringBody;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.bratetra.basecomponet.common.bean.request.GiveBonusesRequest;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.presenter.BaseHttpManager;
import com.bratetra.basecomponet.common.presenter.EncryptionManager;
import com.bratetra.basecomponet.common.presenter.EventManager;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;
import com.bratetra.basecomponet.common.utils.RSAUtil;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;

import java.security.PublicKey;

public class ShareManager {
    private Activity activity;
    private String TAG = "ShareManager:";
    /**
     * Called directly from the response callbacks, so setFreeUseInterface or
     * setMemberShareInterface must precede getFreeUse or getMemberShare.
     */
    private FreeUseInterface freeUseInterface;
    private MemberShareInterface memberShareInterface;

    public ShareManager(Activity activity) {
        this.activity = activity;
    }

    public interface FreeUseInterface{
        void onGetSuccess(MemberGetfreeBean bean);
    }
    public void setFreeUseInterface(FreeUseInterface freeUseInterface) {
        this.freeUseInterface = freeUseInterface;
    }
    public interface MemberShareInterface{
        void onGetSuccess(MemberShareBean bean);
    }
    public void setMemberShareInterface(MemberShareInterface memberShareInterface) {
        this.memberShareInterface = memberShareInterface;
    }

    //注册送时长
    public void getFreeUse() {
        JsonAbsRequest<MemberGetfreeBean> jsonAbsRequest = new JsonAbsRequest<MemberGetfreeBean>(APIURL.URL_MEMBER_GETFREE()) {
        };
        jsonAbsRequest.setHttpListener(new HttpListener<MemberGetfreeBean>() {
            @Override
            public void onSuccess(MemberGetfreeBean memberGetfreeBean, Response<MemberGetfreeBean> response) {
                super.onSuccess(memberGetfreeBean, response);
                // Only errorCode "1" reaches the callback; any other code goes to
                // BaseHttpManager.dealError with this activity.
                if (memberGetfreeBean.getErrorCode().equals("1")) {
                    freeUseInterface.onGetSuccess(memberGetfreeBean);
                } else {
                    BaseHttpManager.dealError(activity, memberGetfreeBean);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<MemberGetfreeBean> response) {
                // Network failures only reach the superclass, so neither callback interface is
                // told about them.
                super.onFailure(e, response);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(jsonAbsRequest);
    }
    //分享获取优惠券
    public void getMemberShare(){
        String base64Token = EncryptionManager.getAccessToken();
        // The access token is appended directly to the end of the member-share URL.
        JsonAbsRequest<MemberShareBean> jsonAbsRequest = new JsonAbsRequest<MemberShareBean>(APIURL.URL_MEMBER_SHARE()+ base64Token) {
        };
        jsonAbsRequest.setHttpListener(new HttpListener<MemberShareBean>() {
            @Override
            public void onSuccess(MemberShareBean memberShareBean, Response<MemberShareBean> response) {
                super.onSuccess(memberShareBean, response);
                // The bean is passed on without checking its error code, unlike getFreeUse, so the
                // receiver must check it.
                memberShareInterface.onGetSuccess(memberShareBean);
            }

            @Override
            public void onFailure(HttpException e, Response<MemberShareBean> response) {
                super.onFailure(e, response);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(jsonAbsRequest);
    }

    public void giveBonuses() {
        JsonAbsRequest<BaseResponseBean> jsonAbsRequest = new JsonAbsRequest<BaseResponseBean>(APIURL.URL_GIVE_BONUSES()) {

        };
        // POST request. Its body is attached further down, just before execution.
        jsonAbsRequest.setMethod(HttpMethods.Post).setHttpListener(new HttpListener<BaseResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBean baseResponseBean, Response<BaseResponseBean> response) {
                super.onSuccess(baseResponseBean, response);
                // Every parsed response, whatever its error code, toasts the server's message and
                // then triggers EventManager.updateMineNum.
                ToastUtil.showLongToast(activity, baseResponseBean.getErrorMsg());
                EventManager.updateMineNum();
            }

            @Override
            public void onFailure(HttpException e, Response<BaseResponseBean> response) {
                super.onFailure(e, response);
                ToastUtil.showLongToast(activity, "提交失败");
            }
        });
        String base64Token = EncryptionManager.getAccessToken();
        String imei = EncryptionManager.getIMEI();
        String packageName = activity.getPackageName();
        GiveBonusesRequest giveBonusesRequest = new GiveBonusesRequest(base64Token, imei, packageName);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(giveBonusesRequest);

        // 按每段 50 个字符分块加密
        int keyMaxSize = 50;
        int data_length = jsonStr.length();
        int time = data_length / keyMaxSize;
        int ex = data_length % keyMaxSize;
        PublicKey public_key = null;
        try {
            // Failing to open or parse the key is only printed; execution continues with
            // public_key still null.
            public_key = RSAUtil.loadPublicKey(activity.getResources().getAssets().open("rsa_public_key.pem"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //加密算法
        String body = "";
        for (int j = 0; j < time; j++) {
            String substring = jsonStr.substring(j * keyMaxSize, (j + 1) * keyMaxSize);
            byte[] bytes = RSAUtil.encryptData(substring.getBytes(), public_key);
            // Base64.DEFAULT output ends with a newline, so the encoded chunks in body are
            // newline-separated in chunk order.
            body += Base64.encodeToString(bytes, Base64.DEFAULT);
        }
        // A remainder chunk is added only when the length is not a multiple of 50; an empty JSON
        // string would leave the body as "".
        if (ex > 0) {
            String substring = jsonStr.substring(keyMaxSize * time);
            byte[] bytes1 = RSAUtil.encryptData(substring.getBytes(), public_key);
            body += Base64.encodeToString(bytes1, Base64.DEFAULT);
        }
        //把密文放到body里面
        StringBody stringBody = new StringBody(body);
        // The ciphertext body is set before the request is executed asynchronously; callbacks
        // report the outcome.
        jsonAbsRequest.setHttpBody(stringBody);
        LiteHttpUtils.getInstance().executeAsync(jsonAbsRequest);
    }
}
