/*
 * Both public fetch methods build a URL on URL_BAO_LIST and pass it to load. load runs an async
 * LiteHttp request and, on success, calls the IBaoBeanList listener with the parsed response and a
 * day string. Set the listener before fetching; failures only show a toast and never reach the
 * listener.
 */
package com.jalvino.thailandtong.presenter.scenic;

import android.app.Activity;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.BaoBeanListResponse;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;
import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;

/**
 * 每日一画：按日期（连同前后翻页方向）或按月份取画作列表。回调给出请求的那一天，
 * 调用方据此在结果里找出要显示的画作。
 */
public class BaoManager {
    private Activity activity;
    private IBaoBeanList iBaoBeanList;

    public BaoManager(Activity activity) {
        this.activity = activity;
    }

    public interface IBaoBeanList {
        void onSuccess(BaoBeanListResponse response, String current_day);
    }

    public void setiBaoBeanList(IBaoBeanList iBaoBeanList) {
        this.iBaoBeanList = iBaoBeanList;
    }

    /**
     * @param date        要看的日期（yyyy-MM-dd）
     * @param flag        "pre" 往前翻，"next" 往后翻
     * @param current_day 当前显示的日期
     */
    public void getPaintingList_byDate(String date, String flag, String current_day) {
        // Values are appended as given with no encoding, so they must already be URL-safe.
        String url = APIURL.URL_BAO_LIST() + "?date=" + date + "&flag=" + flag + "&current_day=" + current_day;
        // date, not current_day, is what the callback later receives as current_day.
        load(url, date);
    }

    /** @param month 月份（yyyy-MM） */
    public void getPaintingList_byMonth(String month) {
        // The month string itself is handed to the callback as current_day.
        load(APIURL.URL_BAO_LIST() + "?month=" + month, month);
    }

    private void load(String url, final String day) {
        JsonAbsRequest<BaoBeanListResponse> request = new JsonAbsRequest<BaoBeanListResponse>(url, new BaseRequestBean()) {
        };
        request.setHttpListener(new HttpListener<BaoBeanListResponse>() {
            @Override
            public void onSuccess(BaoBeanListResponse data, Response<BaoBeanListResponse> response) {
                super.onSuccess(data, response);
                // A listener set after the request was sent still gets the result, since the field
                // is read only when the response arrives.
                if (iBaoBeanList != null) {
                    iBaoBeanList.onSuccess(data, day);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<BaoBeanListResponse> response) {
                super.onFailure(e, response);
                // Only a toast is shown; the listener is not called, so callers waiting for
                // onSuccess get nothing.
                ToastUtil.showLongToast(activity, R.string.network_unusable);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(request);
    }
}
