/*
 * Request to remove cart entries. The constructor joins the id list once into a single string.
 */
package com.jalvino.thailandtong.model.bean.request;

import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;

import java.util.List;

/** 删除购物车条目：cart_ids 为逗号分隔的购物车 id。 */
public class DeleteCartRequest extends BaseRequestBean {
    private String access_token;
    private String cart_ids;

    public DeleteCartRequest(String access_token, List<String> cartIds) {
        this.access_token = access_token;
        StringBuilder sb = new StringBuilder();
        if (cartIds != null) {
            for (String id : cartIds) {
                // A comma goes before every id but the first, so ["3","8"] gives "3,8". A null or
                // empty list gives an empty string.
                if (sb.length() > 0) sb.append(",");
                sb.append(id);
            }
        }
        this.cart_ids = sb.toString();
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getCart_ids() {
        return cart_ids;
    }
}
