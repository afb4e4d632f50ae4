/*
 * Lets a user whose account came from a third-party sign-in attach a phone number and a password
 * to that account. onCreate reads the account info and a type value from the launching intent,
 * wires the form, and loads a picture captcha whose key is later sent with the SMS-code request
 * made through MsgManager. Tapping confirm validates the form locally and then posts a JSON bind
 * request. On success the returned user is stored, a series of EventBus events and a push alias
 * are sent, and the screen closes. When the server returns "4005", mPhone (set just before the
 * request) is used by a dialog that offers a call or a direct login.
 */
package com.jalvino.thailandtong.view.activity.user;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.base.CheckUtil;
import com.jalvino.thailandtong.component.utils.view.DialogUtil;
import com.jalvino.thailandtong.model.bean.eventbean.UserEvent;
import com.jalvino.thailandtong.model.bean.request.BindPhoneRequestBean;
import com.jalvino.thailandtong.model.bean.response.LoginResponseBean;
import com.jalvino.thailandtong.presenter.user.MsgManager;
import com.jalvino.thailandtong.presenter.user.PicVerifycodeManager;
import com.jalvino.thailandtong.presenter.view.KeyboardViewManager;
import com.jalvino.thailandtong.view.activity.base.WebActivity;
import com.jalvino.thailandtong.view.activity.user.shoppingcart.CountOrderActivity;
import com.jalvino.thailandtong.view.widget.customdialog.PhoneBindedDialog;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.AbstractRequest;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.request.content.JsonBody;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.eventbean.ClearMyDataEvent;
import com.bratetra.basecomponet.common.eventbean.JumpEvent;
import com.bratetra.basecomponet.common.eventbean.LoginEvent;
import com.bratetra.basecomponet.common.eventbean.OrderEvent;
import com.bratetra.basecomponet.common.eventbean.UpdateEvent;
import com.bratetra.basecomponet.common.presenter.EncryptionManager;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;
import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.common.utils.data.XLog;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.common.view.activity.BaseActivity;
import com.bratetra.basecomponet.common.view.base.DisplayImageOption;
import com.bratetra.basecomponet.user.model.AccountInfoBean;

import de.greenrobot.event.EventBus;

import java.util.Set;

/**
 * Every tappable view in the form uses this activity as its click listener, so all user actions
 * run through the switch in onClick.
 */
public class BindPhoneActivity extends BaseActivity implements View.OnClickListener {
    private Activity activity;
    private EditText et_pic_verifycode;
    private EditText mPhoneEt;
    private EditText mAuthCodeEt;
    private TextView mAuthCodeTv;
    private EditText mPasswordEt;
    private ImageView mShowPWIv;
    private CheckBox mCheckBox;
    private TextView mHaveIdTv;
    private ImageView mBackIv;
    private TextView mAgreementTv;
    /**
     * Tracks the agreement checkbox by flipping on each click rather than reading the checkbox. It
     * starts true with the box checked, which keeps the two in step.
     */
    public boolean isAgree;
    private TextView tv_confirm;
    public static final int SIGNIN_CODE = 1;
    private MsgManager msgManager;
    public static final int MSG_CODE_3 = 3;
    public static final int SMS_TYPE = 1;
    private PicVerifycodeManager picVerifycodeManager;
    private ImageView iv_pic_verifycode;
    private TextView tv_phone_unuse;
    private ProgressDialog mProgressDialog_VeriCode;
    /**
     * Supplies the third-party fields of the bind request. When it is absent from the intent,
     * confirm passes validation but sends nothing.
     */
    AccountInfoBean accountInfoBean;

