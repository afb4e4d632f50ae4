package com.bratetra.basecomponet.common.eventbean;

/** A numbered notice (20001 reload impressions, 20003 reload comments) or a new-message badge. */
public class MessageEvent {
    private int eventId;
    private boolean show_red_dot;
    /** 1 message, 2 comment, 3 like, 4 feedback */
    private int badge_loc;

    public MessageEvent() {
    }

    public MessageEvent(int eventId) {
        this.eventId = eventId;
    }

    public int getEventId() {
        return eventId;
    }

    public boolean isShow_red_dot() {
        return show_red_dot;
    }

    public void setShow_red_dot(boolean show_red_dot) {
        this.show_red_dot = show_red_dot;
    }

    public int getBadge_loc() {
        return badge_loc;
    }

    public void setBadge_loc(int badge_loc) {
        this.badge_loc = badge_loc;
    }
}
