package com.bratetra.basecomponet.common.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.bratetra.basecomponet.audioPlayer.audio.AudioEvent;
import com.bratetra.basecomponet.common.eventbean.LoginEvent;
import com.bratetra.basecomponet.common.eventbean.OrderEvent;
import com.bratetra.basecomponet.common.utils.KeyBoardUtil;
import com.bratetra.basecomponet.common.view.base.BaseApplication;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Base of the app's activities: status bar colour, hiding the keyboard on a touch outside an input,
 * the list of open activities, the EventBus subscription of the activity's onEvent* handlers, and
 * hooks through which views and managers living in the activity hear its destruction, orders,
 * logins and audio events.
 */
public class BaseActivity extends AppCompatActivity {
    /** White status bar with dark icons. */
    protected boolean need_bar_white = false;
    /** Green (theme) status bar; set to false before super.onCreate to keep the theme's bar. */
    protected boolean need_bar_green = true;
    /** Hide the soft keyboard when the user touches outside the focused input. */
    protected boolean need_keyboardevent = true;

    private final List<Listener> destroyListeners = new ArrayList<>();
    private final List<EventBusListener> eventBusListeners = new ArrayList<>();
    private ListenerOrderEvent listenerOrderEvent;
    private ListenerLoginAccountInfo listenerLoginAccountInfo;
    private EventRelay eventRelay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.activityList.add(this);
        setStatusBar();
        if (hasEventHandler(getClass()) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (eventRelay != null) {
            EventBus.getDefault().unregister(eventRelay);
        }
        for (Listener l : new ArrayList<>(destroyListeners)) {
            l.onDestroy();
        }
        BaseApplication.activityList.remove(this);
        super.onDestroy();
    }

    private void setStatusBar() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        if (need_bar_white) {
            getWindow().setStatusBarColor(Color.WHITE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else if (need_bar_green) {
            getWindow().setStatusBarColor(Color.parseColor("#2EA05A"));
        }
    }

    static boolean hasEventHandler(Class<?> clazz) {
        for (Method m : clazz.getMethods()) {
            if (m.getName().startsWith("onEvent") && m.getParameterTypes().length == 1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (need_keyboardevent && ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect r = new Rect();
                v.getGlobalVisibleRect(r);
                if (!r.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    KeyBoardUtil.hideSystemKeyBoard(this);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void startActivity(Activity activity, Class<?> clazz) {
        activity.startActivity(new Intent(activity, clazz));
    }

    /** Adds a listener told when this activity is destroyed. */
    public void setListener(Listener listener) {
        destroyListeners.add(listener);
    }

    public void setListenerOrderEvent(ListenerOrderEvent listener) {
        listenerOrderEvent = listener;
        relay();
    }

    public void setListenerLoginAccountInfo(ListenerLoginAccountInfo listener) {
        listenerLoginAccountInfo = listener;
        relay();
    }

    /** Adds a listener given each AudioEvent while this activity lives. */
    public void addEventBusListener(EventBusListener listener) {
        eventBusListeners.add(listener);
        relay();
    }

    private void relay() {
        if (eventRelay == null && !isDestroyed()) {
            eventRelay = new EventRelay(this);
            EventBus.getDefault().register(eventRelay);
        }
    }

    /** Hands the bus events to the activity's listeners (a separate subscriber, so subclass handlers stay untouched). */
    public static class EventRelay {
        private final BaseActivity activity;

        EventRelay(BaseActivity activity) {
            this.activity = activity;
        }

        public void onEventMainThread(OrderEvent event) {
            if (activity.listenerOrderEvent != null) {
                activity.listenerOrderEvent.onEvent(event);
            }
        }

        public void onEventMainThread(LoginEvent event) {
            if (activity.listenerLoginAccountInfo != null) {
                activity.listenerLoginAccountInfo.onEvent();
            }
        }

        public void onEventMainThread(AudioEvent event) {
            for (EventBusListener l : new ArrayList<>(activity.eventBusListeners)) {
                l.onEvent(event);
            }
        }
    }

    public interface Listener {
        void onDestroy();
    }

    public interface ListenerOrderEvent {
        void onEvent(OrderEvent orderEvent);
    }

    public interface ListenerLoginAccountInfo {
        void onEvent();
    }

    public interface EventBusListener {
        void onEvent(Object eventBusData);
    }
}
