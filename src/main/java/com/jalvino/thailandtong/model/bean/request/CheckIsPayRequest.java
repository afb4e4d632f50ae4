/*
 * Request carrying only the access token, fixed at construction.
 */
package com.jalvino.thailandtong.model.bean.request;

import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;

/** 查询订单支付状态。 */
public class CheckIsPayRequest extends BaseRequestBean {
    private String access_token;

    public CheckIsPayRequest(String access_token) {
        this.access_token = access_token;
    }
}
