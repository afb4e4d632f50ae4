/*
 * Fetches a scenic's extra pictures from the server and hands the response to an IPic callback.
 * The caller sets the callback with setiPic, then calls getScenicInfo with an id. When offline the
 * request is skipped and a toast is shown; failures never reach the callback.
 */
package com.jalvino.thailandtong.presenter.scenic;

import android.app.Activity;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.MorepicResponse;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;
import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;
import com.bratetra.basecomponet.common.utils.NetUtils;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;

public class PictureGridManager {
    /**
     * Must be set before a successful reply arrives, because onSuccess calls it without a null
     * check.
     */
    IPic iPic;
    private String id;
    private Activity activity;

    public PictureGridManager(Activity activity, String id) {
        this.activity = activity;
        this.id = id;
    }

    /**
     * 网络获取更多图片
     */
    public void getScenicInfo(String id) {
        // Returns before any request is built, so the callback never fires while offline.
        if (!NetUtils.isConnected()) {
            ToastUtil.showLongToast(activity, R.string.network_unusable);
            return;
        }
        BaseRequestBean baseRequest = new BaseRequestBean();
        // The id is appended to the query string as given; for example, id "12" produces "?id=12"
        // after the base URL.
        String url = APIURL.URL_MORE_PIC()+"?id="+id;
        JsonAbsRequest<MorepicResponse> request = new JsonAbsRequest<MorepicResponse>(url, baseRequest) {
        };
        request.setHttpListener(new HttpListener<MorepicResponse>() {

            @Override
            public void onSuccess(MorepicResponse data, Response<MorepicResponse> response) {
                super.onSuccess(data, response);
                // Every successful reply is passed on unchanged; checking its content is left to
                // the callback.
                iPic.onSuccess(data);
            }

            @Override
            public void onFailure(HttpException e, Response<MorepicResponse> response) {
                super.onFailure(e, response);
            }

            @Override
            public void onEnd(Response<MorepicResponse> response) {
                super.onEnd(response);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(request);
    }

    //------------------------------------get set interface-----------------------------------------
    public IPic getiPic() {
        return iPic;
    }

    /**
     * 设置回调接口
     */
    public void setiPic(IPic iPic) {
        this.iPic = iPic;
    }

    /**
     * 网络请求回调接口
     */
    public interface IPic {
        /**
         * 网络请求成功
         */
        void onSuccess(MorepicResponse data);
    }
}
