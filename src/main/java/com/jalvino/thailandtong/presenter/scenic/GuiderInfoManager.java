/*
 * Fetches one page of a guide's home data and passes it to IGuiderHome. getGuiderInfo puts the
 * guide uid and paging into the query string and sends the request asynchronously. It shows the
 * app's own LoadingDialog when the request starts and dismisses it in onEnd. When offline it shows
 * a toast and returns without sending anything or calling back.
 */
package com.jalvino.thailandtong.presenter.scenic;

import android.app.Activity;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.GuiderHomeResponse;
import com.jalvino.thailandtong.view.widget.customdialog.LoadingDialog;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.AbstractRequest;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;
import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;
import com.bratetra.basecomponet.common.utils.NetUtils;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;

public class GuiderInfoManager {
    private Activity activity;
    public GuiderInfoManager(Activity activity) {
        this.activity = activity;
    }

    public void getGuiderInfo(String guiderUid, int page, int pageSize) {
        if (!NetUtils.isConnected()) {
            ToastUtil.showLongToast(activity, R.string.network_unusable);
            return;
        }
        BaseRequestBean param = new BaseRequestBean();

        // Values go in as given; uid "u1", page 2 and pageSize 10 give
        // "?guider_uid=u1&page=2&page_size=10".
        String url = APIURL.URL_GUIDER_HOME() + "?guider_uid=" + guiderUid + "&page=" + page + "&page_size="+pageSize;
        JsonAbsRequest<GuiderHomeResponse> request =
                new JsonAbsRequest<GuiderHomeResponse>(url, param) {};
        request.setHttpListener(new HttpListener<GuiderHomeResponse>() {

            @Override
            public void onSuccess(GuiderHomeResponse data, Response<GuiderHomeResponse> response) {
                super.onSuccess(data, response);


                // iGuiderHome must be set before the response arrives.
                iGuiderHome.onSuccess(data);
            }

            @Override
            public void onStart(AbstractRequest<GuiderHomeResponse> request) {
                super.onStart(request);
                LoadingDialog.DShow(activity);
            }

            @Override
            public void onFailure(HttpException e, Response<GuiderHomeResponse> response) {
                // A failure makes no callback. The dialog is still closed by onEnd.
                super.onFailure(e, response);
            }

            @Override
            public void onEnd(Response<GuiderHomeResponse> response) {
                super.onEnd(response);
                LoadingDialog.DDismiss();
            }
        });
        LiteHttpUtils.getInstance().executeAsync(request);
    }


    /**
     * Set through setiGuiderHome and called only when a request succeeds.
     */
    private IGuiderHome iGuiderHome;
    public IGuiderHome getiGuiderHome() {
        return iGuiderHome;
    }
    public void setiGuiderHome(IGuiderHome iGuiderHome) {
        this.iGuiderHome = iGuiderHome;
    }
    public interface IGuiderHome{
        void onSuccess(GuiderHomeResponse guiderHomeResponse);
    }


}
