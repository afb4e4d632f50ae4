/*
 * Course payment order filled through setters after construction. Only the access token is taken
 * automatically, from EncryptionManager when the object is built; every other field waits for its
 * setter.
 */
package com.jalvino.thailandtong.model.bean.request;

import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;
import com.bratetra.basecomponet.common.presenter.EncryptionManager;

/** 课程下单支付。 */
public class PayCourseRequest extends BaseRequestBean {
    private String access_token = EncryptionManager.getAccessToken();
    private String phone;
    private String price_type;
    private String product_no;
    /**
     * An int, unlike the String ids, so an unset pay_type reads as 0 rather than null.
     */
    private int pay_type;
    private String order_id;
    private String biz_from;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    public void setProduct_no(String product_no) {
        this.product_no = product_no;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setBiz_from(String biz_from) {
        this.biz_from = biz_from;
    }
}
