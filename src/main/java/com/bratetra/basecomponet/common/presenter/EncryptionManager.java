/*
 * getAccessToken turns the stored login into a new encrypted token on every call and returns ""
 * whenever a piece is missing or a step fails. getIMEI supplies the device id for it, trying the
 * telephony id, then ANDROID_ID, then a fixed string. Nothing is cached, so each bean or call that
 * asks gets a token stamped with the current second.
 */
package com.bratetra.basecomponet.common.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.bratetra.basecomponet.common.utils.DESUtil;
import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.common.view.base.BaseApplication;
import com.bratetra.basecomponet.user.model.AccessTokenBean;
import com.bratetra.basecomponet.user.model.AccountInfoBean;

/**
 * Access token of the logged-in user: the AccessTokenBean JSON (account, uid, time, IMEI, platform,
 * package, login_token) DES-encrypted by DESUtil; "" when nobody is logged in.
 */
public class EncryptionManager {
    public static String getAccessToken() {
        AccountInfoBean info = SharedPreference.getUserInfo();
        if (TextUtils.isEmpty(info.getUid()) || TextUtils.isEmpty(info.login_token)) {
            return "";
        }
        int uid;
        try {
            // A uid such as "12a", or one above Integer.MAX_VALUE, fails here and yields ""
            // instead of a token.
            uid = Integer.parseInt(info.getUid());
        } catch (NumberFormatException e) {
            return "";
        }
        Context context = BaseApplication.getContext();
        // The time is in seconds: 1,700,000,000,123 ms becomes 1,700,000,000.
        AccessTokenBean bean = new AccessTokenBean(info.account, uid, System.currentTimeMillis() / 1000,
                getIMEI(), "android", context == null ? "" : context.getPackageName(), info.login_token);
        try {
            return new DESUtil().encrypt(bean.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI() {
        Context context = BaseApplication.getContext();
        String id = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId may throw without the phone-state permission. A null context also ends
            // up in this catch, through the NullPointerException.
            id = tm.getDeviceId();
        } catch (Exception e) {
            // no permission or no phone: fall back to the Android id
        }
        if (TextUtils.isEmpty(id) && context != null) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // When both ids are empty the fixed string is returned, so all such devices send the same
        // id.
        return TextUtils.isEmpty(id) ? "000000000000000" : id;
    }
}
