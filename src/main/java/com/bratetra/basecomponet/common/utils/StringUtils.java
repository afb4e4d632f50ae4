/*
 * Looks up a string resource through the application context, so callers need no Context of their
 * own.
 */
package com.bratetra.basecomponet.common.utils;

import com.bratetra.basecomponet.common.view.base.BaseApplication;

/** String resources outside a Context. */
public class StringUtils {
    public static String getString(int resId) {
        return BaseApplication.getContext().getString(resId);
    }
}