    private DialogUtil mDialogUtil;
    /**
     * Intent extra "type", or -1 when missing; it is saved through SharedPreference.saveType only
     * after a successful bind.
     */
    int type;
    /**
     * Read once in onCreate and placed in the request body, so a token that changes later is not
     * picked up by this screen.
     */
    private String accessToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        need_bar_white = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);

        activity = this;
        // Created before initView because initView immediately loads the captcha image from this
        // manager's URL.
        picVerifycodeManager = new PicVerifycodeManager(this);

        accessToken = EncryptionManager.getAccessToken();
        mDialogUtil = new DialogUtil(activity, "请稍等");

        Intent intent = getIntent();
        if (intent != null) {
            accountInfoBean = (AccountInfoBean) intent.getSerializableExtra("accountInfoBean");
            type = intent.getIntExtra("type", -1);
        }
        // Must run before MsgManager is built, since MsgManager receives mAuthCodeTv, which is
        // only looked up here; reversing the order would hand it null.
        initView();

        msgManager = new MsgManager(activity, mAuthCodeTv);
        // The SMS-code request drives this screen's spinner through these two callbacks, which are
        // separate from the mDialogUtil dialog used for the bind call.
        msgManager.setListener(new MsgManager.Listener() {
            @Override
            public void onShowDialog() {
                showCodeSendingDialog("正在发送验证码");
            }

            @Override
            public void onHideDialog() {
                hideCodeSendingDialog();
            }
        });
    }

    boolean isBindPhoneSuccess = false;

    private void initView() {

        View contentView = (View) findViewById(R.id.activityRoot);
        KeyboardViewManager kViewManager = new KeyboardViewManager();
        // The keyboard show/hide handling is attached to the layout root so it covers the whole
        // form.
        kViewManager.doShowHide(contentView);

        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText("绑定手机");
        title.setTextColor(getResources().getColor(R.color.text_color_4f));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);

        et_pic_verifycode = (EditText) findViewById(R.id.et_pic_verifycode);
        mPhoneEt = (EditText) findViewById(R.id.et_phone_number);
        mAuthCodeEt = (EditText) findViewById(R.id.et_auth_code);
        mAuthCodeTv = (TextView) findViewById(R.id.tv_get_auth_code);
        mPasswordEt = (EditText) findViewById(R.id.et_password);
        mShowPWIv = (ImageView) findViewById(R.id.iv_show_pw);
        mCheckBox = (CheckBox) findViewById(R.id.checkbox);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        mHaveIdTv = (TextView) findViewById(R.id.tv_have_id);
        tv_phone_unuse = (TextView) findViewById(R.id.tv_phone_unuse);
        tv_phone_unuse.setOnClickListener(this);
        mBackIv = (ImageView) findViewById(R.id.iv_exit);
        mAgreementTv = (TextView) findViewById(R.id.tv_agree_sanmao);
        iv_pic_verifycode = (ImageView) findViewById(R.id.iv_pic_verifycode);
        iv_pic_verifycode.setOnClickListener(this);
        //加载图片验证码
        ImageLoader.getInstance().displayImage(picVerifycodeManager.getPicverifycodeUrl(), iv_pic_verifycode, DisplayImageOption.getRectangleImageOptions(0, 0, 0));
        mBackIv.setOnClickListener(this);
        mAuthCodeTv.setOnClickListener(this);
        mShowPWIv.setOnClickListener(this);
        mCheckBox.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        mHaveIdTv.setOnClickListener(this);
        mAgreementTv.setOnClickListener(this);

        // Agreement defaults to accepted; the checkbox is checked to match so the first click
        // turns both off together.
        isAgree = true;
        mCheckBox.setChecked(true);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the "phone unusable" link and the back icon simply close the screen, with no
            // result set.
            case R.id.tv_phone_unuse:
            case R.id.iv_exit:
                finish();
                break;
            case R.id.iv_pic_verifycode://刷新图片验证码
                // Reloads the image from whatever URL the manager now returns; the key later sent
                // with the SMS request must belong to the image the user is looking at.
                ImageLoader.getInstance().displayImage(picVerifycodeManager.getPicverifycodeUrl(), iv_pic_verifycode, DisplayImageOption.getRectangleImageOptions(0, 0, 0));
                break;
            case R.id.tv_get_auth_code:
                String phoneStr = mPhoneEt.getText().toString().trim();
                String picVerifyCode = et_pic_verifycode.getText().toString().trim();
                // No local checks happen here; the phone, SMS_TYPE (1), the current captcha key
                // and the typed captcha text all go to MsgManager, which handles validation and
                // the countdown text.
                msgManager.getMsgCode(phoneStr, SMS_TYPE, picVerifycodeManager.getVerify_code_key(), picVerifyCode);
                break;
            case R.id.iv_show_pw:
                // Toggles between two input-type values and swaps the eye icon to match. Any type
                // other than 129 switches to 129, so what the first tap does depends on the type
                // set in the layout.
                if (mPasswordEt.getInputType() == 129) {
                    mShowPWIv.setImageResource(R.mipmap.icon_showpw);
                    mPasswordEt.setInputType(144);
                } else {
                    mShowPWIv.setImageResource(R.mipmap.icon_notshowpw);
                    mPasswordEt.setInputType(129);
                }
                break;
            case R.id.checkbox:
                // Flips the flag instead of reading mCheckBox.isChecked(), so the flag is correct
                // only while every change to the box comes from a click.
                isAgree = !isAgree;
                break;
            case R.id.tv_have_id:
                // The current screen finishes after opening login, so pressing back from login
                // does not return to the bind form.
                startActivity(activity, LoginActivity.class);
                finish();
                break;
            case R.id.tv_agree_sanmao://同意协议
                WebActivity.open(activity, "", APIURL.URL_AGREE(), 0);
                break;
            case R.id.tv_confirm://确认绑定
                // Checks run in a fixed order: agreement, phone format through CheckUtil,
                // non-empty SMS code, then password. The first failure stops the request.
                if (!isAgree) {
                    ToastUtil.showLongToast(activity, R.string.can_not_continue_unless_agree_deal);
                    return;
                }
                String mobleSrt = mPhoneEt.getText().toString().trim();
                String authCodeStr = mAuthCodeEt.getText().toString().trim();
                String pwStr = mPasswordEt.getText().toString().trim();
                if (!CheckUtil.isPhoneNumber(this, mobleSrt))
                    return;
                if (authCodeStr == null || authCodeStr.length() == 0) {
                    ToastUtil.showLongToast(activity, R.string.security_code_can_not_be_null);
                    return;
                } else {
                    //判断密码是否可用
                    if (pwStr.length() == 0) {
                        ToastUtil.showLongToast(activity, R.string.pwd_can_not_be_success);
                        return;
                    } else if (pwStr.length() < 6 || pwStr.length() > 18) {
                        ToastUtil.showLongToast(activity, R.string.pwd_must_be_six_to_eighty);
                        return;
                    } else if (pwStr.contains(" ")) {
                        ToastUtil.showLongToast(activity, R.string.pwd_can_not_contain_space);
                        return;
                    }
                }
                //发送手机号帐号
                String url = APIURL.URL_BIND_PHONE_NEW();
                // The empty braces create an anonymous subclass, which keeps LoginResponseBean in
                // the generic superclass type at runtime.
                JsonAbsRequest request = new JsonAbsRequest<LoginResponseBean>(url) {
                };
                request.setMethod(HttpMethods.Post).setHttpListener(new HttpListener<LoginResponseBean>() {
                    @Override
                    public void onStart(AbstractRequest<LoginResponseBean> request) {
                        mDialogUtil.show();
                    }

                    @Override
                    public void onSuccess(LoginResponseBean loginResponseBean, Response<LoginResponseBean> response) {
                        // A null body leaves the screen unchanged; the waiting dialog is still
                        // closed in onEnd.
                        if (loginResponseBean != null) {
                            // Error code "1" means the bind succeeded. After it, the user is
                            // stored, listeners are notified, the push alias is set and the screen
                            // closes.
                            if (loginResponseBean.getErrorCode().equals("1")) {
                                //绑定成功
                                isBindPhoneSuccess = true;
                                // Static flag read by CountOrderActivity, so that screen can tell
                                // a bind happened while it was in the back stack.
                                CountOrderActivity.BindPhone = true;
                                ToastUtil.showLongToast(activity, R.string.bindphone_success);
                                LoginEvent longinEvent = new LoginEvent();
                                EventBus.getDefault().post(longinEvent);
                                JumpEvent jumpEvent = new JumpEvent();
                                EventBus.getDefault().post(jumpEvent);
                                XLog.i("ycc", "DSFLOKb==" + response);
                                SharedPreference.setUserInfo(loginResponseBean.result);
                                SharedPreference.saveType(type);
                                try {
                                    Intent resultIntent = new Intent();
                                    // The result is only delivered to an activity that started
                                    // this one for a result; open() below uses plain
                                    // startActivity.
                                    resultIntent.putExtra("info", loginResponseBean.result);
                                    // 设置结果，并进行传送
                                    setResult(FastLoginActivity.LOGIN_SUCCESS, resultIntent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Posts the user object itself as an event, in addition to the
                                // typed events around it.
                                EventBus.getDefault().post(loginResponseBean.result);
                                EventBus.getDefault().post(new OrderEvent(false));
                                UserEvent userEvent = new UserEvent();
                                userEvent.setLogin(true);
                                EventBus.getDefault().post(userEvent);
                                UpdateEvent refreshevent = new UpdateEvent();
                                refreshevent.setType("feedback");
                                EventBus.getDefault().post(refreshevent);
                                ClearMyDataEvent clearMyDataEvent = new ClearMyDataEvent();
                                EventBus.getDefault().post(clearMyDataEvent);
                                /**************************绑定别名***************************/
                                JPushInterface.setAlias(getApplicationContext(),
                                        loginResponseBean.result.getUid(),
                                        new TagAliasCallback() {
                                            @Override
                                            public void gotResult(int i, String s, Set<String> set) {
                                            }
                                        });
                                /**************************绑定别名***************************/
                                activity.finish();
                            } else if (loginResponseBean.getErrorCode().equals("4005")) {//如果是手机号已经被第三方绑定了，提示
                                // "4005" keeps the screen open and shows the dialog, which relies
                                // on mPhone being set before the request was sent.
                                showBindedDialog();
                            } else {
                                // Any other code shows the server's own message text.
                                ToastUtil.showLongToast(activity, loginResponseBean.getErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, Response<LoginResponseBean> response) {
                        // A transport failure is logged and a toast is shown. The waiting
                        // dialog is still closed in onEnd, which runs after both success and
                        // failure.
                        XLog.i("ycc", "RSSB=eee=" + response);
                        ToastUtil.showLongToast(activity, R.string.network_unusable);
                    }

                    @Override
                    public void onEnd(Response<LoginResponseBean> response) {
                        // Runs after both success and failure, so the waiting dialog opened in
                        // onStart is always dismissed.
                        mDialogUtil.dismiss();
                    }
                });
                // Assigned before sending so the dialog's login label and the saved login phone
                // use the number that was actually submitted.
                mPhone = mobleSrt;
                if (accountInfoBean != null) {
                    // The phone number is passed in two positions of Param; the third-party
                    // identity fields all come from accountInfoBean. Without it, no request is
                    // made and no message is shown.
                    request.setHttpBody(new JsonBody(new BindPhoneRequestBean(accessToken, new BindPhoneRequestBean.Param(authCodeStr, pwStr, mobleSrt, mobleSrt, accountInfoBean.uid, accountInfoBean.thirdOpenid, accountInfoBean.thirdImg, accountInfoBean.platType, accountInfoBean.thirdType, accountInfoBean.nickName, accountInfoBean.gender))));
                    LiteHttpUtils.getInstance().executeAsync(request);
                }
                break;

        }
    }

    /**
     * Helper that starts an activity class by name; used only for the "have an account" link.
     */
    public void startActivity(Context context, Class cls) {
        startActivity(new Intent(context, cls));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    PhoneBindedDialog phoneBindedDialog;

    /**
     * A new dialog is built on each "4005" response and kept in the field, replacing any earlier
     * one.
     */
    private void showBindedDialog() {
        phoneBindedDialog = new PhoneBindedDialog(activity);
        phoneBindedDialog.setDialogInterface(new PhoneBindedDialog.DialogInterface() {
            @Override
            public void toKefu() {
                // Opens the dialer with this fixed number through call().
                call("13000000000");
            }

            @Override
            public void toLogin() {
                // Hands the submitted phone to LoginActivity before opening it, then closes this
                // screen.
                LoginActivity.saveLastLoginPhone(activity, mPhone);
                LoginActivity.open(activity, LoginActivity.class);
                finish();
            }
        });
        phoneBindedDialog.show();
        // The login button text is set after show(), using mPhone, for example "直接登录" followed by
        // the number that was sent.
        phoneBindedDialog.setTv_Login("直接登录" + mPhone);
    }

    /**
     * Empty until the first confirm attempt that reaches the request step.
     */
    String mPhone = "";

    /**
     * 打开拨号界面
     *
     * @param phoneNum 电话号码
     */
    private void call(String phoneNum) {
        try {
            // ACTION_DIAL only fills in the dialer and does not place the call. Failures such as a
            // missing dialer app are caught and printed.
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + phoneNum));
            // A new-task flag on an intent started from an activity does not change the result
            // here; the dialer opens on top as usual.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final int AUTH_CODE = 101;

    /**
     * Entry point for this screen. The extra keys "accountInfoBean" and "type" must match those
     * read in onCreate, or the bind request is never sent.
     */
    public static void open(Activity activity, AccountInfoBean infoBean, int type) {
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        intent.putExtra("accountInfoBean", infoBean);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * 显示验证码发送中的进度框
     */
    public void showCodeSendingDialog(String msg) {
        // Created lazily once and then reused; the message is replaced on every call, and the user
        // can cancel the dialog with back.
        if (mProgressDialog_VeriCode == null) {
            mProgressDialog_VeriCode = new ProgressDialog(this);
            mProgressDialog_VeriCode.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog_VeriCode.setMessage(msg);
        mProgressDialog_VeriCode.setCancelable(true);
        mProgressDialog_VeriCode.show();
    }

    /**
     * 隐藏验证码发送中的进度框
     */
    public void hideCodeSendingDialog() {
        // Safe to call when the dialog was never created or is already hidden, because both cases
        // are skipped.
        if (mProgressDialog_VeriCode != null && mProgressDialog_VeriCode.isShowing()) {
            mProgressDialog_VeriCode.dismiss();
        }
    }
}
