/*
 * getObj stores the activity and two type codes, and start only shows a toast; payType and
 * openType are just handed back by their getters.
 */
package com.jalvino.thailandtong.presenter.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.bratetra.basecomponet.common.utils.view.ToastUtil;

/**
 * 拉起第三方支付（支付宝）。本构建不含支付宝 SDK，签名订单无法交给支付宝，
 * 因此 start 只提示支付未完成，订单保持未支付。
 */
public class PayBuilder {
    private final Activity activity;
    private final int payType;
    private final int openType;

    private PayBuilder(Activity activity, int payType, int openType) {
        this.activity = activity;
        this.payType = payType;
        this.openType = openType;
    }

    public static PayBuilder getObj(Activity activity, int payType, int openType) {
        return new PayBuilder(activity, payType, openType);
    }

    public int getPayType() {
        return payType;
    }

    public int getOpenType() {
        return openType;
    }

    /** @param orderInfo 服务器签好的订单串 */
    public void start(String orderInfo) {
        // A null or finishing activity returns silently, so no toast is attached to a screen that
        // is going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (TextUtils.isEmpty(orderInfo)) {
            ToastUtil.showLongToast(activity, "支付参数错误，请稍后重试");
            return;
        }
        // Reached for any non-empty orderInfo.
        ToastUtil.showLongToast(activity, "无法连接支付宝，支付未完成");
    }
}
