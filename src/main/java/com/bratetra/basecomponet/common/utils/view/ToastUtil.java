/*
 * Shows long or short toasts; every path ends in show. show does nothing for a null context or an
 * empty text, and it uses the application context so the toast keeps no reference to an activity.
 */
package com.bratetra.basecomponet.common.utils.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/** Toasts. */
public class ToastUtil {
    public static void showLongToast(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    public static void showLongToast(Context context, int resId) {
        // Checked here because getString needs the context before show can test it.
        if (context != null) {
            show(context, context.getString(resId), Toast.LENGTH_LONG);
        }
    }

    public static void showTextToas(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    private static void show(Context context, String text, int duration) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), text, duration).show();
    }
}
