/*
 * Converts density-independent sizes to pixels and returns the display metrics, both read from the
 * context's resources.
 */
package com.bratetra.basecomponet.common.base;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/** Screen sizes. */
public class MyUtils {
    /**
     * Scales by the screen density, so 10 dp on a screen with density 2.0 gives 20.0 px.
     */
    public static float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static DisplayMetrics getScreenMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
