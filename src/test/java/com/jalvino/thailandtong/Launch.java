package com.jalvino.thailandtong;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvino.thailandtong.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, like Android's `am start`: starts the API stand-in, then the launcher Activity or the one named by
 * -Dactivity (with -Dextras), performs -Dactions in order and prints what a person sees after each step.
 * Extras: "name=value;..." where value is a string, or name:int=, name:long=, name:bool=,
 * name:json:com.pkg.Bean={...} (a Serializable bean) and name:jsonlist:com.pkg.Bean=[...] (an ArrayList of them).
 * Actions: "click:<id name or text>;type:<id name>:<text>;back;follow".
 * Run with: mvn -q test -Dtest=Launch [-Dactivity=...] [-Dextras=...] [-Dactions=...]
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() throws Exception {
        AppRun.start();
        String name = System.getProperty("activity", "");
        Intent intent = new Intent();
        Class<?> cls = name.isEmpty() ? MainActivity.class : Class.forName(name.contains(".") ? name : "com.jalvino.thailandtong.view.activity." + name);
        intent.setComponent(new ComponentName("com.jalvino.thailandtong", cls.getName()));
        putExtras(intent, System.getProperty("extras", ""));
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
                    v.performClick();
                }
            } else if (parts[0].equals("type")) {
                ((EditText) find(activity, parts[1])).setText(parts.length > 2 ? parts[2] : "");
            } else if (parts[0].equals("back")) {
                activity.onBackPressed();
            } else if (parts[0].equals("follow")) {
                Intent next = shadowOf(activity).peekNextStartedActivity();
                if (next == null) {
                    System.out.println("  nothing was started");
                } else {
                    activity = start(next);
                    continue;
                }
            }
            AppRun.settle();
            print(activity);
        }
    }

    private Activity start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        AppRun.settle();
        print(controller.get());
        return controller.get();
    }

    private void print(Activity activity) {
        System.out.print(AppRun.screen(activity));
        ShadowToast.reset();
        Intent started = shadowOf(activity).peekNextStartedActivity();
        if (started != null) {
            System.out.println("  [started] " + AppRun.describe(started));
        }
        System.out.flush();
    }

    private static View find(Activity activity, String key) {
        int id = activity.getResources().getIdentifier(key, "id", activity.getPackageName());
        View root = activity.getWindow().getDecorView();
        if (id != 0 && root.findViewById(id) != null) {
            return root.findViewById(id);
        }
        ArrayList<View> found = new ArrayList<View>();
        root.findViewsWithText(found, key, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v instanceof TextView && key.contentEquals(((TextView) v).getText()) && v.isShown()) {
                return v;
            }
        }
        return found.isEmpty() ? null : found.get(0);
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
