// Stand-in for Umeng analytics' MobclickAgent: keeps every logged event in events.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps events in memory, unlike the real agent, which reports them to Umeng; context is ignored.
 */
public class MobclickAgent {
    public static final List<Event> events = Collections.synchronizedList(new ArrayList<Event>());

    public static class Event {
        public final String id;
        public final Map<String, String> params;

        Event(String id, Map<String, String> params) {
            this.id = id;
            this.params = params;
        }

        @Override
        public String toString() {
            return id + (params.isEmpty() ? "" : " " + params);
        }
    }

    public static void onEvent(Context context, String eventId) {
        events.add(new Event(eventId, new HashMap<String, String>()));
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        events.add(new Event(eventId, params == null ? new HashMap<String, String>() : new HashMap<String, String>(params)));
    }
}
