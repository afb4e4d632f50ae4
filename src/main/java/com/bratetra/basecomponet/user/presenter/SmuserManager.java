/*
 * Login is judged from the locally stored user info: a non-empty uid counts as logged in.
 * loadUserInfo sends an asynchronous request for the account and, on a "1" answer with a result,
 * hands the AccountInfoBean to the ManagerInterface. setManagerInterface must have been called
 * before the answer arrives, or the result is dropped. Failures are only logged.
 */
package com.bratetra.basecomponet.user.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;
import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.common.utils.data.XLog;
import com.bratetra.basecomponet.umeng.BaseResponseBean;
import com.bratetra.basecomponet.user.model.AccountInfoBean;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;

/** The logged-in user: login state and the account info fetched from the server. */
public class SmuserManager {
    /**
     * Used to drop answers that arrive once this activity is finishing.
     */
    private Activity activity;
    private ManagerInterface managerInterface;

    public SmuserManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Static so any screen can call it; it reads only the stored uid and makes no server round
     * trip.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(SharedPreference.getUserInfo().getUid());
    }

    public void setManagerInterface(ManagerInterface managerInterface) {
        this.managerInterface = managerInterface;
    }

    /** Fetches the account of the logged-in user; does nothing when logged out. */
    public void loadUserInfo() {
        if (!isLogin()) {
            return;
        }
        // An anonymous subclass is created here, so the UserInfoResponse type argument is recorded
        // in its generic superclass and stays readable at runtime.
        JsonAbsRequest<UserInfoResponse> request = new JsonAbsRequest<UserInfoResponse>(APIURL.URL_USER_INFO(), new BaseRequestBean()) {
        };
        request.setHttpListener(new HttpListener<UserInfoResponse>() {
            @Override
            public void onSuccess(UserInfoResponse data, Response<UserInfoResponse> response) {
                super.onSuccess(data, response);
                // All five checks must pass; a finishing activity or a missing listener silently
                // discards an otherwise good answer.
                if (data != null && "1".equals(data.getErrorCode()) && data.result != null && managerInterface != null
                        && activity != null && !activity.isFinishing()) {
                    managerInterface.loadUserInfoSuccess(data.result);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<UserInfoResponse> response) {
                super.onFailure(e, response);
                // No callback is made on failure, since the interface only has a success method.
                XLog.e("SmuserManager", "loadUserInfo failed: " + e);
            }
        });
        // Returns at once; the listener above runs later, when the answer comes back.
        LiteHttpUtils.getInstance().executeAsync(request);
    }

    public interface ManagerInterface {
        void loadUserInfoSuccess(AccountInfoBean bean);
    }

    /** Answer of the user-info call: the account in result. */
    public static class UserInfoResponse extends BaseResponseBean {
        public AccountInfoBean result;
    }
}
