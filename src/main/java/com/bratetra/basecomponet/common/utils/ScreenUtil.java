/*
 * Fills a new DisplayMetrics from the activity's default display, giving its pixel size and
 * density; the activity must not be null.
 */
package com.bratetra.basecomponet.common.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/** Screen size of an activity's display. */
public class ScreenUtil {
    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }
}
