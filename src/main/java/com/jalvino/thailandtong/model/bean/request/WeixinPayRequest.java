/*
 * Order request whose Param carries all the payment fields. The outer constructor also lifts
 * Param's access token into the inherited accessToken field. out_trade_no is the one field added
 * afterwards, via setOutTradeNo.
 */
package com.jalvino.thailandtong.model.bean.request;

import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;

/** 景区/国家商品下单（微信、支付宝、钱包），以 JSON 体 {accessToken, param} 提交。 */
public class WeixinPayRequest extends BaseRequestBean {
    private Param param;

    /**
     * Keeps the given Param rather than copying it, so a later setOutTradeNo on that Param shows
     * up in this request.
     */
    public WeixinPayRequest(Param param) {
        this.param = param;
        // param must be non-null, or this dereference throws NullPointerException.
        this.accessToken = param.access_token;
    }

    public static class Param {
        private int pay_type;
        private String access_token;
        private String price;
        private String product_name;
        private String product_no;
        private String order_id;
        private int obj_type;
        private String pic_url;
        private String biz_from;
        private String url;
        /**
         * Null until setOutTradeNo is called; the constructor does not touch it.
         */
        private String out_trade_no;

        public Param(int pay_type, String access_token, String price, String product_name, String product_no,
                     String order_id, int obj_type, String pic_url, String biz_from, String url) {
            this.pay_type = pay_type;
            this.access_token = access_token;
            this.price = price;
            this.product_name = product_name;
            this.product_no = product_no;
            this.order_id = order_id;
            this.obj_type = obj_type;
            this.pic_url = pic_url;
            this.biz_from = biz_from;
            this.url = url;
        }

        public void setOutTradeNo(String outTradeNo) {
            this.out_trade_no = outTradeNo;
        }

        @Override
        public String toString() {
            // Leaves out access_token, pic_url and url. Unset strings print as null; for example,
            // out_trade_no='null' appears before setOutTradeNo is called.
            return "Param{pay_type=" + pay_type + ", price='" + price + "', product_name='" + product_name
                    + "', product_no='" + product_no + "', order_id='" + order_id + "', obj_type=" + obj_type
                    + ", biz_from='" + biz_from + "', out_trade_no='" + out_trade_no + "'}";
        }
    }
}
