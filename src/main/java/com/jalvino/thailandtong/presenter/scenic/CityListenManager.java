/*
 * Loads a city's listen-area list from the server one page at a time for a city, country and
 * category, and passes each result to an ICityListen callback. getData reads the shared page
 * counter page_fromme and puts it into the query string. It sends the request asynchronously
 * through the shared LiteHttp instance, and on success advances the counter and clears loading.
 * Callers read and reset page_fromme and loading through the getters and setters. Every outcome
 * goes to the single onSuccess method, with null standing for no data.
 */
package com.jalvino.thailandtong.presenter.scenic;

import android.app.Activity;

import com.jalvino.thailandtong.R;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;
import com.bratetra.basecomponet.audioPlayer.ListenAreaMainResponse;
import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;
import com.bratetra.basecomponet.common.utils.NetUtils;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;

/**
 * 功能描述：   用于加载听博物场列表
 */

public class CityListenManager {


    private Activity activity;
    ICityListen listener;

    public CityListenManager(Activity context){
        this.activity=context;
    }


    //上次从服务器端请求数据时的页数
    private int page_fromme=1;
    /**
     * getData sets this true and the response handlers clear it. getData never reads it, so it is
     * exposed through isLoading only for callers.
     */
    private boolean loading=false;

    /**
     * Requests one page of 20 items for the given city, country and category. page_fromme is sent
     * as the page number. The listener is called on the early returns, on success and on failure,
     * so it must be set before calling.
     */
    public void getData(String city_id,String country_id,String cate_id){
        // 已经加载完毕
        if(page_fromme == -1) {
            listener.onSuccess(null);
            return;
        }
        // loading is cleared in onSuccess and onFailure. The offline return leaves it
        // true until setLoading is called.
        loading=true;
        if (!NetUtils.isConnected()) {
            ToastUtil.showLongToast(activity, R.string.network_unusable);
            listener.onSuccess(null);
            return;
        }
        // Values go into the query string unchanged. For example, page_fromme 2 gives
        // "...&page=2&page_size=20".
        String url = APIURL.URL_LISTEN_AREA()+"?city_id="+city_id+"&country_id="+country_id+"&cate_id="+cate_id+"&page="+page_fromme+"&page_size=20";
        BaseRequestBean param = new BaseRequestBean();

        JsonAbsRequest<ListenAreaMainResponse> request = new JsonAbsRequest<ListenAreaMainResponse>(url, param) {
        };
        request.setHttpListener(new HttpListener<ListenAreaMainResponse>() {
            @Override
            public void onSuccess(ListenAreaMainResponse data, Response<ListenAreaMainResponse> response) {
                super.onSuccess(data, response);
                // The page advances only on success, so after a failure the next call asks for the
                // same page number again.
                page_fromme++;
                loading=false;

                listener.onSuccess(data);
            }

            @Override
            public void onFailure(HttpException e, Response<ListenAreaMainResponse> response) {
                super.onFailure(e, response);
                loading=false;
                // A failure is reported the same way as the offline and already-finished cases, so
                // the listener cannot tell these apart.
                listener.onSuccess(null);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(request);
    }

    public ICityListen getListener() {
        return listener;
    }

    public void setListener(ICityListen listener) {
        this.listener = listener;
    }

    public int getPage_fromme() {
        return page_fromme;
    }

    /**
     * Setting 1 restarts from the first page. Setting -1 makes getData report null without sending
     * a request.
     */
    public void setPage_fromme(int page_fromme) {
        this.page_fromme = page_fromme;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
    /**
     * Receives the parsed page, or null when there is no data to show.
     */
    public interface ICityListen{
        void onSuccess(ListenAreaMainResponse data);
    }
}
