package com.bratetra.basecomponet.umeng;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/** Share statistics: the platform labels and the FM album/audio share event. */
public class ShareEventUtil {
    public static final String TYPE_WECHAT = "wechat";
    public static final String TYPE_WECHAT_MOMENT = "wechat_moments";
    public static final String TYPE_QQ = "qq";
    public static final String TYPE_WEIBO = "weibo";

    /** Records that an FM album or audio ("album"/"audio") was shared to a platform. */
    public static void fmdata(Activity activity, String type, String platform, String title, String url) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("type", type);
        map.put("platform", platform);
        map.put("title", title);
        map.put("url", url);
        MobclickAgent.onEvent(activity, "share_fm_" + type + "_platform", map);
    }
}
