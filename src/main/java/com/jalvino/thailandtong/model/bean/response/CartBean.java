/*
 * One order item, with both a no-argument and an all-fields constructor. price is kept as a String
 * and is turned into a number only by getFloatPrice.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/** One item of an order being placed. */
public class CartBean implements Serializable {
    private String obj_id;
    private String name;
    private String city_name;
    private String country_name;
    private String intro_pic_id;
    private String price;
    /**
     * An int type code; it is 0 when the bean is built with the empty constructor.
     */
    private int obj_type;
    private String product_no;

    public CartBean() {
    }

    /**
     * Seven Strings and one int in a fixed order, so swapping two String arguments still compiles.
     */
    public CartBean(String obj_id, String name, String city_name, String country_name, String intro_pic_id, String price, int obj_type, String product_no) {
        this.obj_id = obj_id;
        this.name = name;
        this.city_name = city_name;
        this.country_name = country_name;
        this.intro_pic_id = intro_pic_id;
        this.price = price;
        this.obj_type = obj_type;
        this.product_no = product_no;
    }

    /**
     * Parses price and returns 0 on any failure. "12.5" gives 12.5f, while null
     * (NullPointerException) and "abc" (NumberFormatException) both give 0, so a free item and a
     * bad price look the same.
     */
    public float getFloatPrice() {
        try {
            // Float.parseFloat ignores leading and trailing whitespace, so " 3 " parses to 3.0f;
            // "NaN" parses to NaN rather than failing.
            return Float.parseFloat(price);
        } catch (Exception e) {
            return 0;
        }
    }

    public String getObj_id() {
        return obj_id;
    }

    public void setObj_id(String obj_id) {
        this.obj_id = obj_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getIntro_pic_id() {
        return intro_pic_id;
    }

    public void setIntro_pic_id(String intro_pic_id) {
        this.intro_pic_id = intro_pic_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getObj_type() {
        return obj_type;
    }

    public void setObj_type(int obj_type) {
        this.obj_type = obj_type;
    }

    public String getProduct_no() {
        return product_no;
    }

    public void setProduct_no(String product_no) {
        this.product_no = product_no;
    }
}
