/*
 * Runs the one-tap phone-number login screen. onCreate calls initView, which wires the views, the
 * FastLoginManager callback and the agreement text, and then calls init, which sets up the
 * number-authentication helper. Pressing the fast-login button shows a spinner and asks the helper
 * for a token. The helper's token listener passes that token to FastLoginManager, whose success
 * callback stores the user, sets result LOGIN_SUCCESS, posts refresh events and finishes. These
 * callbacks share the helper, token and progress-dialog fields, and a small permission helper
 * routes system permission results back to the callback that made each request.
 */
package com.jalvino.thailandtong.view.activity.user;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.eventbean.UserEvent;
import com.jalvino.thailandtong.model.bean.response.LoginResponseBean;
import com.jalvino.thailandtong.presenter.user.FastLoginManager;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.InitResult;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.bratetra.basecomponet.common.eventbean.ClearMyDataEvent;
import com.bratetra.basecomponet.common.eventbean.JumpEvent;
import com.bratetra.basecomponet.common.eventbean.LoginEvent;
import com.bratetra.basecomponet.common.eventbean.OrderEvent;
import com.bratetra.basecomponet.common.eventbean.UpdateEvent;
import com.bratetra.basecomponet.common.utils.data.FileUtil;
import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.common.utils.data.XLog;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.common.view.activity.BaseActivity;

import de.greenrobot.event.EventBus;

import java.util.Set;

