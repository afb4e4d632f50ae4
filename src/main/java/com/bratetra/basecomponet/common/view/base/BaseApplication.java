package com.bratetra.basecomponet.common.view.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Base Application: app variant flags, the open activities and the application context. */
public class BaseApplication extends Application {
    /** Which variant of the app this build is (3 and 4 are the painting-gallery variants). */
    public static int APP_VEST = 0;
    /** Built for the YingYongBao store (hides the "rate us" entry). */
    public static boolean isYYB = false;
    public static List<Activity> activityList = new ArrayList<>();
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return context;
    }
}
