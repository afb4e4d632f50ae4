// Stand-in for ImmersionBar: applies status/navigation bar colours and flags to the host window.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {
    private final Activity activity;
    private boolean darkFont;
    private boolean transparentStatusBar;
    private boolean fullScreen;
    private int navigationBarColorRes;
    private View titleBar;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar reset() {
        darkFont = false;
        transparentStatusBar = false;
        fullScreen = false;
        navigationBarColorRes = 0;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        transparentStatusBar = true;
        return this;
    }

    public ImmersionBar fullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public ImmersionBar navigationBarColor(int colorRes) {
        navigationBarColorRes = colorRes;
        return this;
    }

    /** The view that the transparent status bar lies over (null for none): its top padding becomes the status bar's height. */
    public ImmersionBar titleBar(View view) {
        titleBar = view;
        return this;
    }

    public void init() {
        // Below API 23 this stub changes nothing, and above that it only sets window flags and
        // colours, whereas ImmersionBar also handles older Android versions.
        if (activity == null || Build.VERSION.SDK_INT < 23) return;
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (transparentStatusBar) {
            window.setStatusBarColor(Color.TRANSPARENT);
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (fullScreen) flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        if (darkFont) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (navigationBarColorRes != 0) window.setNavigationBarColor(ContextCompat.getColor(activity, navigationBarColorRes));
        window.getDecorView().setSystemUiVisibility(flags);
        if (titleBar == null) return;
        int heightId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (heightId != 0) {
            titleBar.setPadding(titleBar.getPaddingLeft(), activity.getResources().getDimensionPixelSize(heightId),
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
    }
}
