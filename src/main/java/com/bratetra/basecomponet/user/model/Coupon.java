/*
 * Keeps the amounts as the raw strings received and adds float getters that parse them on each
 * call. A parse failure becomes 0 instead of an exception, so a malformed or null discount or
 * limit reads as 0.0.
 */
package com.bratetra.basecomponet.user.model;

import java.io.Serializable;

/** A coupon of the user: discount off an order of at least limit_price; status 1 = usable now. */
public class Coupon implements Serializable {
    private int id;
    private String name;
    private String discount;
    private String limit_price;
    private int status;
    /**
     * Plain text; nothing in this class parses or compares it against the current time.
     */
    private String end_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public float getFloatDiscount() {
        return toFloat(discount);
    }

    public String getLimit_price() {
        return limit_price;
    }

    public void setLimit_price(String limit_price) {
        this.limit_price = limit_price;
    }

    public float getFloatLimit_price() {
        return toFloat(limit_price);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    /**
     * Float.parseFloat throws on null and on non-numeric text, and both cases land in the catch:
     * "12.5" gives 12.5f, while "abc" or null gives 0.
     */
    private static float toFloat(String s) {
        try {
            return Float.parseFloat(s);
        } catch (Exception e) {
            return 0;
        }
    }
}
