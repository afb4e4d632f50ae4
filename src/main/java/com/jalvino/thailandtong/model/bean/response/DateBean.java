/*
 * Holds one day's description as seven Strings: the day, weekday, solar and lunar dates, and
 * current, previous and next day values. Every value is stored exactly as set; nothing here parses
 * them or checks that pre_day, current_day and next_day agree, so callers that need dates must
 * parse and compare them themselves.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

public class DateBean implements Serializable {
    private String day;
    private String week;
    private String solar;
    private String lunar;
    /**
     * Separate from day; the two are set independently.
     */
    private String current_day;
    private String pre_day;
    private String next_day;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getSolar() {
        return solar;
    }

    public void setSolar(String solar) {
        this.solar = solar;
    }

    public String getLunar() {
        return lunar;
    }

    public void setLunar(String lunar) {
        this.lunar = lunar;
    }

    public String getCurrent_day() {
        return current_day;
    }

    public void setCurrent_day(String current_day) {
        this.current_day = current_day;
    }

    public String getPre_day() {
        return pre_day;
    }

    public void setPre_day(String pre_day) {
        this.pre_day = pre_day;
    }

    public String getNext_day() {
        return next_day;
    }

    public void setNext_day(String next_day) {
        this.next_day = next_day;
    }
}
