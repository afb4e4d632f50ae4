/*
 * Reads the active network from the ConnectivityManager through activeNetwork. activeNetwork
 * yields null for a null context or a missing service, and that null counts as offline: false from
 * isConnected and -1 from getNetype.
 */
package com.bratetra.basecomponet.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bratetra.basecomponet.common.view.base.BaseApplication;

/** Network state. */
public class NetUtils {
    public static boolean isConnected() {
        NetworkInfo info = activeNetwork(BaseApplication.getContext());
        // An active network may still be connecting, so isConnected is checked as well.
        return info != null && info.isConnected();
    }

    /** The ConnectivityManager type of the active network (TYPE_WIFI, TYPE_MOBILE...), -1 when offline. */
    public static int getNetype(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null ? -1 : info.getType();
    }

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
