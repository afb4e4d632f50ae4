/*
 * Scales dp by the screen density and rounds: 10 dp at density 1.5 gives (int) 15.5, which is 15
 * px.
 */
package com.bratetra.basecomponet.common.utils.view;

import android.content.Context;

/** dp to pixels. */
public class DisplayUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
