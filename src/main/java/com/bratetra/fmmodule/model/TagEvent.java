package com.bratetra.fmmodule.model;

/** Asks the main screen to switch to an FM tab (type 4 audios, 5 videos). */
public class TagEvent {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
