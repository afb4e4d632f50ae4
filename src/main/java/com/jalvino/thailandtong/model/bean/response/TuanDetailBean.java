package com.jalvino.thailandtong.model.bean.response;

/** A course as its detail and group pages show it (and as listed in the user's collection): the list fields plus these. */
public class TuanDetailBean extends HotCourseBean {

    private String intro;

    private String teacher;

    private String groupon_price;

    private int groupon_size;

    /** 1 when this user has bought the course. */
    private int has_pay;

    public String getIntro() {
        return intro;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getGroupon_price() {
        return groupon_price;
    }

    public int getGroupon_size() {
        return groupon_size;
    }

    public int getHas_pay() {
        return has_pay;
    }
}
