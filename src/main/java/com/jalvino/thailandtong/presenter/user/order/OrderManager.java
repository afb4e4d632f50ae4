/*
 * Fetches the user's orders of one status over the network and passes a successful list to a
 * single registered listener. A caller builds the manager with an activity, sets the listener,
 * then calls getOrder. The request runs asynchronously, so the result arrives later through the
 * listener; failures produce no callback at all.
 */
package com.jalvino.thailandtong.presenter.user.order;

import android.app.Activity;

import com.jalvino.thailandtong.model.bean.request.MyOrderRequest;
import com.jalvino.thailandtong.model.bean.response.OrderListBean;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.presenter.EncryptionManager;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;

/** 取某一类订单的第一页（pay_status 同订单页的类型），成功后回调。 */
public class OrderManager {
    private Activity activity;
    private Listener listener;

    public OrderManager(Activity activity) {
        this.activity = activity;
    }

    public interface Listener {
        void onSuccess(OrderListBean bean);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void getOrder(String type) {
        // Always asks for page 1 with 20 rows, using the current access token and the given status
        // string.
        MyOrderRequest request = new MyOrderRequest(EncryptionManager.getAccessToken(), type, 1, 20);
        // The empty braces create an anonymous subclass, which keeps OrderListBean in its generic
        // superclass type at runtime.
        JsonAbsRequest<OrderListBean> jsonRequest = new JsonAbsRequest<OrderListBean>(APIURL.URL_MYORDER(), request) {
        };
        jsonRequest.setHttpListener(new HttpListener<OrderListBean>() {
            @Override
            public void onSuccess(OrderListBean data, Response<OrderListBean> response) {
                super.onSuccess(data, response);
                // Only a non-null body whose error code is the string "1" reaches the listener;
                // the field is read at reply time, so a listener set after getOrder but before the
                // reply still gets called.
                if (data != null && "1".equals(data.getErrorCode()) && listener != null) {
                    listener.onSuccess(data);
                }
            }
        });
        LiteHttpUtils.getInstance().executeAsync(jsonRequest);
    }
}
