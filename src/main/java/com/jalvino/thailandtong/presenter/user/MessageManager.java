/*
 * Loads the message list one page at a time from a counter held in the instance, with the access
 * token in the body and the page and size in the URL. A page with a result advances the counter
 * and goes to IMessageList. An empty reply reaches the listener as null, and a network failure
 * only shows a toast.
 */
package com.jalvino.thailandtong.presenter.user;

import android.app.Activity;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.request.ActivityRequest;
import com.jalvino.thailandtong.model.bean.response.MessageListResponse;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.presenter.EncryptionManager;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;

/**
 * 消息分页列表。page_fromme 为下一次要取的页，成功后加一；-1 表示没有更多（由调用方设置）。
 * 请求进行中 isLoading 为 true。
 */
public class MessageManager {
    private Activity activity;
    private int page_fromme = 1;
    private int page_size = 20;
    private boolean loading = false;
    private IMessageList iMessageList;

    public MessageManager(Activity activity) {
        this.activity = activity;
    }

    public interface IMessageList {
        void onSuccess(MessageListResponse response);
    }

    public void setiMessageList(IMessageList iMessageList) {
        this.iMessageList = iMessageList;
    }

    public int getPage_fromme() {
        return page_fromme;
    }

    public void setPage_fromme(int page_fromme) {
        this.page_fromme = page_fromme;
    }

    public boolean isLoading() {
        return loading;
    }

    public void getMessageList() {
        // Any page below 1, such as the -1 end marker, stops the call before the loading flag is
        // touched.
        if (page_fromme < 1) {
            return;
        }
        // getMessageList does not check this flag itself, so two calls in a row would both request
        // the same page.
        loading = true;
        String url = APIURL.URL_MESSAGE_LIST() + "?page=" + page_fromme + "&page_size=" + page_size;
        JsonAbsRequest<MessageListResponse> request = new JsonAbsRequest<MessageListResponse>(url,
                new ActivityRequest(EncryptionManager.getAccessToken())) {
        };
        request.setHttpListener(new HttpListener<MessageListResponse>() {
            @Override
            public void onSuccess(MessageListResponse data, Response<MessageListResponse> response) {
                super.onSuccess(data, response);
                loading = false;
                // An empty reply leaves the counter as it is, so the next call asks for the same
                // page again. A good reply moves it on, for example from page 1 to 2.
                if (data == null || data.getResult() == null) {
                    data = null;
                } else {
                    page_fromme++;
                }
                if (iMessageList != null) {
                    iMessageList.onSuccess(data);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<MessageListResponse> response) {
                super.onFailure(e, response);
                loading = false;
                ToastUtil.showLongToast(activity, R.string.network_unusable);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(request);
    }
}
