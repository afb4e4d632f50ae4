/*
 * Mutable event asking the main screen to switch tabs. The sender sets a type code and, for
 * destination types, the target's identifiers before posting it.
 */
package com.jalvino.thailandtong.config.event;

/**
 * 请求主界面切换标签页：type 1 FM，2 课程，3 目的地（切换城市），4 精选目的地；
 * 目的地类附带目的地城市 id、标题、层级与省 id。
 */
public class TabClickEvent {
    /**
     * Tab code from 1 to 4 as listed in the class comment. An unset event reads 0, which matches
     * none of them.
     */
    private int type;
    /**
     * The destination fields are null, and level is 0, until the sender sets them.
     */
    private String destination_city_id;
    private String title_name;
    private int level;
    private String province_id;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDestination_city_id() {
        return destination_city_id;
    }

    public void setDestination_city_id(String destination_city_id) {
        this.destination_city_id = destination_city_id;
    }

    public String getTitle_name() {
        return title_name;
    }

    public void setTitle_name(String title_name) {
        this.title_name = title_name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }
}
