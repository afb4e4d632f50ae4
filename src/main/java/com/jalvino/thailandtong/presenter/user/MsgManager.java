/*
 * Validates the phone number and the image code, posts the SMS request as JSON, and on a confirmed
 * send locks the given text view into a countdown. The Listener is told to show a dialog right
 * before the request and to hide it on either outcome, so once validation passes the two calls
 * come in pairs. One CountDownTimer is kept per instance and replaced whenever a new countdown
 * starts.
 */
package com.jalvino.thailandtong.presenter.user;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.base.CheckUtil;
import com.jalvino.thailandtong.model.bean.request.AuthCodeRequestBean;
import com.jalvino.thailandtong.model.bean.response.BaseResponseBean;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.request.content.JsonBody;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;

/**
 * 发送短信验证码：先校验手机号与图片验证码，请求期间通过 Listener 显示/隐藏等待框，
 * 发送成功后按钮进入 60 秒倒计时，期间不可再点。
 */
public class MsgManager {
    /**
     * 60 × 1000 = 60,000 ms, counted down in one-second ticks.
     */
    private static final long COUNT_DOWN_MS = 60 * 1000;
    private final Activity activity;
    private final TextView authCodeTv;
    private Listener listener;
    private CountDownTimer timer;

    public MsgManager(Activity activity, TextView authCodeTv) {
        this.activity = activity;
        this.authCodeTv = authCodeTv;
    }

    public interface Listener {
        void onShowDialog();

        void onHideDialog();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * @param type            短信类型（1 绑定手机）
     * @param verify_code_key 图片验证码的 key
     * @param verify_code     用户输入的图片验证码
     */
    public void getMsgCode(String phone, int type, String verify_code_key, String verify_code) {
        // Validation runs first, and either failure returns before any dialog or request, so the
        // listener sees no show call in that case.
        if (!CheckUtil.isPhoneNumber(activity, phone)) {
            return;
        }
        if (TextUtils.isEmpty(verify_code)) {
            ToastUtil.showLongToast(activity, "请输入图片验证码");
            return;
        }
        AuthCodeRequestBean body = new AuthCodeRequestBean(new AuthCodeRequestBean.Param(type, phone, verify_code_key, verify_code));
        JsonAbsRequest<BaseResponseBean> request = new JsonAbsRequest<BaseResponseBean>(APIURL.URL_AUTH_CODE()) {
        };
        request.setMethod(HttpMethods.Post).setHttpBody(new JsonBody(body));
        request.setHttpListener(new HttpListener<BaseResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBean data, Response<BaseResponseBean> response) {
                super.onSuccess(data, response);
                hideDialog();
                // The dialog is hidden before the null check, so a null body still closes it but
                // shows nothing.
                if (data == null) {
                    return;
                }
                if ("1".equals(data.getErrorCode())) {
                    ToastUtil.showLongToast(activity, "验证码已发送");
                    startCountDown();
                } else {
                    ToastUtil.showLongToast(activity, data.getErrorMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, Response<BaseResponseBean> response) {
                super.onFailure(e, response);
                hideDialog();
                ToastUtil.showLongToast(activity, R.string.network_unusable);
            }
        });
        if (listener != null) {
            listener.onShowDialog();
        }
        LiteHttpUtils.getInstance().executeAsync(request);
    }

    private void hideDialog() {
        if (listener != null) {
            listener.onHideDialog();
        }
    }

    private void startCountDown() {
        // Cancelling the earlier timer keeps two timers from writing to the same label when a code
        // is requested again.
        if (timer != null) {
            timer.cancel();
        }
        // The label stays disabled for the whole countdown and is enabled again only in onFinish.
        authCodeTv.setEnabled(false);
        timer = new CountDownTimer(COUNT_DOWN_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so for example 42,350 ms left shows 42.
                authCodeTv.setText((millisUntilFinished / 1000) + "秒后重发");
            }

            @Override
            public void onFinish() {
                authCodeTv.setEnabled(true);
                authCodeTv.setText("重新获取");
            }
        }.start();
    }
}
