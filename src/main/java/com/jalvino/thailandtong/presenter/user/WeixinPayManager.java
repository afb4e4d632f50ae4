/*
 * Records the order's extData and pay type in MyApplication statics, then hands the prepared
 * request to the WeChat API.
 */
package com.jalvino.thailandtong.presenter.user;

import com.jalvino.thailandtong.MyApplication;
import com.jalvino.thailandtong.config.constant.WxPaytype;
import com.tencent.mm.opensdk.modelpay.PayReq;

/** 把服务器返回的预支付参数交给微信客户端，并记下这笔支付的类型与单号。 */
public class WeixinPayManager {

    /** @return 微信是否接受了请求（未安装微信时为 false） */
    public boolean sendPayReq(PayReq request, WxPaytype type) {
        // Both statics are written before the send attempt, so they stay set even when no API
        // exists or sending fails.
        MyApplication.out_code = request.extData;
        MyApplication.wx_paytype = type;
        return MyApplication.getApi() != null && MyApplication.getApi().sendReq(request);
    }
}
