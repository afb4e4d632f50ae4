/*
 * Requests one page of strategy articles, with the filters encoded into the query string and the
 * access token sent in the request body. The response reaches IStrategyList only when it carries a
 * result. Otherwise the server message or a network toast is shown and nothing is called back, so
 * a caller waiting on the listener gets no signal for failures.
 */
package com.jalvino.thailandtong.presenter.scenic;

import android.app.Activity;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.request.ActivityRequest;
import com.jalvino.thailandtong.model.bean.response.ActivityListResponse;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.presenter.EncryptionManager;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** 攻略列表：按国家、城市或关键词分页查询；id 为 -1 表示不限。只有成功的响应才回调。 */
public class StrategyListManager {
    private Activity activity;
    private IStrategyList iStrategyList;

    public StrategyListManager(Activity activity) {
        this.activity = activity;
    }

    public interface IStrategyList {
        void onSuccess(ActivityListResponse response);
    }

    public void setIStrategyList(IStrategyList iStrategyList) {
        this.iStrategyList = iStrategyList;
    }

    public void getStrategyList(int page, int countryId, int cityId, String keyword) {
        // page is always sent. For example, page 2, countryId 5, cityId -1 and keyword "a b" give
        // "?page=2&country_id=5&keyword=a+b". Only -1 disables a filter, so an id of 0 is sent as
        // is.
        StringBuilder url = new StringBuilder(APIURL.URL_STRATEGY_LIST()).append("?page=").append(page);
        if (countryId != -1) {
            url.append("&country_id=").append(countryId);
        }
        if (cityId != -1) {
            url.append("&city_id=").append(cityId);
        }
        // The keyword is encoded as UTF-8 form data so that spaces and non-ASCII text survive in
        // the query string; URLEncoder turns a space into a plus sign.
        if (keyword != null && !keyword.equals("")) {
            try {
                url.append("&keyword=").append(URLEncoder.encode(keyword, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        JsonAbsRequest<ActivityListResponse> request = new JsonAbsRequest<ActivityListResponse>(url.toString(),
                new ActivityRequest(EncryptionManager.getAccessToken())) {
        };
        request.setHttpListener(new HttpListener<ActivityListResponse>() {
            @Override
            public void onSuccess(ActivityListResponse data, Response<ActivityListResponse> response) {
                super.onSuccess(data, response);
                // A null body is dropped without a toast; a body without a result shows its error
                // message.
                if (data == null || data.getResult() == null) {
                    if (data != null) {
                        ToastUtil.showLongToast(activity, data.getErrorMsg());
                    }
                    return;
                }
                if (iStrategyList != null) {
                    iStrategyList.onSuccess(data);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<ActivityListResponse> response) {
                super.onFailure(e, response);
                ToastUtil.showLongToast(activity, R.string.network_unusable);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(request);
    }
}
