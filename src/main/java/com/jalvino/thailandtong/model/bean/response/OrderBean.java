/*
 * Stores one order: ids, trade number, price and should_pay as floats, pay_status and type
 * strings, validity dates and is_expire as strings, plus a list of ScenicBean objects in obj_info.
 * Three string constants hold the pay codes described beside them. Only accessors are present, so
 * every check on status or expiry happens in callers.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public  class OrderBean implements Serializable {

    public String getIs_museum_online() {
        return is_museum_online;
    }

    public void setIs_museum_online(String is_museum_online) {
        this.is_museum_online = is_museum_online;
    }

    /**
     * 0:未支付
     * 1:已支付
     * 2:已取消
     */
    public final static String NOPAY = "0";
    public final static String HADPAY = "1";
    public final static String HADCANCEL = "2";
    String is_museum_online;

    public String getObj_type() {
        return obj_type;
    }

    public void setObj_type(String obj_type) {
        this.obj_type = obj_type;
    }

    private String obj_type;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public float getShould_pay() {
        return should_pay;
    }

    public void setShould_pay(float should_pay) {
        this.should_pay = should_pay;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String out_trade_no;
    /**
     * float cannot hold most decimal amounts exactly, e.g. 0.1f is stored as a nearby binary
     * value, so sums of should_pay or price can drift by small fractions.
     */
    private float should_pay;
    private String type;
    private String obj_names;

    public String getObj_names() {
        return obj_names;
    }

    public void setObj_names(String obj_names) {
        this.obj_names = obj_names;
    }


    String valid_start_date;

    public String getValid_start_date() {
        return valid_start_date;
    }

    public void setValid_start_date(String valid_start_date) {
        this.valid_start_date = valid_start_date;
    }

    /**
     * id is an int while obj_id is a string; they are separate values.
     */
    private int id;
    private String create_time;

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * String-typed like NOPAY, HADPAY and HADCANCEL, so any comparison with them needs equals; ==
     * compares references.
     */
    private String pay_status;

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    private String telephone;

    public List<ScenicBean> getObj_info() {
        return obj_info;
    }

    public void setObj_info(List<ScenicBean> obj_info) {
        this.obj_info = obj_info;
    }

    /**
     * Starts empty, so getObj_info is non-null until setObj_info receives null.
     */
    private List<ScenicBean> obj_info = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getObj_id() {
        return obj_id;
    }

    public void setObj_id(String obj_id) {
        this.obj_id = obj_id;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getProduct_no() {
        return product_no;
    }

    public void setProduct_no(String product_no) {
        this.product_no = product_no;
    }

    private String obj_id;
    private float price;
    private String product_no;


    /**
     * valid_start_date and valid_end_date are plain strings; any date comparison needs parsing in
     * callers.
     */
    String valid_end_date;

    public String getValid_end_date() {
        return valid_end_date;
    }

    public void setValid_end_date(String valid_end_date) {
        this.valid_end_date = valid_end_date;
    }

    /**
     * A string, not a boolean, so callers test its text; it is null until set.
     */
    String is_expire;

    public String getIs_expire() {
        return is_expire;
    }

    public void setIs_expire(String is_expire) {
        this.is_expire = is_expire;
    }
}
