/*
 * Runs a keyword search in one asynchronous request and forwards whatever comes back to a single
 * Listener. The keyword travels in the request body, while the optional entry marker is added to
 * the URL as a query parameter. Server errors are shown as a toast but still reach the listener,
 * so the listener must check the error code itself and accept null.
 */
package com.jalvino.thailandtong.presenter.scenic;

import android.app.Activity;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.request.SearchHintsRequestBean;
import com.jalvino.thailandtong.model.bean.response.SearchResultResponse;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** 综合搜索（国家、城市、景区、FM、视频、博物馆、课程）；失败时回调 null。 */
public class SearchManager {
    private Activity activity;
    private Listener listener;

    public SearchManager(Activity activity) {
        this.activity = activity;
    }

    public interface Listener {
        void onSuccess(SearchResultResponse response);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** @param from 搜索入口，可为 null */
    public void search(String keyword, String from) {
        String url = APIURL.URL_SEARCH();
        // A null or empty marker adds nothing. If encoding throws, the URL stays without the from
        // parameter, because the exception comes before the concatenation.
        if (from != null && !from.equals("")) {
            try {
                url += "?from=" + URLEncoder.encode(from, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        JsonAbsRequest<SearchResultResponse> request = new JsonAbsRequest<SearchResultResponse>(url, new SearchHintsRequestBean(keyword)) {
        };
        request.setHttpListener(new HttpListener<SearchResultResponse>() {
            @Override
            public void onSuccess(SearchResultResponse data, Response<SearchResultResponse> response) {
                super.onSuccess(data, response);
                // Any code other than "1" is treated as an error and its message is toasted. The
                // same data is still passed on below, and a null body reaches the listener as null
                // without a toast.
                if (data != null && !"1".equals(data.getErrorCode())) {
                    ToastUtil.showLongToast(activity, data.getErrorMsg());
                }
                if (listener != null) {
                    listener.onSuccess(data);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<SearchResultResponse> response) {
                super.onFailure(e, response);
                ToastUtil.showLongToast(activity, R.string.network_unusable);
                if (listener != null) {
                    listener.onSuccess(null);
                }
            }
        });
        LiteHttpUtils.getInstance().executeAsync(request);
    }
}
