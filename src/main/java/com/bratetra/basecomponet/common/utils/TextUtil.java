package com.bratetra.basecomponet.common.utils;

import android.net.Uri;

import java.util.Map;

/** Text helpers for request parameters. */
public class TextUtil {
    /** {a=1, b=x y} -> "a=1&b=x%20y"; null values are left out. */
    public static String mapToString(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(Uri.encode(e.getValue()));
        }
        return sb.toString();
    }
}
