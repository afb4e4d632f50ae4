/*
 * Watches a root view's layouts to tell when the soft keyboard opens or closes. When it closes,
 * the view holding focus inside that root loses it.
 */
package com.jalvino.thailandtong.presenter.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 跟踪软键盘的弹出/收起（根布局可见高度变化超过四分之一即视为键盘）。
 * 键盘收起时让当前获得焦点的输入框失去焦点，避免光标停留在已看不见键盘的输入框里。
 */
public class KeyboardViewManager {
    private boolean keyboardShown;

    public void doShowHide(final View rootView) {
        if (rootView == null) {
            return;
        }
        // Each call adds another listener; all of them share the single keyboardShown field.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int screenHeight = rootView.getRootView().getHeight();
                // Example: a root height of 1920 gives a threshold of 480; a visible frame ending
                // at 1200 leaves 720 hidden, so the keyboard counts as shown. A zero height always
                // counts as hidden.
                boolean shown = screenHeight > 0 && screenHeight - r.bottom > screenHeight / 4;
                // Layout passes fire often; only a change of state goes on to the focus handling.
                if (shown == keyboardShown) {
                    return;
                }
                keyboardShown = shown;
                if (!shown) {
                    View focused = rootView.findFocus();
                    if (focused != null) {
                        focused.clearFocus();
                    }
                }
            }
        });
    }
}
