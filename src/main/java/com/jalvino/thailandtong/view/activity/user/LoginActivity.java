/*
 * Handles three ways in: phone and password posted as JSON to user/login through LiteHttp, a
 * switch to FastLoginActivity, and third-party sign-in through OtherLoginManager. A successful
 * password login stores the phone for the next visit, saves the user, sets the result for the
 * caller, posts a run of EventBus events and closes the screen. Third-party sign-in does not log
 * in here; it builds an AccountInfoBean from the returned profile and hands it to
 * BindPhoneActivity.
 */
package com.jalvino.thailandtong.view.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.eventbean.ClearMyDataEvent;
import com.bratetra.basecomponet.common.eventbean.JumpEvent;
import com.bratetra.basecomponet.common.eventbean.LoginEvent;
import com.bratetra.basecomponet.common.eventbean.OrderEvent;
import com.bratetra.basecomponet.common.eventbean.UpdateEvent;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;
import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.common.view.activity.BaseActivity;
import com.bratetra.basecomponet.user.model.AccountInfoBean;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.base.LoginUtils;
import com.jalvino.thailandtong.model.bean.eventbean.UserEvent;
import com.jalvino.thailandtong.model.bean.request.LoginRequestBean;
import com.jalvino.thailandtong.model.bean.response.LoginResponseBean;
import com.jalvino.thailandtong.presenter.user.OtherLoginManager;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.request.content.JsonBody;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * 账号密码登录（手机号 + 密码），也可转本机号码一键登录，或微信、QQ、微博登录（拿到资料后去绑定手机）；成功后保存用户并发出与一键登录相同的通知。
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The SharedPreferences file name, read here for last_phone to prefill the phone field.
     */
    private static final String PREF = "login";
    private EditText etPhone;
    private EditText etPassword;

    /**
     * Starts whatever class is passed in; LoginActivity itself plays no part.
     */
    public static void open(Activity activity, Class<?> clazz) {
        activity.startActivity(new Intent(activity, clazz));
    }

    /**
     * apply writes in the background, so the value may be stored after this call returns.
     */
    public static void saveLastLoginPhone(Context context, String phone) {
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE).edit().putString("last_phone", phone).apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etPassword = (EditText) findViewById(R.id.et_password);
        // Prefills the last phone that logged in by password, or leaves the field empty when none
        // is stored.
        etPhone.setText(getSharedPreferences(PREF, MODE_PRIVATE).getString("last_phone", ""));
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.tv_login).setOnClickListener(this);
        findViewById(R.id.tv_fast_login).setOnClickListener(this);
        findViewById(R.id.tv_login_weixin).setOnClickListener(this);
        findViewById(R.id.tv_login_qq).setOnClickListener(this);
        findViewById(R.id.tv_login_sina).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_fast_login:
                startActivity(new Intent(this, FastLoginActivity.class));
                // finish removes this screen, so pressing back from FastLoginActivity does not
                // return here.
                finish();
                break;
            case R.id.tv_login:
                // Both fields are trimmed, so spaces around the number or password are dropped
                // before the checks.
                login(etPhone.getText().toString().trim(), etPassword.getText().toString().trim());
                break;
            case R.id.tv_login_weixin:
                otherLogin(OtherLoginManager.WEIXIN);
                break;
            case R.id.tv_login_qq:
                otherLogin(OtherLoginManager.QQ);
                break;
            case R.id.tv_login_sina:
                otherLogin(OtherLoginManager.SINA);
                break;
        }
    }

    private void login(final String phone, String password) {
        // Only the length is checked, so any 11 characters pass, while 10 or 12 are rejected.
        if (phone.length() != 11) {
            ToastUtil.showLongToast(this, R.string.phone_is_error);
            return;
        }
        if (password.length() == 0) {
            ToastUtil.showLongToast(this, R.string.pwd_can_not_be_success);
            return;
        }
        // The empty anonymous subclass records LoginResponseBean in its generic supertype, where
        // the type can be read at runtime for parsing.
        JsonAbsRequest<LoginResponseBean> request = new JsonAbsRequest<LoginResponseBean>(APIURL.HOST + "user/login") {
        };
        request.setMethod(HttpMethods.Post).setHttpListener(new HttpListener<LoginResponseBean>() {
            @Override
            public void onSuccess(LoginResponseBean json, Response<LoginResponseBean> response) {
                // A null body is dropped without any message.
                if (json == null) {
                    return;
                }
                // The error code must be "1" and a result must be present; otherwise the server
                // message is shown and nothing is saved.
                if (!"1".equals(json.getErrorCode()) || json.getResult() == null) {
                    ToastUtil.showLongToast(LoginActivity.this, json.getErrorMsg());
                    return;
                }
                // The phone is stored only after the server accepts it, so a failed attempt keeps
                // the previous prefill.
                saveLastLoginPhone(LoginActivity.this, phone);
                onLoginSuccess(json);
            }
        });
        // The body is set after the listener, and the request is sent only at executeAsync.
        request.setHttpBody(new JsonBody(new LoginRequestBean(new LoginRequestBean.Params(phone, password))));
        LiteHttpUtils.getInstance().executeAsync(request);
    }

    /** The platform hands back the profile; binding a phone to it (BindPhoneActivity, with the platform type) logs it in. */
    private void otherLogin(final int type) {
        OtherLoginManager.otherLogin(this, type, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                AccountInfoBean account = new AccountInfoBean();
                // Profile fields are read by key from the platform's map, and a missing key yields
                // null.
                account.thirdOpenid = data.get("uid");
                account.nickName = data.get("name");
                account.thirdImg = data.get("iconurl");
                // Any gender other than 男, including a missing one, is stored as "2".
                account.gender = "男".equals(data.get("gender")) ? "1" : "2";
                // The platform name is lower-cased and used for both platType and thirdType.
                account.platType = platform.toString().toLowerCase();
                account.thirdType = account.platType;
                BindPhoneActivity.open(LoginActivity.this, account, type);
                // This screen closes after handing the account and platform type over to
                // BindPhoneActivity.
                finish();
            }

            // Errors and cancels do nothing, so the user stays on this screen.
            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        });
    }

    private void onLoginSuccess(LoginResponseBean json) {
        ToastUtil.showLongToast(this, R.string.login_success);
        // The user info is saved before any event is posted, so listeners that read it already see
        // the new user.
        SharedPreference.setUserInfo(json.result);
        SharedPreference.saveType(0);
        Intent intent = new Intent();
        intent.putExtra("info", json.result);
        // The result uses FastLoginActivity's LOGIN_SUCCESS code and carries the user under the
        // info key.
        setResult(FastLoginActivity.LOGIN_SUCCESS, intent);
        // The result bean itself is posted first, followed by the remaining events in a fixed
        // order.
        EventBus.getDefault().post(json.result);
        EventBus.getDefault().post(new OrderEvent(false));
        UserEvent userEvent = new UserEvent();
        userEvent.setLogin(true);
        EventBus.getDefault().post(userEvent);
        UpdateEvent updateEvent = new UpdateEvent();
        updateEvent.setType("feedback");
        EventBus.getDefault().post(updateEvent);
        EventBus.getDefault().post(new ClearMyDataEvent());
        EventBus.getDefault().post(new LoginEvent());
        EventBus.getDefault().post(new JumpEvent());
        LoginUtils.isLogin();
        LoginUtils.clear();
        // finish comes last, after setResult, so the caller receives the result set above.
        finish();
    }
}
