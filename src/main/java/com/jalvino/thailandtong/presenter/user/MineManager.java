/*
 * Fetches the summary figures for the personal page in one asynchronous request and passes them to
 * a single optional Listener. Only responses with error code "1" reach the listener. Other codes
 * go to BaseHttpManager.dealError with the activity, and a null body is ignored.
 */
package com.jalvino.thailandtong.presenter.user;

import android.app.Activity;

import com.jalvino.thailandtong.model.bean.request.ActivityRequest;
import com.jalvino.thailandtong.model.bean.response.MineDataBean;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.presenter.BaseHttpManager;
import com.bratetra.basecomponet.common.presenter.EncryptionManager;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;

/** “我的”页面的数字：钱包余额、优惠券、待支付的景区与课程订单。只回调成功的响应。 */
public class MineManager {
    private Activity activity;
    private Listener listener;

    public MineManager(Activity activity) {
        this.activity = activity;
    }

    public interface Listener {
        void onSuccess(MineDataBean bean);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void getMyPageData() {
        // The access token goes in the request body; the URL carries no parameters.
        JsonAbsRequest<MineDataBean> request = new JsonAbsRequest<MineDataBean>(APIURL.URL_MINE_PAGE_DATA(),
                new ActivityRequest(EncryptionManager.getAccessToken())) {
        };
        request.setHttpListener(new HttpListener<MineDataBean>() {
            @Override
            public void onSuccess(MineDataBean data, Response<MineDataBean> response) {
                super.onSuccess(data, response);
                // A null body ends here with no toast and no callback.
                if (data == null) {
                    return;
                }
                if ("1".equals(data.getErrorCode())) {
                    if (listener != null) {
                        listener.onSuccess(data);
                    }
                } else {
                    BaseHttpManager.dealError(activity, data);
                }
            }
        });
        LiteHttpUtils.getInstance().executeAsync(request);
    }
}
