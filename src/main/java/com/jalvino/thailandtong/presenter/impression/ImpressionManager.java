/*
 * Wraps the impression and topic network calls. Each public method builds a request bean and sends
 * it asynchronously through the shared LiteHttpUtils instance. Results come back through a
 * listener set on this manager, a MessageEvent (code 20001) on the default EventBus, or a toast.
 * getImpression can first replay the cached ImpressionResponse from SharedPreference and then
 * refresh it, keeping the last loaded destination in olddestination_city_id. The listener a method
 * reports to must be set before its response arrives, because the callbacks call it directly.
 */
package com.jalvino.thailandtong.presenter.impression;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.gson.Gson;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.request.ImpressionRequest;
import com.jalvino.thailandtong.model.bean.request.setLikesRequest;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.DestinationListBean;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.ImpressionResponse;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.Topic;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.setLikesResponse;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.topic_addResponse;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.topic_replyResponse;
import com.jalvino.thailandtong.model.bean.topicReplyEventBean;
import com.jalvino.thailandtong.view.widget.customdialog.DialogInitiateTopic;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.AbstractRequest;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.request.content.multi.FilePart;
import com.litesuits.http.request.content.multi.MultipartBody;
import com.litesuits.http.request.content.multi.StringPart;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.eventbean.MessageEvent;
import com.bratetra.basecomponet.common.presenter.EncryptionManager;
import com.bratetra.basecomponet.common.tips.LoadingDialog;
import com.bratetra.basecomponet.common.tips.LoadingDialogTow;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;
import com.bratetra.basecomponet.common.utils.NetUtils;
import com.bratetra.basecomponet.common.utils.StringUtils;
import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.umeng.BaseResponseBean;

import de.greenrobot.event.EventBus;

import java.io.File;

/**
 * 印象
 */
public class ImpressionManager {
    /**
     * Context for every loading dialog, toast, resource lookup and SharedPreference read or write
     * made by this manager.
     */
    private Activity  activity;
    /**
     * Starts as "" and changes only after a successful getImpression. The next call compares it
     * with its destination id to decide whether the cached response may be shown at once.
     */
    private String  olddestination_city_id="";
    private ManagerInterface managerInterface;
    private DestinationScenicInterface destinationScenicInterface;
    private ManagerInterfaceTop mManagerInterfaceTop;
    public void setManagerInterface(ManagerInterface managerInterface) {
        this.managerInterface = managerInterface;
    }
    public void setDestinationScenicInterface(DestinationScenicInterface destinationScenicInterface) {
        this.destinationScenicInterface = destinationScenicInterface;
    }
    public void setManagerInterfaceTop(ManagerInterfaceTop mManagerInterfaceTop) {
        this.mManagerInterfaceTop = mManagerInterfaceTop;
    }

    public  ImpressionManager(Activity activity){
        this.activity=activity;
    }
    /**
     * The cast means the context passed in must really be an Activity, or construction throws
     * ClassCastException.
     */
    public  ImpressionManager(Context context){
        this.activity=(Activity) context;
    }

