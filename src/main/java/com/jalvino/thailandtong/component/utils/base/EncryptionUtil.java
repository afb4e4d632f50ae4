/*
 * Builds an authorization token from the current time, a device identifier and the app version
 * code. getIMEI falls back to the Wi-Fi MAC address when the telephony call throws.
 * getAccreditAuth serializes the three values to JSON with Gson, DES-encrypts that JSON and
 * URL-encodes the result. getLinkedHashMapAuth puts that token under the key AUTH for request
 * parameters, and the token is rebuilt on every call, so its timestamp changes between calls.
 */
package com.jalvino.thailandtong.component.utils.base;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;
import com.jalvino.thailandtong.MyApplication;
import com.jalvino.thailandtong.model.bean.AccreditCode;
import com.bratetra.basecomponet.common.utils.DESUtil;

import java.net.URLEncoder;
import java.util.LinkedHashMap;

public class EncryptionUtil {
    /**
     * 获取设备的IMEI，获取失败时使用MAC地址
     * 需添加权限  <uses-permission android:name="android.permission.READ_PHONE_STATE" />
     *
     * @return String IMEI
     */
    public static String getIMEI() {
        String imei;
        TelephonyManager tm = (TelephonyManager) MyApplication.getContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Only an exception triggers the MAC fallback; a null device id from the telephony service
        // is returned as it is.
        try {
            imei = tm.getDeviceId();
        } catch (Exception e) {
            imei = getLocalMacAddress();
        }
        return imei;
    }

    public static String getLocalMacAddress() {
        WifiManager wifi = (WifiManager) MyApplication.getContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        return info.getMacAddress();
    }

    /**
     * 获取 授权认证码
     * DES加密(时间戳+设备码+应用版本号的JSON)后再URL编码
     *
     * @return 授权认证码
     */
    public static String getAccreditAuth() {
        //获取当前时间戳
        long timeMillis = System.currentTimeMillis();
        //获取设备码
        String imei = getIMEI();
        //获取客户端版本号
        int versionCode = AppUtil.getVersionCode();
        // Timestamp and version are stored as strings; for example, version code 12 becomes "12".
        AccreditCode accreditCode = new AccreditCode(timeMillis + "", imei, versionCode + "");
        String json = new Gson().toJson(accreditCode);
        // If a step throws, the method returns whatever json holds at that moment: the plain JSON
        // when encryption fails, or the encrypted but unencoded text when URL encoding fails.
        try {
            json = new DESUtil().encrypt(json);
            json = URLEncoder.encode(json, "utf-8");
            return json;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public static LinkedHashMap getLinkedHashMapAuth() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // A LinkedHashMap keeps insertion order, so AUTH stays first if callers add more entries.
        params.put("AUTH", EncryptionUtil.getAccreditAuth());
        return params;
    }
}
