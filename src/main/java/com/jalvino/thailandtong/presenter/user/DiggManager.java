/*
 * Pages through digg lists for one object type, 20 items per page: either items the user dugg
 * (type 0) or diggs the user received (type 1). page_fromme holds the next page to request and
 * advances only after a successful reply. The loading flag is exposed for callers to avoid
 * overlapping requests, but getDiggList does not check it itself. Setting the page to -1 through
 * setPage_fromme marks the end, and the next call then reports null straight away.
 */
package com.jalvino.thailandtong.presenter.user;

import android.app.Activity;

import com.jalvino.thailandtong.R;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;
import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;
import com.bratetra.basecomponet.common.utils.NetUtils;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.fmmodule.model.FmCommentListResponse;

/**
 * 点赞
 */
public class DiggManager {
    /**
     * Next page number, starting at 1. This class only increments it; the -1 end marker comes from
     * the caller.
     */
    private int page_fromme = 1;
    /**
     * Set while a request is pending. Callers read it through isLoading to skip a second load.
     */
    private boolean loading = false;
    private IFmAudioDiggList iFmAudioDiggList;
    private Activity activity;

    public DiggManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param type 赞过的我：0     获赞的我：1
     */
    public void getDiggList(int commentType, final int type){
        // A commentType of -1 returns immediately with no callback and leaves loading untouched.
        if (commentType == -1) return;//兜底
        // The listener gets null instead of a response, which tells the caller there are no more
        // pages.
        if (page_fromme == -1){
            iFmAudioDiggList.onSuccess(null);
            return;
        }
        // onSuccess, onFailure and the no-network return clear loading.
        loading = true;
        if (!NetUtils.isConnected()) {
            ToastUtil.showLongToast(activity, R.string.network_unusable);
            loading = false;
            return;
        }
        BaseRequestBean request = new BaseRequestBean();
        String path = null;
        //获取我赞过的
        if (type == 0){
            path = APIURL.URL_I_DIGG_LIST() + "?obj_type_id=" + commentType + "&page=" + page_fromme + "&page_size=20";
        }
        //获取获赞的我
        else if (type == 1){
            path = APIURL.URL_DIGG_ME_LIST() + "?obj_type_id=" + commentType + "&page=" + page_fromme + "&page_size=20";
        }
        if (path == null){
            return;
        }

        JsonAbsRequest<FmCommentListResponse> jar = new JsonAbsRequest<FmCommentListResponse>(path,request) {};
        jar.setHttpListener(new HttpListener<FmCommentListResponse>() {
            @Override
            public void onSuccess(FmCommentListResponse data, Response<FmCommentListResponse> response) {
                super.onSuccess(data, response);
                loading = false;
                // The page advances before the listener runs, so getPage_fromme inside the
                // callback already returns the next page (1 becomes 2).
                page_fromme++;
                iFmAudioDiggList.onSuccess(data);
            }

            @Override
            public void onFailure(HttpException e, Response<FmCommentListResponse> response) {
                super.onFailure(e, response);
                // On failure the page is unchanged, so calling again retries the same page. The
                // listener is not called.
                loading = false;
            }

            @Override
            public void onEnd(Response<FmCommentListResponse> response) {
                super.onEnd(response);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(jar);
    }

    public IFmAudioDiggList getiFmAudioDiggList() {
        return iFmAudioDiggList;
    }

    public void setiFmAudioDiggList(IFmAudioDiggList iFmAudioDiggList) {
        this.iFmAudioDiggList = iFmAudioDiggList;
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

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public interface IFmAudioDiggList{
        void onSuccess(FmCommentListResponse response);
    }
}