    /**
     * Shows cached data first when it matches the request, then always refreshes from the network.
     * istalk asks for the loading dialog, but the dialog is dropped whenever the cache is shown.
     * Example: with old id "" and a null destination, the cache is shown only if city_id equals
     * the cached city; with destination "" and old id "", the first test already matches and the
     * cache is shown for any city.
     */
    public void getImpression(boolean istalk,String city_id,final String destination_city_id){
        // A one-element array, so the anonymous listener can capture it as a final variable while
        // the cache check below still changes it.
        final boolean[] falg = {istalk};
        final ImpressionResponse  ZXResponse= (ImpressionResponse) SharedPreference.getObject(activity, SharedPreference.getImpression_ImpressionResponse);
        if(ZXResponse!=null){
            if (olddestination_city_id.equals(destination_city_id)) {  falg[0] =false;
                    managerInterface.onloadData(ZXResponse,0);
                }else if (olddestination_city_id.equals("")) {
                    // Reaches through the cached response to the city it was loaded for. Only the
                    // first-load path needs this, because no destination has been recorded yet.
                    String id=ZXResponse.getResult().getArea().getResult().getData().getCity_id();
                    if (city_id.equals(id)) {
                        falg[0] = false;
                        managerInterface.onloadData(ZXResponse, 0);
                    }
                }
        }
        String url= APIURL.URL_impression();
        ImpressionRequest  ZXRequest=new ImpressionRequest();
        // The request carries either the city id (destination null or empty) or the destination
        // id, never both.
        if (destination_city_id==null||destination_city_id.length()==0) {
            ZXRequest.setCity_id(city_id);
        }else {
            ZXRequest.setDestination_city_id(destination_city_id);
        }
        // The empty anonymous subclass keeps ImpressionResponse as a concrete type argument, so
        // the JSON response can be parsed into that type.
        JsonAbsRequest<ImpressionResponse>  jsonRequest = new JsonAbsRequest<ImpressionResponse>(url,ZXRequest) {};
        jsonRequest.setHttpListener(new HttpListener<ImpressionResponse>(){
            @Override
            public void onStart(AbstractRequest<ImpressionResponse> request) {
                super.onStart(request);
                // Skipped when cached data was already handed to the listener, so a quiet refresh
                // shows no dialog.
                if (falg[0])
                {LoadingDialogTow.DShow(activity);}
            }
            @Override
            public void onSuccess(ImpressionResponse ZXResponse, Response<ImpressionResponse> response) {
                super.onSuccess(ZXResponse, response);
                // Only error code "1" updates the cache and notifies the listener; any other code
                // just closes the dialog below.
                if(ZXResponse.getErrorCode().equals("1"))  //是否成功
                {
                    SharedPreference.saveObject(activity,ZXResponse,SharedPreference.getImpression_ImpressionResponse);
                    // Recorded only once this destination's response is in the cache.
                    olddestination_city_id=destination_city_id==null?"":destination_city_id;
                    // Flag 1 marks network data, as opposed to the 0 passed when replaying the
                    // cache.
                    managerInterface.onloadData(ZXResponse, 1);
                }
                LoadingDialogTow.DDismiss();
            }
            @Override
            public void onFailure(HttpException e, Response<ImpressionResponse> response) {
                super.onFailure(e, response);
                LoadingDialogTow.DDismiss();
                ToastUtil.showLongToast(activity,"数据请求失败！请检查网络情况...");
            }
        });
        LiteHttpUtils.getInstance().executeAsync(jsonRequest);
    }



    /**
     * fflage is 0 when the response comes from the SharedPreference cache and 1 when it comes from
     * the network.
     */
    public interface ManagerInterface {public  void onloadData(ImpressionResponse response, int fflage);}
    public interface DestinationScenicInterface {public  void onSuccess(DestinationListBean response);}
    public interface ManagerInterfaceTop {public  void onloadTopicLIstData(Topic commentResponseBeen);}

    //--------------------------------主页印象中的话题----------------------------------------
    //印象主页   发起话题的请求form提交
    public void submit(final DialogInitiateTopic dialog, final String content, String city_id){
        // Empty content is rejected with a toast before any request is built.
        if (content.length()==0) {
            ToastUtil.showLongToast(activity, R.string.str_null);
            return;
        }
        String url= APIURL.URL_topic_add();
        ImpressionRequest  ZXRequest=new ImpressionRequest(city_id,content);
        JsonAbsRequest<topic_addResponse>  jsonRequest = new JsonAbsRequest<topic_addResponse>(url,ZXRequest) {};
        jsonRequest.setHttpListener(new HttpListener<topic_addResponse>(){
            @Override
            public void onStart(AbstractRequest<topic_addResponse> request) {
                super.onStart(request);
                LoadingDialog.DShow(activity);
            }

            @Override
            public void onSuccess(topic_addResponse ZXResponse, Response<topic_addResponse> response) {
                super.onSuccess(ZXResponse, response);
                LoadingDialog.DDismiss();
                // Success is read from the nested topic_add result rather than the top-level code.
                // On success the dialog is closed and event 20001 is posted for listeners to react
                // to.
                if(ZXResponse.getResult().getTopic_add().getErrorCode().equals("1"))  //是否成功
                {
                    ToastUtil.showLongToast(activity, StringUtils.getString(R.string.str_submit_success));
                    dialog.dismiss();
                    EventBus.getDefault().post(new MessageEvent(20001));
                }else {  ToastUtil.showLongToast(activity, ZXResponse.getResult().getTopic_add().getErrorMsg());
                }
            }
            @Override
            public void onFailure(HttpException e, Response<topic_addResponse> response) {
                super.onFailure(e, response);
                LoadingDialog.DDismiss();
                ToastUtil.showLongToast(activity, StringUtils.getString(R.string.str_failure_submit));
            }
        });
        LiteHttpUtils.getInstance().executeAsync(jsonRequest);
    }
    //获得话题列表
    public void getTopicList(String city_id){
        // Failures only close the loading dialog; the listener hears only about responses whose
        // code is "1".
        String url= APIURL.URL_topic_list();
        ImpressionRequest  ZXRequest=new ImpressionRequest(city_id);
        JsonAbsRequest<Topic>  jsonRequest = new JsonAbsRequest<Topic>(url,ZXRequest) {};
        jsonRequest.setHttpListener(new HttpListener<Topic>(){
            @Override
            public void onStart(AbstractRequest<Topic> request) {
                super.onStart(request);LoadingDialog.DShow(activity);
            }
            @Override
            public void onSuccess(Topic ZXResponse, Response<Topic> response) {
                super.onSuccess(ZXResponse, response);
                LoadingDialog.DDismiss();
                if(ZXResponse.getErrorCode().equals("1"))  //是否成功
                { mManagerInterfaceTop.onloadTopicLIstData(ZXResponse);}
            }
            @Override
            public void onFailure(HttpException e, Response<Topic> response) {
                super.onFailure(e, response);
                LoadingDialog.DDismiss();
            }
        });
        LiteHttpUtils.getInstance().executeAsync(jsonRequest);
    }
    //获得话题记录列表
    public void getTopic_detail(String topic_id){
        // Delivers through the same onloadTopicLIstData callback as getTopicList, so a listener
        // serving both cannot tell which call produced the data. The id goes to the same
        // one-argument ImpressionRequest constructor.
        String url= APIURL.URL_topic_detail();
        ImpressionRequest  ZXRequest=new ImpressionRequest(topic_id);
        JsonAbsRequest<Topic>  jsonRequest = new JsonAbsRequest<Topic>(url,ZXRequest) {};
        jsonRequest.setHttpListener(new HttpListener<Topic>(){
            @Override
            public void onStart(AbstractRequest<Topic> request) {
                super.onStart(request);LoadingDialog.DShow(activity);
            }
            @Override
            public void onSuccess(Topic ZXResponse, Response<Topic> response) {
                super.onSuccess(ZXResponse, response);
                LoadingDialog.DDismiss();
                if(ZXResponse.getErrorCode().equals("1"))  //是否成功
                { mManagerInterfaceTop.onloadTopicLIstData(ZXResponse);}

            }
            @Override
            public void onFailure(HttpException e, Response<Topic> response) {
                super.onFailure(e, response);
                LoadingDialog.DDismiss();
            }
        });
        LiteHttpUtils.getInstance().executeAsync(jsonRequest);
    }

