/*
 * getScenicDetail puts the access token and marker flag in the request bean and the scenic id in
 * the URL. It runs the request async and sends every outcome through finish, which calls onFinish
 * when a listener is set.
 */
package com.jalvino.thailandtong.presenter.scenic;

import android.app.Activity;

import com.jalvino.thailandtong.model.bean.request.ScenicDetailRequestBean;
import com.jalvino.thailandtong.model.bean.response.ScenicDetailResponseBean;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.presenter.EncryptionManager;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;

/** 取景区详情；无论成败都回调 onFinish（失败或出错时参数为 null）。 */
public class ScenicDetailManager {
    private Activity activity;
    private IGetScenicDetail iGetScenicDetail;

    public ScenicDetailManager(Activity activity) {
        this.activity = activity;
    }

    public interface IGetScenicDetail {
        void onFinish(ScenicDetailResponseBean response);
    }

    public void setIGetScenicDetail(IGetScenicDetail iGetScenicDetail) {
        this.iGetScenicDetail = iGetScenicDetail;
    }

    /** @param marker 1 时连同讲解点标记一起返回 */
    public void getScenicDetail(int scenicId, int marker) {
        ScenicDetailRequestBean requestBean = new ScenicDetailRequestBean();
        // The token is read at call time, so a login after this point does not affect a request
        // already in flight.
        requestBean.setAccess_token(EncryptionManager.getAccessToken());
        requestBean.setMarker(marker);
        String url = APIURL.URL_SCENIC_DETAIL() + "?id=" + scenicId;
        JsonAbsRequest<ScenicDetailResponseBean> request = new JsonAbsRequest<ScenicDetailResponseBean>(url, requestBean) {
        };
        request.setHttpListener(new HttpListener<ScenicDetailResponseBean>() {
            @Override
            public void onSuccess(ScenicDetailResponseBean data, Response<ScenicDetailResponseBean> response) {
                super.onSuccess(data, response);
                // Only an error code of exactly "1" counts as success; any other code, including
                // null, shows the server message and is turned into null.
                if (data != null && !"1".equals(data.getErrorCode())) {
                    ToastUtil.showLongToast(activity, data.getErrorMsg());
                    data = null;
                }
                // A null data skips the error check and also reaches finish as null, without a
                // toast.
                finish(data);
            }

            @Override
            public void onFailure(HttpException e, Response<ScenicDetailResponseBean> response) {
                super.onFailure(e, response);
                // This handler shows no toast; it only passes null on.
                finish(null);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(request);
    }

    private void finish(ScenicDetailResponseBean data) {
        // Without a listener the result is discarded.
        if (iGetScenicDetail != null) {
            iGetScenicDetail.onFinish(data);
        }
    }
}
