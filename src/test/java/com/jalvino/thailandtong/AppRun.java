package com.jalvino.thailandtong;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;

import com.bratetra.basecomponet.audioPlayer.AudioService;
import com.bratetra.basecomponet.common.config.APIURL;
import com.jalvino.thailandtong.component.service.LocationService;
import com.litesuits.http.LiteHttp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer;
import de.greenrobot.event.EventBus;

import static org.robolectric.Shadows.shadowOf;

/** What tests and the launcher share: the API stand-in, letting the main looper settle, and what a person sees. */
public final class AppRun {

    private static ApiServer server;

    private AppRun() {
    }

    /**
     * The host's part: starts the API server stand-in once per JVM, points the app's API setting at it, and
     * hands bindService callers the app's bound services and lets any audio source play a minute, as Android would.
     */
    public static void start() {
        if (server == null) {
            server = ApiServer.start(0);
        }
        freshEventBus();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        APIURL.HOST = server.baseUrl();
        APIURL.API_IMAGE_HOST = APIURL.HOST + "image/";
        Application app = RuntimeEnvironment.getApplication();
        LocationService service = Robolectric.setupService(LocationService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, LocationService.class),
                new ComponentName(app, LocationService.class), service.onBind(null));
    }

    /** Each test starts with a new default EventBus, as a new app process would, so no earlier screen hears its events. */
    private static void freshEventBus() {
        try {
            java.lang.reflect.Field field = EventBus.class.getDeclaredField("defaultInstance");
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The API server stand-in the app talks to (tests read back what was posted, or mark an order paid). */
    public static ApiServer server() {
        return server;
    }

    /** Runs the main looper until no request or background task is in flight and it stays idle a moment, at most ~10 s. */
    public static void settle() {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 10000;
        while (System.currentTimeMillis() < end) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quietSince = System.currentTimeMillis();
            } else if (LiteHttp.pending() > 0 || backgroundTaskRunning()) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 150) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Whether an AsyncTask's doInBackground runs on some thread (its result then comes back to the main looper). */
    private static boolean backgroundTaskRunning() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getClassName().startsWith("android.os.AsyncTask") && thread.getKey() != Looper.getMainLooper().getThread()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The visible texts of the activity's window as "id_name: text" lines. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<String>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && v.getGlobalVisibleRect(new android.graphics.Rect())) {
            CharSequence t = ((TextView) v).getText();
            CharSequence hint = ((TextView) v).getHint();
            if (t != null && t.length() > 0) {
                out.add(idName(v) + ": " + t);
            } else if (hint != null && hint.length() > 0) {
                out.add(idName(v) + " (hint): " + hint);
            }
        }
        if (v instanceof MapView) {
            for (Marker m : ((MapView) v).getMap().markers) {
                out.add(idName(v) + " [marker]: " + m.getTitle());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    public static String idName(View v) {
        if (v.getId() == View.NO_ID) {
            return "-";
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return String.valueOf(v.getId());
        }
    }

    /** Everything a person would see now, as text, and the audio they hear. */
    public static String screen(Activity activity) {
        StringBuilder sb = new StringBuilder();
        sb.append("== ").append(activity.getClass().getSimpleName()).append(activity.isFinishing() ? " (finishing)" : "").append('\n');
        for (String line : texts(activity.getWindow().getDecorView())) {
            sb.append("  ").append(line).append('\n');
        }
        Dialog dialog = dialog(activity);
        if (dialog != null) {
            sb.append("  [dialog]\n");
            for (String line : texts(dialog.getWindow().getDecorView())) {
                sb.append("    ").append(line).append('\n');
            }
        }
        PopupWindow popup = popup(activity);
        if (popup != null) {
            sb.append("  [popup]\n");
            for (String line : texts(popup.getContentView())) {
                sb.append("    ").append(line).append('\n');
            }
        }
        AudioService.Player player = AudioService.getmMediaPlayer();
        if (player != null && player.isPlaying()) {
            sb.append("  [playing] ").append(player.getExplainAudioBean().getTitle()).append(' ').append(player.getExplainAudioBean().getAudioUrl()).append('\n');
        }
        if (ShadowToast.getLatestToast() != null) {
            sb.append("  [toast] ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return sb.toString();
    }

    /** The latest dialog showing over this screen (made with it as context), else null. */
    public static Dialog dialog(Activity activity) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && d.getWindow() != null && activity(d.getContext()) == activity) {
                return d;
            }
        }
        return null;
    }

    /** The latest popup window when it is showing over this screen, else null. */
    public static PopupWindow popup(Activity activity) {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() && activity(p.getContentView().getContext()) == activity ? p : null;
    }

    private static Context activity(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c;
    }

    public static String describe(Intent intent) {
        StringBuilder sb = new StringBuilder(intent.getComponent() != null ? intent.getComponent().getClassName()
                : intent.getAction() + (intent.getData() != null ? " " + intent.getData() : ""));
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                sb.append(" ").append(key).append("=").append(extras.get(key));
            }
        }
        return sb.toString();
    }
}