public class FastLoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Result code passed to setResult on a successful login, with the user data under the "info"
     * extra, so a caller started for result can tell this outcome apart.
     */
    public static final int LOGIN_SUCCESS = 108;
    Button bTfastlogin;
    TextView tvOwnernumber;
    TextView tvOther;
    ImageView ivExit;
    TextView tv_agreement;
    /**
     * Last token from the auth helper, stored just before it is sent to FastLoginManager for the
     * server exchange.
     */
    private String token;
    private Activity activity;
    private FastLoginManager fastLoginManager;
    /**
     * Next request code for requestPermission. It is post-incremented on each request, so
     * successive requests use 0, 1, 2 and do not share a cache slot.
     */
    private int mCurrentPermissionRequestCode = 0;
    /**
     * Callbacks waiting on a system permission result, keyed by request code. The array is created
     * on first use, and each entry is removed when its result arrives.
     */
    private SparseArray<PermissionCallback> mPerMissionCallbackCache;
    private PhoneNumberAuthHelper mAlicomAuthHelper;
    /**
     * Result of checkAuthEnvEnable. It stays null until the phone-state permission is held,
     * including while the permission dialog is still open.
     */
    private InitResult mAutCheckResult;
    private ProgressDialog mProgressDialog;
    private TextView mDynamicView;
    /**
     * The same listener instance that init passes to PhoneNumberAuthHelper.getInstance.
     */
    private TokenResultListener mTokenListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_login);
        activity = this;
        // Order matters: init reads bTfastlogin and calls into fastLoginManager, and both are
        // assigned in initView.
        initView();
        init();
    }

    private void initView() {
        bTfastlogin = findViewById(R.id.bt_fastlogin);
        tvOwnernumber = findViewById(R.id.tv_ownernumber);
        tvOther = findViewById(R.id.tv_other);
        ivExit = findViewById(R.id.iv_exit);
        tv_agreement = findViewById(R.id.tv_agreement);
        tvOther.setOnClickListener(this);
        ivExit.setOnClickListener(this);
        fastLoginManager = new FastLoginManager(this);
        // Runs after FastLoginManager has exchanged the token. Only a non-null result with error
        // code "1" counts as a login; any other code shows the server's error message.
        fastLoginManager.setGetLoginToken(new FastLoginManager.GetLoginToken() {
            @Override
            public void onSuccess(LoginResponseBean json) {
                // A response whose result is null is dropped without any toast.
                if (json.getResult() != null) {
                    if (json.getErrorCode() != null && json.getErrorCode().equals("1")) {//请求成功
                        String liststr = new Gson().toJson(json);// 将bean转换为json
                        // Saves the whole response as JSON in loginok_info.json, inside a json
                        // folder under the app's external "scenics" files directory.
                        FileUtil.writeFile(activity.getExternalFilesDir("scenics").
                                getAbsolutePath() + "/json/", "loginok_info.json", liststr);

                        ToastUtil.showLongToast(activity, R.string.login_success);
                        SharedPreference.setUserInfo(json.result);//保存登录用户信息
                        SharedPreference.saveType(0);//0非三方登录，消息之类信息从哪传
                        XLog.i("返回数据", json.result.toString());
                        Intent intent = new Intent();
                        intent.putExtra("info", json.result);
                        // setResult must come before the finish() below so that the caller
                        // receives LOGIN_SUCCESS and the user data.
                        setResult(LOGIN_SUCCESS, intent);
                        EventBus.getDefault().post(json.result);//刷新个人中心界面
                        //登录之后通知订单刷新成需要带type的
                        OrderEvent orderEvent = new OrderEvent(false);
                        EventBus.getDefault().post(orderEvent);
                        UserEvent userEvent = new UserEvent();//刷新个人中心界面
                        userEvent.setLogin(true);
                        EventBus.getDefault().post(userEvent);

                        //发通知刷新反馈页
                        UpdateEvent updatefee = new UpdateEvent();
                        updatefee.setType("feedback");
                        EventBus.getDefault().post(updatefee);
                        ClearMyDataEvent myDataEvent = new ClearMyDataEvent();
                        EventBus.getDefault().post(myDataEvent);
                        // Binds this device's push alias to the logged-in user's uid; the callback
                        // ignores the outcome.
                        JPushInterface.setAlias(getApplicationContext(), json.result.getUid(), new TagAliasCallback() {
                            @Override
                            public void gotResult(int i, String s, Set<String> set) {

                            }
                        });//登录后的别名

                        // The login and jump events are posted last, after the user info has been
                        // saved, and just before the screen closes.
                        LoginEvent loginEvent = new LoginEvent();
                        EventBus.getDefault().post(loginEvent);
                        //跳转界面的通知
                        JumpEvent jumpEvent = new JumpEvent();
                        EventBus.getDefault().post(jumpEvent);
                        finish();

                    } else {
                        ToastUtil.showLongToast(activity, json.getErrorMsg());
                    }
                }


            }

            @Override
            public void onError() {

            }
        });

        tv_agreement = findViewById(R.id.tv_agreement);

        // Builds the agreement line from six pieces appended in order. Three of them carry
        // ClickableSpans drawn in text_wheel_checked with no underline.
        SpannableString login_tips = new SpannableString("登录/注册代表您已阅读并同意");
        SpannableString ysnukejian = new SpannableString("三毛游用户协议");
        SpannableString huo = new SpannableString("和");
        SpannableString yinsizhengce = new SpannableString("隐私政策");
        SpannableString yj = new SpannableString("以及");
        SpannableString dianxhu = new SpannableString("中国电信认证服务条款");


        ysnukejian.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.text_wheel_checked));
                ds.setUnderlineText(false); //去掉下划线
            }

            @Override
            public void onClick(View view) {
            }
        }, 0, ysnukejian.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        yinsizhengce.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.text_wheel_checked));
                ds.setUnderlineText(false); //去掉下划线
            }

            @Override
            public void onClick(View view) {
            }
        }, 0, yinsizhengce.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        dianxhu.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.text_wheel_checked));
                ds.setUnderlineText(false); //去掉下划线
            }

            @Override
            public void onClick(View view) {
            }
        }, 0, dianxhu.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //拼接字符串 并设置字体颜色
        tv_agreement.append(login_tips);
        tv_agreement.append(ysnukejian);
        tv_agreement.append(huo);
        tv_agreement.append(yinsizhengce);
        tv_agreement.append(yj);
        tv_agreement.append(dianxhu);
        // The ClickableSpans only receive taps once LinkMovementMethod is set; without it, the
        // text is just colored.
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());


    }


    //一键登录
    public void init() {
        //初始化接口
        mAlicomAuthHelper = PhoneNumberAuthHelper.getInstance(this, mTokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(final String ret) {
                // The helper's callbacks can arrive off the UI thread, so each one moves to
                // runOnUiThread before it touches the dialog or shows a toast.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingDialog();
                        // The helper reports its result as a JSON string, which fastjson maps onto
                        // TokenRet; a null parse skips straight to the log line.
                        TokenRet tokenRet = JSON.parseObject(ret, TokenRet.class);
                        if (tokenRet != null) {
                            String resultCode = tokenRet.getCode();
                            // Any code other than "6000" has its token sent to the server
                            // exchange, and the helper's own auth screen is then closed.
                            if (!resultCode.equals("6000")) {
                                token = tokenRet.getToken();
                                fastLoginManager.getLoginToken(token);//这里的token
                                mAlicomAuthHelper.quitAuthActivity();
                            }
                        }
                        Log.e("3预取号成功", ret);
                    }
                });


            }

            @Override
            public void onTokenFailed(final String ret) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingDialog();
                        Log.e("2预取号成功", ret);
                        // Every token failure is shown to the user as an undetectable SIM card,
                        // and the helper's auth screen is then closed.
                        Toast toast = Toast.makeText(activity, "SIM卡无法检测", Toast.LENGTH_LONG);
                        //toast显示
                        toast.show();

                        mAlicomAuthHelper.quitAuthActivity();
                    }
                });
            }
        });

        mAlicomAuthHelper.setDebugMode(true);
        // Only READ_PHONE_STATE decides whether to ask, but storage is requested along with it.
        // The environment check runs at once when the permission is already held; otherwise it
        // runs only after the user grants it.
        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
                @Override
                public void onPermissionGranted(boolean immediateRightNow) {
                    mAutCheckResult = mAlicomAuthHelper.checkAuthEnvEnable();
                }

                @Override
                public void onPermissionDenied(boolean doNotAskAgain) {
                    Toast.makeText(FastLoginActivity.this, "请允许相关权限", Toast.LENGTH_LONG).show();
                }
            });
        } else {
            mAutCheckResult = mAlicomAuthHelper.checkAuthEnvEnable();
        }

        bTfastlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog("正在请求登录Token");
                // The timeout of 5000 is passed straight to the helper. The result comes back
                // through mTokenListener, which hides this spinner on both success and failure.
                mAlicomAuthHelper.getLoginToken(5000);//这个是请求token

            }
        });

        //true为已开启，false为关闭
        if (null != mAutCheckResult) {
            mAutCheckResult.isCan4GAuth();
        }

        //我的应用协议和通信认证协议
        mAlicomAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setNavColor(getResources().getColor(R.color.colorPrimary))
                .setNavText("一键登录")
                .setNavTextColor(getResources().getColor(R.color.white))
                .setAppPrivacyOne("三毛游用户协议", "https://www.aliyun.com/product/dypns")
                .setAppPrivacyColor(getResources().getColor(R.color.fast_login_tips), getResources().getColor(R.color.colorPrimary))
                .setLogoImgPath("okl_logo")
                .setLogoWidth(75)
                .setLogoHeight(75)
                .setPrivacyState(true)
                .setLogBtnBackgroundPath("okl_btn_bg")
                .setCheckboxHidden(true)
                .create());


        //关键的一步，加快授权页的加载速度
        mAlicomAuthHelper.preLogin(5, new PreLoginResultListener() {
                    @Override
                    public void onTokenSuccess(final String vendor) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                Log.e("1预取号成功", vendor + "222222222");
                            }
                        });
                    }

                    @Override
                    public void onTokenFailed(String vendor, final String ret) {

                        Log.e("预取号失败", vendor + "222222222");
                    }
                }
        );
    }


    @Override
    public void onClick(View v) {
        // Exit just closes this screen; "other" closes it and opens the regular LoginActivity.
        switch (v.getId()) {
            case R.id.iv_exit:
                finish();
                break;
            case R.id.tv_other:
                finish();
                LoginActivity.open(activity, LoginActivity.class);
                break;

        }

    }

    public void showLoadingDialog(String keyValue) {
        // The dialog is built once and reused, and each later call only changes its message. It
        // stays cancelable, so the user can back out of a request that never answers.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(keyValue);
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    public void hideLoadingDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 动态权限申请
     *
     * @param permissionList     将需要申请的权限存入String数组
     * @param permissionCallback 申请权限完成后的回调
     */
    protected void requestPermission(String[] permissionList, PermissionCallback permissionCallback) {
        // A single missing permission is enough to request the whole list again.
        boolean permissionDenied = false;
        for (String permission : permissionList) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionDenied = true;
            }
        }
        // When everything is already held, the callback fires right away in the calling thread
        // with immediateRightNow set to false.
        if (!permissionDenied && permissionCallback != null) {
            permissionCallback.onPermissionGranted(false);
        } else {
            // Runtime requests exist only from Android M onward. Below M, a missing permission is
            // reported as denied, with doNotAskAgain set to false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (mPerMissionCallbackCache == null) {
                    mPerMissionCallbackCache = new SparseArray<PermissionCallback>();
                }
                // Example: the first call stores its callback under 0 and requests with code 0,
                // and the counter then becomes 1 for the next request.
                mPerMissionCallbackCache.put(mCurrentPermissionRequestCode, permissionCallback);
                requestPermissions(permissionList, mCurrentPermissionRequestCode++);
            } else {
                if (permissionCallback != null) {
                    permissionCallback.onPermissionDenied(false);
                }
            }
        }
    }

    /**
     * 权限申请结果交给 requestPermission 缓存的回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the super call, a result for any code not in the cache is ignored.
        PermissionCallback callback = mPerMissionCallbackCache == null ? null : mPerMissionCallbackCache.get(requestCode);
        if (callback == null) {
            return;
        }
        // The entry is removed before any callback runs, so each request fires its callback at
        // most once.
        mPerMissionCallbackCache.remove(requestCode);
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                // Stops at the first denied entry. doNotAskAgain is true when the system would no
                // longer show a rationale for that permission; for example, [GRANTED, DENIED]
                // reports a denial for permissions[1].
                callback.onPermissionDenied(!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]));
                return;
            }
        }
        // Reached only when no entry was denied, which includes an empty results array.
        callback.onPermissionGranted(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 权限申请回调
     */
    public interface PermissionCallback {
        /**
         * immediateRightNow is false when everything was already held, and true when the system
         * dialog granted it.
         */
        void onPermissionGranted(boolean immediateRightNow);

        /**
         * doNotAskAgain is true only after a denial in the dialog where no rationale would be
         * shown; denials below M pass false.
         */
        void onPermissionDenied(boolean doNotAskAgain);
    }

}
