/*
 * Event asking for an action on a named screen. type and activity are fixed by the constructor;
 * the two params are optional, set afterwards, and null otherwise.
 */
package com.bratetra.basecomponet.common.eventbean;

/** Asks the host to act on a screen, e.g. ("open", "LoginActivity"); param1/param2 carry its data. */
public class ActivityEvent {
    private String type;
    private String activity;
    private String param1;
    private String param2;

    public ActivityEvent(String type, String activity) {
        this.type = type;
        this.activity = activity;
    }

    public String getType() {
        return type;
    }

    public String getActivity() {
        return activity;
    }

    /**
     * Returns the same field as getActivity.
     */
    public String getName() {
        return activity;
    }

    public String getParam1() {
        return param1;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public String getParam2() {
        return param2;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }
}
