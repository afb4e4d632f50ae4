package com.jalvino.thailandtong;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.net.Uri;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratetra.basecomponet.user.presenter.SmuserManager;
import com.jalvino.thailandtong.view.activity.MainActivity;
import com.jalvino.thailandtong.view.activity.user.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import apiserver.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, like Android's `am start`: starts the API stand-in, then the launcher Activity or the one named by
 * -Dactivity (with -Dextras), performs -Dactions in order and prints what a person sees after each step.
 * Extras: "name=value;..." where value is a string, or name:int=, name:long=, name:bool=,
 * name:json:com.pkg.Bean={...} (a Serializable bean) and name:jsonlist:com.pkg.Bean=[...] (an ArrayList of them).
 * Actions: "click:<id name or text>;type:<id name>:<text>;enter:<id name>;tab:<n>;back;follow"
 * (only shown views: a dialog's or popup's first; a text in a list or grid row taps that row; tab switches the
 * screen's pager to page n; a screen that finishes returns to the one that started it); "code:<id name>:<phone or picture>"
 * types the code the stand-in last sent to that phone or showed in a picture, "tap:<id name>" touches a view that takes
 * touches, not clicks; "pick:<file path>" answers the picture picker the screen opened with that picture, as a file Uri.
 * A permission request, at a screen's start or after an action, is answered as a user who allows it.
 * -Dlocation=<lat>,<lng> is the device's GPS position. -Dinstall=<package,...> installs those apps on the device
 * (com.tencent.mm WeChat, com.sina.weibo Weibo, com.tencent.mobileqq QQ), so a share reaches the share stand-in.
 * -Dlogin=<phone>:<password> logs in through LoginActivity first. -Dqualifiers=<Robolectric qualifiers> sets the screen,
 * for example h2400dp for a taller one whose lower rows are laid out and printed.
 * Run with: mvn -q test -Dtest=Launch [-Dlogin=...] [-Dlocation=...] [-Dinstall=...] [-Dqualifiers=...] [-Dactivity=...] [-Dextras=...] [-Dactions=...]
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /** The Activity the screen last started, which "follow" starts. */
    private Intent lastStarted;
    /** The current screen, and the screens below it, paused, which it returns to (resumed) when it finishes. */
    private ActivityController<? extends Activity> current;
    private final Deque<ActivityController<? extends Activity>> previous = new ArrayDeque<ActivityController<? extends Activity>>();

    @Test
    public void run() throws Exception {
        if (!System.getProperty("qualifiers", "").isEmpty()) {
            RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers"));
        }
        AppRun.start();
        install(System.getProperty("install", ""));
        String name = System.getProperty("activity", "");
        Intent intent = new Intent();
        Class<?> cls = name.isEmpty() ? MainActivity.class : activityClass(name);
        intent.setComponent(new ComponentName("com.jalvino.thailandtong", cls.getName()));
        putExtras(intent, System.getProperty("extras", ""));
        if (!System.getProperty("location", "").isEmpty()) {
            locate(System.getProperty("location").split(","));
        }
        if (!System.getProperty("login", "").isEmpty()) {
            login(System.getProperty("login").split(":", 2));
        }
        Activity activity = start(intent);
        for (String action : System.getProperty("actions", "").split(";")) {
            if (action.trim().isEmpty()) {
                continue;
            }
            System.out.println("-- " + action);
            String[] parts = action.trim().split(":", 3);
            if (parts[0].equals("click")) {
                View v = find(activity, parts[1]);
                if (v == null) {
                    System.out.println("  no view " + parts[1]);
                } else {
                    tap(v);
                }
            } else if (parts[0].equals("tab")) {
                pager(activity.getWindow().getDecorView()).setCurrentItem(Integer.parseInt(parts[1]), false);
            } else if (parts[0].equals("enter")) {
                View v = find(activity, parts[1]);
                v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            } else if (parts[0].equals("type")) {
                ((EditText) find(activity, parts[1])).setText(parts.length > 2 ? parts[2] : "");
            } else if (parts[0].equals("code")) {
                // What a person reads: the last picture code the stand-in showed, or the last SMS it sent to the number.
                for (int i = 0; i < 50 && ApiServer.issued(parts[2]) == null; i++) {
                    AppRun.settle();
                }
                ((EditText) find(activity, parts[1])).setText(ApiServer.issued(parts[2]));
            } else if (parts[0].equals("tap")) {
                View v = find(activity, parts[1]);
                v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
                v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
            } else if (parts[0].equals("pick")) {
                File picture = new File(action.trim().substring("pick:".length()));
                boolean picker = lastStarted != null && (Intent.ACTION_PICK.equals(lastStarted.getAction())
                        || Intent.ACTION_GET_CONTENT.equals(lastStarted.getAction()));
                if (!picker || !picture.isFile()) {
                    System.out.println(picker ? "  no file " + picture : "  no picture picker is open");
                } else {
                    shadowOf(activity).receiveResult(lastStarted, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
                    lastStarted = null;
                }
            } else if (parts[0].equals("back")) {
                activity.onBackPressed();
            } else if (parts[0].equals("follow")) {
                Intent next = lastStarted;
                lastStarted = null;
                if (next == null) {
                    System.out.println("  nothing was started");
                } else {
                    previous.push(current.pause());
                    activity = start(next);
                    continue;
                }
            }
            AppRun.settle();
            allow(activity);
            print(activity);
            if (activity.isFinishing() && !previous.isEmpty()) {
                current = previous.pop().resume();
                activity = current.get();
                AppRun.settle();
                print(activity);
            }
        }
    }

    private Activity start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        current = Robolectric.buildActivity(cls, intent).setup();
        AppRun.settle();
        allow(current.get());
        print(current.get());
        return current.get();
    }

    /** Puts the apps with these package names (comma separated) on the device. */
    public static void install(String packages) {
        for (String pkg : packages.split(",")) {
            if (!pkg.trim().isEmpty()) {
                PackageInfo info = new PackageInfo();
                info.packageName = pkg.trim();
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
            }
        }
    }

    /** Answers the screen's permission request as a user who allows it. */
    public static void allow(Activity activity) {
        Intent asked = shadowOf(activity).peekNextStartedActivity();
        if (asked == null || !"android.content.pm.action.REQUEST_PERMISSIONS".equals(asked.getAction())) {
            return;
        }
        shadowOf(activity).getNextStartedActivity();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        System.out.println("  [permission] allowed " + Arrays.toString(request.requestedPermissions));
        AppRun.settle();
    }

    /** The device's GPS position, as a phone at that place would have it. */
    public static void locate(String[] latLng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(Double.parseDouble(latLng[0]));
        l.setLongitude(Double.parseDouble(latLng[1]));
        l.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(l);
    }

    private void print(Activity activity) {
        System.out.print(AppRun.screen(activity));
        ShadowToast.reset();
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) {
            lastStarted = started;
            System.out.println("  [started] " + AppRun.describe(started));
        }
        System.out.flush();
    }

    /** The screen's first ViewPager (a tap on a tab label scrolls it; here it is switched at once). */
    private static ViewPager pager(View v) {
        if (v instanceof ViewPager) {
            return (ViewPager) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewPager p = pager(((ViewGroup) v).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }

    /** Logs in as a person would: phone and password typed into LoginActivity. */
    private void login(String[] phoneAndPassword) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phoneAndPassword[0]);
        ((EditText) login.findViewById(R.id.et_password)).setText(phoneAndPassword[1]);
        login.findViewById(R.id.tv_login).performClick();
        AppRun.settle();
        System.out.println("-- login " + phoneAndPassword[0] + ": " + (SmuserManager.isLogin() ? "logged in" : AppRun.screen(login)));
    }

    private static Class<?> activityClass(String name) throws ClassNotFoundException {
        try {
            return Class.forName("com.jalvino.thailandtong.view.activity." + name);
        } catch (ClassNotFoundException e) {
            return Class.forName(name);
        }
    }

    /** A shown view by id name or by its text: in the showing dialog first, then the showing popup, then the activity. */
    public static View find(Activity activity, String key) {
        List<View> roots = new ArrayList<View>();
        Dialog dialog = AppRun.dialog(activity);
        if (dialog != null) {
            roots.add(dialog.getWindow().getDecorView());
        }
        PopupWindow popup = AppRun.popup(activity);
        if (popup != null) {
            roots.add(popup.getContentView());
        }
        roots.add(activity.getWindow().getDecorView());
        int id = activity.getResources().getIdentifier(key, "id", activity.getPackageName());
        for (View root : roots) {
            View v = find(root, id, key);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The first shown view below v with that id (when not 0) or showing that text. */
    public static View find(View v, int id, String key) {
        if (!v.isShown()) {
            return null;
        }
        if ((id != 0 ? v.getId() == id : v instanceof TextView && key.contentEquals(((TextView) v).getText())) && besideNone(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), id, key);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether v lies across the screen's width: a pager's other pages lie beside it (content below is scrolled to). */
    private static boolean besideNone(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        int middle = at[0] + v.getWidth() / 2;
        return middle >= 0 && middle < v.getRootView().getWidth();
    }

    /** Taps v as a finger would: its nearest clickable parent, or the list or grid row it lies in (an item click). */
    public static void tap(View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.isClickable()) {
                p.performClick();
                return;
            }
            if (p.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) p.getParent();
                int position = list.getPositionForView(p);
                list.performItemClick(p, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        v.performClick();
    }

    private static void putExtras(Intent intent, String spec) throws ClassNotFoundException {
        for (String item : spec.split(";")) {
            int eq = item.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String[] key = item.substring(0, eq).split(":", 3);
            String value = item.substring(eq + 1);
            String type = key.length > 1 ? key[1] : "str";
            if (type.equals("int")) {
                intent.putExtra(key[0], Integer.parseInt(value));
            } else if (type.equals("long")) {
                intent.putExtra(key[0], Long.parseLong(value));
            } else if (type.equals("bool")) {
                intent.putExtra(key[0], Boolean.parseBoolean(value));
            } else if (type.equals("json")) {
                intent.putExtra(key[0], (Serializable) new Gson().fromJson(value, Class.forName(key[2])));
            } else if (type.equals("jsonlist")) {
                intent.putExtra(key[0], (Serializable) new Gson().fromJson(value, TypeToken.getParameterized(ArrayList.class, Class.forName(key[2])).getType()));
            } else {
                intent.putExtra(key[0], value);
            }
        }
    }
}
