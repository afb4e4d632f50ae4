package com.bratetra.basecomponet.common.base;

import android.app.Activity;
import android.content.Context;

import com.bratetra.basecomponet.common.view.base.BaseApplication;

/** Facts about the running app. */
public class AppUtil {
    public static int getVersionCode() {
        Context context = BaseApplication.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /** True when going back from this activity leaves another screen of the app open. */
    public static boolean canExit(Activity activity) {
        for (Activity a : BaseApplication.activityList) {
            if (a != activity && !a.isFinishing()) {
                return true;
            }
        }
        return false;
    }
}
