/*
 * Fetches pages of comment lists from one of three endpoints and hands each page to an
 * IScenicCommentList callback. The page counter page_fromme advances only after a successful
 * response, so repeated calls walk the list page by page. The loading flag tells callers whether a
 * request is in flight. The callback must be set before getCommentList runs.
 */
package com.jalvino.thailandtong.presenter.user;

import android.app.Activity;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.CommentListBean;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;
import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;
import com.bratetra.basecomponet.common.utils.NetUtils;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;

public class NewCommentManager {
    /**
     * Next page to request, starting at 1; a value of -1 makes getCommentList report null without
     * sending anything.
     */
    private int page_fromme = 1;
    private int page_size = 20;
    private Activity activity;

    public NewCommentManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Types 0 and 1 pick the lists described below, and -1 picks the audio comment list filtered
     * by obj_id, which only that branch uses. Any other type builds no URL and returns.
     */
    public void getCommentList(int objTypeId, int type,String obj_id){
//        type 0表示获取我的评论
//        type 1表示获取关于我的评论
        if(page_fromme == -1){
            iScenicCommentList.onSuccess(null);
            return;
        }
        loading = true;
        String url = null;
        // Checked before the URL is built; without a network the flag is cleared and nothing is
        // sent.
        if (!NetUtils.isConnected()) {
            ToastUtil.showLongToast(activity, R.string.network_unusable);
            loading = false;
            return;
        }
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        if(type == 0){
            // Example: objTypeId 3 on page 2 appends ?obj_type_id=3&page=2&page_size=20. Every
            // branch asks for 20 items.
            url = APIURL.URL_COMMENT_FROM_ME()+"?obj_type_id="+objTypeId+"&"+"page="+page_fromme+ "&page_size=20";
        }else if(type == 1){
            url = APIURL.URL_COMMENT_TO_ME()+"?obj_type_id="+objTypeId+"&"+"page="+page_fromme+ "&page_size=20";
        }else if(type == -1){
            url = APIURL.URL_AUDIO_COMMENT_LIST()+"?obj_type_id="+objTypeId+"&obj_id="+obj_id+"&"+"page="+page_fromme+ "&page_size=20";
        }
        if(url == null){
            return;
        }
        JsonAbsRequest<CommentListBean> request = new JsonAbsRequest<CommentListBean>(url, baseRequestBean) {
        };
        request.setHttpListener(new HttpListener<CommentListBean>() {
            @Override
            public void onSuccess(CommentListBean result, Response<CommentListBean> response) {
                super.onSuccess(result, response);
                loading = false;
                // Advanced before the callback, so a callback that calls getCommentList again
                // fetches the following page.
                page_fromme++;
                iScenicCommentList.onSuccess(result);
            }

            @Override
            public void onFailure(HttpException e, Response<CommentListBean> response) {
                super.onFailure(e, response);
                // The page counter stays put on failure, so the next call retries the same page;
                // the callback is not told.
                loading = false;
            }

            @Override
            public void onEnd(Response<CommentListBean> response) {
                super.onEnd(response);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(request);
    }

    public int getPage_fromme() {
        return page_fromme;
    }

    public void setPage_fromme(int page_fromme) {
        this.page_fromme = page_fromme;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    private IScenicCommentList iScenicCommentList;

    public IScenicCommentList getiScenicCommentList() {
        return iScenicCommentList;
    }

    public void setiScenicCommentList(IScenicCommentList iScenicCommentList) {
        this.iScenicCommentList = iScenicCommentList;
    }


    //方法接口
    public interface IScenicCommentList{
        void onSuccess(CommentListBean commentListBean);
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * True from the start of getCommentList until the request succeeds or fails, or the network
     * check stops it.
     */
    private boolean loading = false;

}
