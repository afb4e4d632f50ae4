/*
 * Loads paged comment lists and sends praise requests for a single comment. getCommentList picks
 * one of three endpoints by a type string, sends the request asynchronously and reports to
 * ICommentList. dopraise sends a comment id and hands the response back to IPraise, together with
 * the view, flag and position the caller passed in, so the caller can update that item. Both
 * methods show a toast and return without any callback when offline. The callbacks must be set
 * through their setters beforehand.
 */
package com.jalvino.thailandtong.presenter.scenic;

import android.app.Activity;
import android.view.View;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.CommentResponse;
import com.jalvino.thailandtong.model.bean.response.NewCommentListResponse;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;
import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;
import com.bratetra.basecomponet.common.utils.NetUtils;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;

/**
 * 功能描述：   评论用户列表
 */

public class CommentListManager {

    private Activity activity;

    public CommentListManager(Activity activity){
        this.activity=activity;
    }
    ICommentList iCommentList;

    public void getCommentList(String id, String page, String type) {
        if (!NetUtils.isConnected()) {
            ToastUtil.showLongToast(activity, R.string.network_unusable);
            // No callback is made here, so the caller is not told that nothing was loaded.
            return;
        }
        BaseRequestBean param = new BaseRequestBean();

        // This endpoint is used for any type other than "show" or "Destination". type must be
        // non-null because equals is called on it. For example, type "show" with id "12" and page
        // "3" gives URL_COMMENT_EXHIBITION()+"?id=12&page=3". "Destination" sends the id under the
        // key city_id instead.
        String url = APIURL.URL_COMMENT_MORE() + "?id=" + id + "&page=" + page;

        if (type.equals("show")) {//展览
            url = APIURL.URL_COMMENT_EXHIBITION() + "?id=" + id + "&page=" + page;
        }else if (type.equals("Destination")){
            url = APIURL.URL_DestinationComment_index()+"?city_id=" + id + "&page=" + page;
        }
        JsonAbsRequest<NewCommentListResponse> request = new JsonAbsRequest<NewCommentListResponse>(url, param) {
        };
        request.setHttpListener(new HttpListener<NewCommentListResponse>() {
            @Override
            public void onSuccess(NewCommentListResponse data, Response<NewCommentListResponse> response) {
                super.onSuccess(data, response);

                // Only errorCode "1" is forwarded to onSuccess. Other codes and transport failures
                // reach onFailure. errorCode must be non-null for equals to run.
                if (data.getErrorCode().equals("1")){
                    iCommentList.onSuccess(data);
                } else {
                    iCommentList.onFailure();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<NewCommentListResponse> response) {
                super.onFailure(e, response);
                iCommentList.onFailure();
            }

            @Override
            public void onEnd(Response<NewCommentListResponse> response) {
                super.onEnd(response);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(request);
    }

    public void setiCommentList(ICommentList commentList) {
        iCommentList = commentList;
    }

    /**
     * onFailure is called when the list request fails or returns an error code other than "1".
     */
    public interface ICommentList {
        void onSuccess(NewCommentListResponse newCommentListResponse);
        void onFailure();
    }

    /**
     * Set through setiPraise and called only from the success handler of dopraise.
     */
    IPraise iPraise;
    /**
     * Only id goes into the request. v, isBright and position are captured by the listener and
     * returned unchanged in IPraise.onSuccess.
     */
    public void dopraise(String id, final View v, final boolean isBright, final int position){
        if (!NetUtils.isConnected()) {
            ToastUtil.showLongToast(activity, R.string.network_unusable);
            return;
        }
        BaseRequestBean param = new BaseRequestBean();
        String url=APIURL.URL_PRAISE()+"?comment_id="+id;
        JsonAbsRequest<CommentResponse> request = new JsonAbsRequest<CommentResponse>(url, param) {
        };
        request.setHttpListener(new HttpListener<CommentResponse>() {
            @Override
            public void onSuccess(CommentResponse commentResponse, Response<CommentResponse> response) {
                super.onSuccess(commentResponse, response);

                iPraise.onSuccess(commentResponse,v,isBright,position);
            }

            @Override
            public void onFailure(HttpException e, Response<CommentResponse> response) {
                // A failed praise request produces no IPraise call, so the caller's view keeps its
                // current state.
                super.onFailure(e, response);
            }

            @Override
            public void onEnd(Response<CommentResponse> response) {
                super.onEnd(response);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(request);
    }

    public IPraise getiPraise() {
        return iPraise;
    }

    public void setiPraise(IPraise iPraise) {
        this.iPraise = iPraise;
    }

    /**
     * onSuccess receives the server response along with the view, flag and position given to
     * dopraise.
     */
    public interface IPraise {
        void onSuccess(CommentResponse commentResponse,View v, boolean isBright, int position);
        void onFailure();
    }
}
