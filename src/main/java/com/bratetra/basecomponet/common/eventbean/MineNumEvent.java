/*
 * Refresh request for the Mine page: built empty, then isUpdate and type are set; they read false
 * and null until then.
 */
package com.bratetra.basecomponet.common.eventbean;

/** The counters of the Mine page must be refreshed. */
public class MineNumEvent {
    private boolean isUpdate;
    private String type;

    public MineNumEvent() {
    }

    public boolean getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
