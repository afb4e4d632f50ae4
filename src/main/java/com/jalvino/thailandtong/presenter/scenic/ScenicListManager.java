/*
 * Builds a paged scenic-spot list query from optional filters and sends it asynchronously. Each
 * usable page goes to the registered IGetScenicListData together with the country the caller
 * passed in. The page counter is the only state kept between calls: getScenicListData reads it
 * into the request, and the success path advances it, so callers reset it with setPage before
 * starting a new search. Error paths dismiss the shared LoadingDialog and show a toast instead of
 * calling back.
 */
package com.jalvino.thailandtong.presenter.scenic;

import android.app.Activity;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.request.SenicListRequestBean;
import com.jalvino.thailandtong.model.bean.response.SenicListBean;
import com.jalvino.thailandtong.model.bean.response.SingleCountryBean;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.presenter.EncryptionManager;
import com.bratetra.basecomponet.common.tips.LoadingDialog;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;

/**
 * 景区分页列表：按国家、城市、省或关键词查询。每次成功后页码加一，
 * 所以 setPage(1) 之后的第一个结果到达时 getPage() 为 2。
 */
public class ScenicListManager {
    private Activity activity;
    /**
     * Page sent with the next request; only a response that carries a result moves it forward.
     */
    private int page = 1;
    private int page_size = 20;
    private IGetScenicListData iGetScenicListData;

    public ScenicListManager(Activity activity) {
        this.activity = activity;
    }

    public interface IGetScenicListData {
        void onSuccess(SingleCountryBean country, SenicListBean senicListBean);
    }

    public void setIGetScenicListData(IGetScenicListData iGetScenicListData) {
        this.iGetScenicListData = iGetScenicListData;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage_size() {
        return page_size;
    }

    /**
     * @param country 所属国家，可为 null；id 大于 0 时才作为条件
     * @param cityId  城市 id，0 表示不限
     * @param from    请求来源标记，可为 null
     */
    public void getScenicListData(final SingleCountryBean country, int cityId, String keyword, String from, String province_id) {
        SenicListRequestBean requestBean = new SenicListRequestBean();
        requestBean.setAccess_token(EncryptionManager.getAccessToken());
        requestBean.setRequest_type(SenicListRequestBean.REQUEST_TYPE_NORMAL);
        requestBean.setBanner(SenicListRequestBean.NO_BANNER);
        // Each filter is added only when it means something. A country with id 0 or less, a city
        // id of 0, or an empty province or keyword leaves that field unset, so the server applies
        // no condition for it.
        if (country != null && country.getId() > 0) {
            requestBean.setCountry_id(country.getId());
        }
        if (cityId > 0) {
            requestBean.setCity_id(cityId);
        }
        if (province_id != null && !province_id.equals("")) {
            requestBean.setProvince_id(province_id);
        }
        if (keyword != null && !keyword.equals("")) {
            requestBean.setKeyword(keyword);
        }
        if (from != null) {
            requestBean.setFrom(from);
        }
        requestBean.setPage(page);
        requestBean.setPage_size(page_size);

        // The empty braces make an anonymous subclass, which keeps the SenicListBean type argument
        // available at runtime through its generic superclass.
        JsonAbsRequest<SenicListBean> request = new JsonAbsRequest<SenicListBean>(APIURL.URL_SCENIC_LIST(), requestBean) {
        };
        request.setHttpListener(new HttpListener<SenicListBean>() {
            @Override
            public void onSuccess(SenicListBean data, Response<SenicListBean> response) {
                super.onSuccess(data, response);
                // A null body or a missing result counts as failure: the dialog is closed, the
                // server message is shown if there is one, the callback is skipped, and the page
                // stays unchanged, so the next call asks for the same page again.
                if (data == null || data.getResult() == null) {
                    LoadingDialog.DDismiss();
                    if (data != null && data.getErrorMsg() != null) {
                        ToastUtil.showLongToast(activity, data.getErrorMsg());
                    }
                    return;
                }
                // The counter moves before the callback runs, so listener code that wants the next
                // page can call getScenicListData again without touching it.
                page++;
                if (iGetScenicListData != null) {
                    // The country argument is handed back unchanged, so the listener can tell
                    // which country this page belongs to.
                    iGetScenicListData.onSuccess(country, data);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<SenicListBean> response) {
                super.onFailure(e, response);
                LoadingDialog.DDismiss();
                ToastUtil.showLongToast(activity, R.string.network_unusable);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(request);
    }
}
