/*
 * Fetches the user's coupon list and asks the server to grant a coupon. Both requests are
 * asynchronous and carry the access token read from EncryptionManager in a CouponListRequest. The
 * list result reaches the ICouponList only on success code "1" with at least one coupon. A granted
 * coupon shows the server's message and posts a RefreshCouponEvent on the default EventBus so
 * subscribers reload their data.
 */
package com.jalvino.thailandtong.presenter.user;

import android.app.Activity;

import com.jalvino.thailandtong.config.event.RefreshCouponEvent;
import com.jalvino.thailandtong.model.bean.request.CouponListRequest;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.presenter.BaseHttpManager;
import com.bratetra.basecomponet.common.presenter.EncryptionManager;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;
import com.bratetra.basecomponet.common.utils.data.XLog;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.umeng.BaseResponseBean;
import com.bratetra.basecomponet.user.model.CouponListBean;

import de.greenrobot.event.EventBus;

public class CouponManager {
    private int authCodeTime = 0;
    private Activity activity;
    /**
     * Must be set with setICouponList before a non-empty list arrives, because it is called
     * without a null check.
     */
    private ICouponList iCouponList;

    public CouponManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns the same listener that setICouponList stores.
     */
    public ICouponList getMIMsgCode() {
        return iCouponList;
    }

    public void setICouponList(ICouponList iCouponList) {
        this.iCouponList = iCouponList;
    }

    public interface ICouponList {
        void onSuccess(CouponListBean couponListBean);
    }





    public void getCouponList() {

            String accessToken = EncryptionManager.getAccessToken();
            XLog.i("ycc", "order-token===" + accessToken);
            String url = APIURL.URL_MINE_COUPONLIST();

            CouponListRequest req = new CouponListRequest(accessToken);
            JsonAbsRequest<CouponListBean> jsonRequest = new JsonAbsRequest<CouponListBean>(url,req) {};
            jsonRequest.setHttpListener(new HttpListener<CouponListBean>() {
                @Override
                public void onSuccess(CouponListBean data, Response<CouponListBean> response) {
                    super.onSuccess(data, response);
                    if (data.getErrorCode().equals("1")) {
                        // A missing result, a null coupon list or an empty list calls nothing. The
                        // caller gets no callback and cannot tell "no coupons" apart from a
                        // request still in flight.
                        if(data.getResult()!=null && data.getResult().getCoupon()!=null && data.getResult().getCoupon().size()>=1){
                            iCouponList.onSuccess(data);
                        }
                    } else {//错误处理
                        BaseHttpManager.dealError(activity, data);
                    }
                }

                @Override
                public void onFailure(HttpException e, Response<CouponListBean> response) {
                    super.onFailure(e, response);
                    // A transport failure only goes to the shared error handler, and the listener
                    // is never called.
                    BaseHttpManager.dealErrorResponse(activity, response.toString());
                }

            });
            LiteHttpUtils.getInstance().executeAsync(jsonRequest);


    }
    /**
     * The outer try catches exceptions while the request is built and sent. The inner try in
     * onSuccess catches exceptions while the reply is handled. Both only print the stack trace.
     */
    public void addCoupon() {
           try {
            String accessToken = EncryptionManager.getAccessToken();
            XLog.i("ycc", "order-token===" + accessToken);
            String url = APIURL.URL_GIVE_COUPON();
            CouponListRequest req = new CouponListRequest(accessToken);
            JsonAbsRequest<BaseResponseBean> jsonRequest = new JsonAbsRequest<BaseResponseBean>(url,req) {};
            jsonRequest.setHttpListener(new HttpListener<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean data, Response<BaseResponseBean> response) {
                    super.onSuccess(data, response);
                    try {
                        if (data.getErrorCode().equals("1")) {
                            // On success the server's errorMsg field is shown as the user message.
                            ToastUtil.showLongToast(activity, data.getErrorMsg());
                            //通知卡包，刷新数据
                            RefreshCouponEvent refreshCouponEvent = new RefreshCouponEvent();
                            EventBus.getDefault().post(refreshCouponEvent);
                        } else {//错误处理
                            BaseHttpManager.dealError(activity, data);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(HttpException e, Response<BaseResponseBean> response) {
                    super.onFailure(e, response);
                    BaseHttpManager.dealErrorResponse(activity, response.toString());
                }

            });
            LiteHttpUtils.getInstance().executeAsync(jsonRequest);
            }catch (Exception e){
            e.printStackTrace();
        }

    }
}
