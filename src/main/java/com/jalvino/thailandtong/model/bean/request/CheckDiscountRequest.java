/*
 * Request carrying the token and the order amount as text, both fixed at construction.
 */
package com.jalvino.thailandtong.model.bean.request;

import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;

/** 按订单金额查询可用优惠券。 */
public class CheckDiscountRequest extends BaseRequestBean {
    private String access_token;
    private String price;

    public CheckDiscountRequest(String access_token, String price) {
        this.access_token = access_token;
        this.price = price;
    }
}
