/*
 * Stores a few unrelated values in one private preferences file: the phone number used for WeChat
 * Pay and the show/hide flags for two home-screen red dots. Each accessor reopens the file through
 * sp(). Every write uses apply(), which saves asynchronously.
 */
package com.jalvino.thailandtong.component.utils.data;

import android.content.Context;
import android.content.SharedPreferences;

/** 零散的本地设置：微信支付手机号、首页功能入口的红点。 */
public class SPUtil {
    private static final String NAME = "sp_util";
    private static final String KEY_WX_PAY_PHONE = "wx_pay_phone";
    private static final String KEY_PLANT_RED_DOT = "show_plant_red_dot";
    private static final String KEY_AI_RED_DOT = "show_ai_red_dot";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getWXPayPhone(Context context) {
        // Returns an empty string, not null, when no phone has been saved.
        return sp(context).getString(KEY_WX_PAY_PHONE, "");
    }

    public static void saveWXPayPhone(Context context, String phone) {
        sp(context).edit().putString(KEY_WX_PAY_PHONE, phone).apply();
    }

    /** 未点过之前显示红点。 */
    public static boolean getShowPlantRedDot(Context context) {
        // Defaults to true, so the dot shows until savePlantRedDot(context, false) is called.
        return sp(context).getBoolean(KEY_PLANT_RED_DOT, true);
    }

    public static void savePlantRedDot(Context context, boolean show) {
        sp(context).edit().putBoolean(KEY_PLANT_RED_DOT, show).apply();
    }

    public static void saveAIRedDot(Context context, boolean show) {
        sp(context).edit().putBoolean(KEY_AI_RED_DOT, show).apply();
    }
}
