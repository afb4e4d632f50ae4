/*
 * Holds one course order as thirteen String fields, covering the ordered object, its price,
 * payment and course status, a group-buy link, a telephone and the order date. Nothing here
 * converts, validates or relates the values, so callers parse whatever they need.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

public class CourseOrderBean implements Serializable {
    private String id;
    /**
     * Separate from id; the two are set and read independently and nothing here links them.
     */
    private String obj_id;
    private String obj_names;
    private String cover_img;
    private String product_no;
    private String price_type;
    /**
     * A String, so any arithmetic needs parsing first, e.g. new BigDecimal("9.90") gives 9.90,
     * while a null or non-numeric value makes that constructor throw.
     */
    private String pay_price;
    private String pay_status;
    private String course_status;
    /**
     * Flag-like value kept as text, so a check must compare strings rather than test a boolean;
     * calling equals on a literal with getHas_groupon() as the argument returns false for null
     * instead of throwing.
     */
    private String has_groupon;
    private String groupon_id;
    private String telephone;
    /**
     * Kept as raw text; no date parsing or format check happens here.
     */
    private String cdate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getObj_id() {
        return obj_id;
    }

    public void setObj_id(String obj_id) {
        this.obj_id = obj_id;
    }

    public String getObj_names() {
        return obj_names;
    }

    public void setObj_names(String obj_names) {
        this.obj_names = obj_names;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public String getProduct_no() {
        return product_no;
    }

    public void setProduct_no(String product_no) {
        this.product_no = product_no;
    }

    public String getPrice_type() {
        return price_type;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getCourse_status() {
        return course_status;
    }

    public void setCourse_status(String course_status) {
        this.course_status = course_status;
    }

    public String getHas_groupon() {
        return has_groupon;
    }

    public void setHas_groupon(String has_groupon) {
        this.has_groupon = has_groupon;
    }

    public String getGroupon_id() {
        return groupon_id;
    }

    public void setGroupon_id(String groupon_id) {
        this.groupon_id = groupon_id;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getCdate() {
        return cdate;
    }

    public void setCdate(String cdate) {
        this.cdate = cdate;
    }
}
