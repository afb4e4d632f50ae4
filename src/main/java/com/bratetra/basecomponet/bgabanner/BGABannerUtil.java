/*
 * Converts a dp length to whole pixels by display density, truncating any fraction. For example, 8
 * dp at density 1.5 gives 12.
 */
package com.bratetra.basecomponet.bgabanner;

import android.content.Context;
import android.util.TypedValue;

/** Size helpers of the banner. */
public class BGABannerUtil {
    public static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }
}
