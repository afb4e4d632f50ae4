/*
 * Order-list query fixed entirely by its one constructor. It has no setters, so the token,
 * pay_status and paging cannot be changed from outside after it is built.
 */
package com.jalvino.thailandtong.model.bean.request;

import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;

/** 我的订单：pay_status 为订单类型，分页。 */
public class MyOrderRequest extends BaseRequestBean {
    private String access_token;
    private String pay_status;
    private int page;
    private int page_size;

    public MyOrderRequest(String access_token, String pay_status, int page, int page_size) {
        this.access_token = access_token;
        this.pay_status = pay_status;
        this.page = page;
        this.page_size = page_size;
    }
}
