/*
 * Fetches city information and the museum home data, and hands the results to caller-set
 * callbacks. getCityInfo first looks up AcacheManager's cache by name and answers from it when an
 * entry exists. Otherwise it requests the city endpoint and caches the bean after a successful
 * response. getFirstEnterInfo sends a NewMuseumListRequest to the museum-type endpoint and reports
 * to IMuseumIndex, passing null on failure. Both callbacks must be set before their method is
 * called.
 */
package com.jalvino.thailandtong.presenter.scenic;

import android.app.Activity;
import android.net.Uri;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.request.NewMuseumListRequest;
import com.jalvino.thailandtong.model.bean.response.MuseumListResponse;
import com.jalvino.thailandtong.presenter.Interface.IGetData;
import com.jalvino.thailandtong.presenter.base.AcacheManager;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;
import com.bratetra.basecomponet.common.bean.response.CityInfoBean;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;
import com.bratetra.basecomponet.common.utils.NetUtils;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;

public class CityManager {

    private Activity activity;

    public CityManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Receives the cached or fetched CityInfoBean through onSuccess, or the HttpException through
     * onFailed. It must be set before getCityInfo.
     */
    private IGetData iGetData;

    public IGetData getiGetData() {
        return iGetData;
    }

    public void setiGetData(IGetData iGetData) {
        this.iGetData = iGetData;
    }

    /**
     * Set through setMuseumIndex and used only by getFirstEnterInfo.
     */
    IMuseumIndex iMuseumIndex;

    /**
     * 城市信息接口
     */
    public void getCityInfo(final String name) {
        //判断手机网络
        final AcacheManager manager = new AcacheManager(activity);
        // The connectivity check only shows a toast. The cache lookup and the request still run
        // while offline.
        if (!NetUtils.isConnected()) {
            ToastUtil.showLongToast(activity, R.string.network_unusable);

        }

        // On a cache hit the cache is read twice, once to test and once to fetch the bean.
        if (manager.getScenicListCity(name) != null) {
            CityInfoBean cityInfoBean = manager.getScenicListCity(name);
            iGetData.onSuccess(cityInfoBean);

        } else {
            String city_url = APIURL.URL_GET_CITY_INFO();
            // An empty name sends the bare endpoint with no query. A non-empty name is
            // percent-encoded, so "Chiang Mai" becomes "?name=Chiang%20Mai".
            if (name.length() > 0) {
                city_url = city_url + "?name=" + Uri.encode(name);
            }
            JsonAbsRequest<CityInfoBean> request = new JsonAbsRequest<CityInfoBean>(city_url) {

            };
            request.setHttpListener(new HttpListener<CityInfoBean>() {

                @Override
                public void onSuccess(CityInfoBean data, Response<CityInfoBean> response) {
                    super.onSuccess(data, response);
                    // The listener is notified first, then the response is cached under name. The
                    // next call with the same name is answered from the cache without a request. A
                    // failed request is not cached and goes to onFailed.
                    iGetData.onSuccess(data);

                    manager.setScenicList(name, data);

                }

                @Override
                public void onFailure(HttpException e, Response<CityInfoBean> response) {
                    super.onFailure(e, response);
                    iGetData.onFailed(e);
                }

                @Override
                public void onEnd(Response<CityInfoBean> response) {
                    super.onEnd(response);
                }
            });
            LiteHttpUtils.getInstance().executeAsync(request);
        }
    }

    /**
     * 博物馆首页的接口
     */
    public void getFirstEnterInfo() {
        //判断手机网络
        if (!NetUtils.isConnected()) {
            // As in getCityInfo, the toast does not stop the request from being built and sent.
            ToastUtil.showLongToast(activity, R.string.network_unusable);

        }
        String url = APIURL.URL_MUSEUM_TYPE();
        // The request bean is serialised as the request parameters. No page or filter values are
        // set on it here.
        NewMuseumListRequest muserumListRequest = new NewMuseumListRequest();
        JsonAbsRequest<MuseumListResponse> request = new JsonAbsRequest<MuseumListResponse>(url, muserumListRequest) {

        };
        request.setHttpListener(new HttpListener<MuseumListResponse>() {
            @Override
            public void onSuccess(MuseumListResponse data, Response<MuseumListResponse> response) {
                super.onSuccess(data, response);
                // Successful responses reach iMuseumIndex; a failure reaches it as null.
                iMuseumIndex.onSuccess(data);

            }

            @Override
            public void onFailure(HttpException e, Response<MuseumListResponse> response) {
                super.onFailure(e, response);
                iMuseumIndex.onSuccess(null);
            }

            @Override
            public void onEnd(Response<MuseumListResponse> response) {
                super.onEnd(response);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(request);
    }


    public void setMuseumIndex(IMuseumIndex museumIndex) {
        iMuseumIndex = museumIndex;
    }

    /**
     * 博物馆首页接口回调
     */
    public interface IMuseumIndex {
        void onSuccess(MuseumListResponse museumListResponse);
    }
}