    //评论点赞
    public void setLikes(String comment_id){
        // Runs without a loading dialog. Transport failures are silent, and a server-side
        // rejection shows the nested upvote error message.
        String url= APIURL.URL_upvote();
        setLikesRequest  ZXRequest=new setLikesRequest(comment_id);
        JsonAbsRequest<setLikesResponse>  jsonRequest = new JsonAbsRequest<setLikesResponse>(url,ZXRequest) {};
        jsonRequest.setHttpListener(new HttpListener<setLikesResponse>(){
            @Override
            public void onStart(AbstractRequest<setLikesResponse> request) {
                super.onStart(request);
            }
            @Override
            public void onSuccess(setLikesResponse ZXResponse, Response<setLikesResponse> response) {
                super.onSuccess(ZXResponse, response);
                if(ZXResponse.getResult().getUpvote().getErrorCode().equals("1"))  //是否成功
                { EventBus.getDefault().post(new MessageEvent(20001));
                }else {   ToastUtil.showLongToast(activity, ZXResponse.getResult().getUpvote().getErrorMsg());
                }
            }
            @Override
            public void onFailure(HttpException e, Response<setLikesResponse> response) {
                super.onFailure(e, response);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(jsonRequest);
    }

    /**
     * Uploads an audio reply as a multipart POST with three parts: the access token, a JSON param
     * holding topic id, audio time and city id, and the audio file read from the bean's path.
     */
    public void opic_reply(topicReplyEventBean mEventBean){
        Log.e("lu","mEventBean===="+mEventBean.getFilePath());
        // Must run before the request bean is built, because the constructor below reads
        // getCity_id() from this bean.
        mEventBean.setCity_id(SharedPreference.getLocationCityId());//设置城市ID
        setLikesRequest  ZXRequest=new setLikesRequest(mEventBean.getTopic_id(),mEventBean.getAudio_time(),mEventBean.getCity_id());              //topic_id    audio_time
        MultipartBody  mMultipartBody=new MultipartBody();
        mMultipartBody.addPart(new StringPart("accessToken", EncryptionManager.getAccessToken(), "utf-8",null))
                .addPart(new StringPart("param", new Gson().toJson(ZXRequest), "utf-8", null))
                .addPart(new FilePart("audio", new File(mEventBean.getFilePath()),"audio/*"));

        // Built without a request bean, because the body is the multipart set here and the method
        // is forced to POST.
        JsonAbsRequest<topic_replyResponse>   jsonRequest = new JsonAbsRequest<topic_replyResponse>(APIURL.URL_topic_reply()) {};
        jsonRequest.setHttpBody(mMultipartBody);
        jsonRequest.setMethod(HttpMethods.Post).setHttpListener(new HttpListener<topic_replyResponse>(){
            @Override
            public void onStart(AbstractRequest<topic_replyResponse> request) {
                super.onStart(request);
                LoadingDialog.DShow(activity);
            }
            @Override
            public void onSuccess(topic_replyResponse ZXResponse, Response<topic_replyResponse> response) {
                super.onSuccess(ZXResponse, response);
                LoadingDialog.DDismiss();
                // Success is read from the nested topic_reply result. It posts event 20001 and a
                // success toast; otherwise the server's message is toasted.
                if(ZXResponse.getResult().getTopic_reply().getErrorCode().equals("1"))  //是否成功
                {EventBus.getDefault().post(new MessageEvent(20001));
                    ToastUtil.showLongToast(activity,activity.getResources().getString(R.string.str_submit_success));
                }else { ToastUtil.showLongToast(activity,ZXResponse.getResult().getTopic_reply().getErrorMsg());
                }
            }
            @Override
            public void onFailure(HttpException e, Response<topic_replyResponse> response) {
                super.onFailure(e, response);
                LoadingDialog.DDismiss();
            }
        });
        LiteHttpUtils.getInstance().executeAsync(jsonRequest);
    }

    //评论点赞数请求接口
    public void upvote_cnt(String comment_id){
        // Runs without a loading dialog. Only a non-"1" nested upvote_cnt code has a visible
        // effect: its message is toasted.
        String url= APIURL.URL_upvote_cnt();
        setLikesRequest  ZXRequest=new setLikesRequest();
            ZXRequest.setComment_id(comment_id);//设置评论ID
        JsonAbsRequest<setLikesResponse>  jsonRequest = new JsonAbsRequest<setLikesResponse>(url,ZXRequest) {};
        jsonRequest.setHttpListener(new HttpListener<setLikesResponse>(){
            @Override
            public void onStart(AbstractRequest<setLikesResponse> request) {
                super.onStart(request);
            }
            @Override
            public void onSuccess(setLikesResponse ZXResponse, Response<setLikesResponse> response) {
                super.onSuccess(ZXResponse, response);
                if(!ZXResponse.getResult().getUpvote_cnt().getErrorCode().equals("1"))  //是否成功
                { ToastUtil.showLongToast(activity, ZXResponse.getResult().getUpvote_cnt().getErrorMsg());
                }
            }
            @Override
            public void onFailure(HttpException e, Response<setLikesResponse> response) {
                super.onFailure(e, response);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(jsonRequest);
    }

    //对评论信息回复
    public interface ICommentReply{

        void onSuccess(BaseResponseBean bean);
    }

    /**
     * Receives every replyComment outcome. It must be set through the setter before a reply
     * response or failure arrives.
     */
    ICommentReply iCommentReply;

    public ICommentReply getiCommentReply() {
        return iCommentReply;
    }

    public void setiCommentReply(ICommentReply iCommentReply) {
        this.iCommentReply = iCommentReply;
    }

    /**
     * Checks connectivity first and returns with a toast when offline, so no request is queued.
     */
    public void replyComment(String comment_id, String content)
    {
        if(!NetUtils.isConnected()){
            ToastUtil.showLongToast(activity,R.string.network_unusable);
            return;
        }
        BaseRequestBean bean =  new BaseRequestBean();
        // Both values travel in the query string. content is percent-encoded, so "a b&c" becomes
        // "a%20b%26c" and its "&" cannot split off a new parameter. comment_id is appended
        // unencoded.
        String url =APIURL.COMMENT_REPLY()+"?comment_id="+comment_id+"&content="+Uri.encode(content);
        JsonAbsRequest<BaseResponseBean> request = new JsonAbsRequest<BaseResponseBean>(url,bean) {
        };
        request.setHttpListener(new HttpListener<BaseResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBean bean, Response<BaseResponseBean> response) {
                super.onSuccess(bean, response);
                // The response is passed on whatever its error code, so the listener has to check
                // the code itself.
                iCommentReply.onSuccess(bean);
            }

            @Override
            public void onFailure(HttpException e, Response<BaseResponseBean> response) {
                super.onFailure(e, response);
                // A failed request reaches the listener as error code "0" with the failure
                // message, so it closes its dialog and shows the message.
                BaseResponseBean failed = new BaseResponseBean();
                failed.setErrorCode("0");
                failed.setErrorMsg(StringUtils.getString(R.string.str_failure_submit));
                iCommentReply.onSuccess(failed);
            }

            @Override
            public void onEnd(Response<BaseResponseBean> response) {
                super.onEnd(response);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(request);
    }

}
