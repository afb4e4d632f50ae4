/*
 * Request holding an access token and goods ids, both fixed at construction and readable through
 * getters. Several ids go in one comma-joined string.
 */
package com.jalvino.thailandtong.model.bean.request;

import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;

/** 加入购物车：goods_id 可为逗号分隔的多个商品 id。 */
public class AddCartRequest extends BaseRequestBean {
    private String access_token;
    private String goods_id;

    public AddCartRequest(String access_token, String goods_id) {
        this.access_token = access_token;
        this.goods_id = goods_id;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getGoods_id() {
        return goods_id;
    }
}
