/*
 * Each check asks the package manager for one fixed package name. Any exception, such as the
 * not-found error for a missing app, counts as not installed.
 */
package com.bratetra.basecomponet.common.utils;

import android.content.Context;

/** Whether the apps the share dialog hands on to are installed. */
public class CheckAppUtil {
    public static boolean isWxInstall(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isWeiboInstall(Context context) {
        return isInstalled(context, "com.sina.weibo");
    }

    public static boolean isQQInstall(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
