/*
 * Pairs a type name with a selected flag.
 */
package com.jalvino.thailandtong.model.bean.response.ImpressionResponse;

import java.io.Serializable;

/** One selectable description type. */
public class DiscriptionTypeBean implements Serializable {

    private String typename;
    /**
     * Defaults to false, so a new instance starts unselected; nothing here clears other instances
     * when one is selected.
     */
    private boolean select;

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
