/*
 * Sends info and error lines to logcat, passing a null message on as the text "null".
 */
package com.bratetra.basecomponet.common.utils.data;

import android.util.Log;

/** Logging. */
public class XLog {
    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
