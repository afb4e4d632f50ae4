/*
 * Hides an activity's soft keyboard through the InputMethodManager system service, which needs a
 * window token. hideSystemKeyBoard takes the token from the focused view, or else from the decor
 * view. closeKeyboardForcely always uses the decor view and passes HIDE_NOT_ALWAYS. Both methods
 * return quietly on a null activity or a missing service.
 */
package com.bratetra.basecomponet.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Soft keyboard. */
public class KeyBoardUtil {
    public KeyBoardUtil() {
    }

    /** Hides the keyboard of the focused view, if shown. */
    public static void hideSystemKeyBoard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With no focused view the decor view still gives the window's token, so the hide
            // request is still sent.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Closes the keyboard even when no view holds the focus any more. */
    public static void closeKeyboardForcely(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
