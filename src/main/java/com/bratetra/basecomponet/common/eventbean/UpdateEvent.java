package com.bratetra.basecomponet.common.eventbean;

/** Some data of the given type ("feedback"...) must be refreshed. */
public class UpdateEvent {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
