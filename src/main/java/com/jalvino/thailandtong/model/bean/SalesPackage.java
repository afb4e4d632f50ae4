/*
 * Serializable description of one purchasable package as sent by the server, with plain getters
 * and setters.
 */
package com.jalvino.thailandtong.model.bean;

import java.io.Serializable;

/** 可购买的商品包（国家包、城市包或单个景区）。obj_type：1 景区，2 国家，3 城市。 */
public class SalesPackage implements Serializable {
    private int obj_id;
    /**
     * Type code for obj_id: 1 for a scenic spot, 2 for a country, 3 for a city. obj_id must be
     * read together with it.
     */
    private int obj_type;
    private String product_no;
    private String product_name;
    /**
     * Price is kept as the server's text and must be converted before arithmetic.
     */
    private String price;
    private String description;
    private String pic_url;
    /**
     * Country of the package as an int id, 0 when not set.
     */
    private int country_id;

    public int getObj_id() {
        return obj_id;
    }

    public void setObj_id(int obj_id) {
        this.obj_id = obj_id;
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

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public int getCountry_id() {
        return country_id;
    }

    public void setCountry_id(int country_id) {
        this.country_id = country_id;
    }
}
