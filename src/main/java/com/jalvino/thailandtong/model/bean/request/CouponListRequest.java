/*
 * Request for the user's coupons, carrying only the token given at construction.
 */
package com.jalvino.thailandtong.model.bean.request;

import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;

/** 我的优惠券列表。 */
public class CouponListRequest extends BaseRequestBean {
    private String access_token;

    public CouponListRequest(String access_token) {
        this.access_token = access_token;
    }
}
