/*
 * Reads the wallet balance and its transaction log, and creates recharge orders that are then
 * handed to a payment app. Each read request sends the access token in its body and passes on only
 * results with error code "1". The recharge flow posts a JSON order and, on success, either starts
 * Alipay through PayBuilder or builds a WeChat PayReq from the returned fields. PayManager.PAYTYPE
 * picks both the payment type written into the order and the branch taken when the reply arrives.
 */
package com.jalvino.thailandtong.presenter.user;

import android.app.Activity;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.config.constant.WxPaytype;
import com.jalvino.thailandtong.model.bean.request.ActivityRequest;
import com.jalvino.thailandtong.model.bean.request.WeixinPayRequest;
import com.jalvino.thailandtong.model.bean.response.PurseBeanResponse;
import com.jalvino.thailandtong.model.bean.response.PurseLogsBean;
import com.jalvino.thailandtong.model.bean.response.WeixinResponse;
import com.jalvino.thailandtong.presenter.pay.PayBuilder;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.request.content.JsonBody;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.presenter.EncryptionManager;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;

/** 钱包：查询余额与充值档位、收支记录；充值下单后按 PayManager.PAYTYPE 交给微信或支付宝。 */
public class WalletManager {
    private final Activity activity;
    private PurseListener purseListener;

    public WalletManager(Activity activity) {
        this.activity = activity;
    }

    public interface PurseListener {
        void onSuccess(PurseBeanResponse purseBeanResponse);
    }

    public void setPurseListener(PurseListener purseListener) {
        this.purseListener = purseListener;
    }

    /** 只回调成功（errorCode "1"）的响应。 */
    public void getPurse() {
        JsonAbsRequest<PurseBeanResponse> request = new JsonAbsRequest<PurseBeanResponse>(APIURL.URL_PURSE(),
                new ActivityRequest(EncryptionManager.getAccessToken())) {
        };
        request.setHttpListener(new HttpListener<PurseBeanResponse>() {
            @Override
            public void onSuccess(PurseBeanResponse data, Response<PurseBeanResponse> response) {
                super.onSuccess(data, response);
                // A null body, an error code or a missing listener all end without a callback or a
                // toast.
                if (data != null && "1".equals(data.getErrorCode()) && purseListener != null) {
                    purseListener.onSuccess(data);
                }
            }
        });
        LiteHttpUtils.getInstance().executeAsync(request);
    }

    public interface PurseLogsListener {
        void onSuccess(PurseLogsBean purseLogsBean);
    }

    /** 钱包收支记录；失败时提示服务器的消息。 */
    public void getPurseLogs(final PurseLogsListener listener) {
        JsonAbsRequest<PurseLogsBean> request = new JsonAbsRequest<PurseLogsBean>(APIURL.URL_PURSE_LOGS(),
                new ActivityRequest(EncryptionManager.getAccessToken())) {
        };
        request.setHttpListener(new HttpListener<PurseLogsBean>() {
            @Override
            public void onSuccess(PurseLogsBean data, Response<PurseLogsBean> response) {
                super.onSuccess(data, response);
                // Success needs code "1" and a result. Any other non-null body shows the server
                // message, and a null body is ignored.
                if (data != null && "1".equals(data.getErrorCode()) && data.getResult() != null) {
                    // The listener is called without a null check, so callers must pass one.
                    listener.onSuccess(data);
                } else if (data != null) {
                    ToastUtil.showLongToast(activity, data.getErrorMsg());
                }
            }
        });
        LiteHttpUtils.getInstance().executeAsync(request);
    }

    /**
     * 钱包充值下单。
     *
     * @param amount     充值金额（元）
     * @param body       订单描述
     * @param product_no 充值档位编号
     */
    public void rechargeAdd(int amount, String body, String orderId, String product_no) {
        // The amount is sent as a decimal string, so 50 becomes "50". The order is tagged
        // "recharge", and the other fixed arguments are passed as they stand.
        WeixinPayRequest.Param param = new WeixinPayRequest.Param(PayManager.PAYTYPE, EncryptionManager.getAccessToken(),
                String.valueOf(amount), body, product_no, orderId, 0, "", "recharge", "");
        JsonAbsRequest<WeixinResponse> request = new JsonAbsRequest<WeixinResponse>(APIURL.URL_RECHARGE_ADD()) {
        };
        request.setMethod(HttpMethods.Post).setHttpBody(new JsonBody(new WeixinPayRequest(param)));
        request.setHttpListener(new HttpListener<WeixinResponse>() {
            @Override
            public void onSuccess(WeixinResponse data, Response<WeixinResponse> response) {
                super.onSuccess(data, response);
                // A null body ends silently; an error code or a missing result shows the server
                // message and starts no payment.
                if (data == null) {
                    return;
                }
                if (!"1".equals(data.getErrorCode()) || data.getResult() == null) {
                    ToastUtil.showLongToast(activity, data.getErrorMsg());
                    return;
                }
                WeixinResponse.Result result = data.getResult();
                ToastUtil.showLongToast(activity, R.string.waiting);
                // For Alipay, only the returned sign string is handed on, to the builder obtained
                // with PayManager.opentype.
                if (PayManager.PAYTYPE == PayManager.PAYTYPE_ALIPAY) {
                    PayBuilder.getObj(activity, PayManager.PAYTYPE_ALIPAY, PayManager.opentype).start(result.getSign());
                    return;
                }
                // For WeChat, each field of the result is copied into the SDK request one to one,
                // and extData carries the order number out_trade_no along with it.
                PayReq req = new PayReq();
                req.appId = result.getAppid();
                req.partnerId = result.getPartnerid();
                req.prepayId = result.getPrepayid();
                req.nonceStr = result.getNoncestr();
                req.timeStamp = result.getTimestamp();
                req.packageValue = result.getPackageX();
                req.sign = result.getSign();
                req.extData = result.getOut_trade_no();
                // A false return from sendPayReq with the RECHARGE type only shows a toast; no
                // retry is made.
                if (!new WeixinPayManager().sendPayReq(req, WxPaytype.RECHARGE)) {
                    ToastUtil.showLongToast(activity, "未能打开微信，充值未完成");
                }
            }

            @Override
            public void onFailure(HttpException e, Response<WeixinResponse> response) {
                super.onFailure(e, response);
                // A network failure shows a toast and starts no payment.
                ToastUtil.showLongToast(activity, R.string.network_unusable);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(request);
    }
}
