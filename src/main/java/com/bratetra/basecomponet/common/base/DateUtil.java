package com.bratetra.basecomponet.common.base;

import java.util.Locale;

/** Time formatting. */
public class DateUtil {
    /** Milliseconds as "mm:ss", or "HH:mm:ss" from one hour on. */
    public static String getHHMMSS(int millis) {
        int seconds = Math.max(millis, 0) / 1000;
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
