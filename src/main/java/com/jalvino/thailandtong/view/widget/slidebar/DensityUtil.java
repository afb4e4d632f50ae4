package com.jalvino.thailandtong.view.widget.slidebar;

import android.content.res.Resources;

/** dp to pixel conversion with the system display density (no Context needed). */
public class DensityUtil {
    public static int dipToPixels(float dip) {
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
