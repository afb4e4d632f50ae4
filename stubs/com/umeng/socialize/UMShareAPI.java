// Stand-in for Umeng's UMShareAPI: third-party sign-in hands back a profile with a token; each request is kept in authRequests.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UMShareAPI {
    public static final int ACTION_GET_PROFILE = 2;
    public static final List<SHARE_MEDIA> authRequests = Collections.synchronizedList(new ArrayList<SHARE_MEDIA>());
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * Unlike Umeng, no platform sign-in happens: a made-up profile with a generated token is
     * posted to the listener, and the activity is ignored.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        authRequests.add(platform);
        if (listener == null) return;
        final String id = platform.name().toLowerCase() + "-" + System.currentTimeMillis();
        final Map<String, String> data = new HashMap<String, String>();
        data.put("uid", id);
        data.put("openid", id);
        data.put("accessToken", "token-" + id);
        data.put("name", platform.name());
        data.put("gender", "男");
        data.put("iconurl", "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, ACTION_GET_PROFILE, data);
            }
        });
    }
}
