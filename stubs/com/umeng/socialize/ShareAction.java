// Stand-in for Umeng's ShareAction: keeps every share in shared and reports it done on the main looper.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareAction {
    public static final List<ShareAction> shared = Collections.synchronizedList(new ArrayList<ShareAction>());
    public SHARE_MEDIA platform;
    public String text;
    public final List<BaseMediaObject> media = new ArrayList<BaseMediaObject>();
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media.add(media);
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Unlike Umeng, no platform is opened: the share is only recorded and, with a callback,
     * success is posted to the main looper.
     */
    public void share() {
        shared.add(this);
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(platform);
                callback.onResult(platform);
            }
        });
    }

    @Override
    public String toString() {
        return "ShareAction{" + platform + ", text=" + text + ", media=" + media + "}";
    }
}
