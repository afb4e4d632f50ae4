/*
 * Holds one menu entry with four strings (id, ttype, name and title) plus a selected flag. The
 * getters and setters only read and write the fields and add no logic, so any choice between name
 * and title is left to the caller.
 */
package com.jalvino.thailandtong.model.bean.response.ImpressionResponse;

import java.io.Serializable;

/** One sub menu type of a destination menu; shows name, or title when name is null. */
public class TypeSelect implements Serializable {

    private String id;
    private String ttype;
    private String name;
    private String title;
    /**
     * False by default until setSelect(true) is called.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTtype() {
        return ttype;
    }

    public void setTtype(String ttype) {
        this.ttype = ttype;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
