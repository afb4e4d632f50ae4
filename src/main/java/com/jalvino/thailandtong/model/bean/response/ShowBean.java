/*
 * Holds the four text fields of one show card, each null until its setter runs; the class has no
 * logic beyond getters and setters.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/** An exhibition (show) card. */
public class ShowBean implements Serializable {

    private String name;

    private String main_pic;

    /**
     * Stored as free text; this class does no parsing or formatting of it.
     */
    private String time_desc;

    private String tag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMain_pic() {
        return main_pic;
    }

    public void setMain_pic(String main_pic) {
        this.main_pic = main_pic;
    }

    public String getTime_desc() {
        return time_desc;
    }

    public void setTime_desc(String time_desc) {
        this.time_desc = time_desc;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
