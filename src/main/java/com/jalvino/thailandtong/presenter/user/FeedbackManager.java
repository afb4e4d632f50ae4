/*
 * Wraps four asynchronous calls for the feedback screen, and each reports to its own optional
 * listener set through a setter. getSurvey must run before setSurvey: it stores the survey id in a
 * static field that every instance reads, and setSurvey takes its answers from the static
 * QuestionItemAdapter.questions list. Loading dialogs are dismissed here on the survey paths.
 * sendFeedback turns a network failure into a built response, so one callback covers both
 * outcomes.
 */
package com.jalvino.thailandtong.presenter.user;

import android.app.Activity;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.request.ActivityRequest;
import com.jalvino.thailandtong.model.bean.request.FeedbackRequest;
import com.jalvino.thailandtong.model.bean.request.SurveySetRequest;
import com.jalvino.thailandtong.model.bean.response.BaseResponseBean;
import com.jalvino.thailandtong.model.bean.response.FeedBackListResponse;
import com.jalvino.thailandtong.model.bean.response.SendFeedBackResponse;
import com.jalvino.thailandtong.model.bean.response.SurveyResponse;
import com.jalvino.thailandtong.view.adapter.QuestionItemAdapter;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.request.content.JsonBody;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.eventbean.ActivityEvent;
import com.bratetra.basecomponet.common.presenter.EncryptionManager;
import com.bratetra.basecomponet.common.tips.LoadingDialog;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 意见反馈与问卷：反馈列表、发送反馈、取问卷、提交问卷。问卷 id 在 getSurvey 时记下（静态），
 * 因为各页问卷都是单独的 FeedbackActivity，最后一页用新建的实例提交；答案取自 QuestionItemAdapter.questions。
 * 提交成功后发出 ActivityEvent("FeedbackActivity")，param1 为服务器的提示语。
 */
public class FeedbackManager {
    /**
     * Static, so the id recorded by one instance is the one submitted by another; a later
     * getSurvey call overwrites it.
     */
    private static int surveyId;
    private Activity activity;
    private IGetSurvey iGetSurvey;
    private IGetFeedBackList iGetFeedBackList;
    private ISendFeedback iSendFeedback;

    public FeedbackManager(Activity activity) {
        this.activity = activity;
    }

    public interface IGetSurvey {
        void onSuccess(SurveyResponse surveyResponse);

        void onError();
    }

    public interface IGetFeedBackList {
        void onSuccess(FeedBackListResponse feedBackListResponse);
    }

    public interface ISendFeedback {
        void onSuccess(SendFeedBackResponse response);
    }

    public void setiGetSurvey(IGetSurvey iGetSurvey) {
        this.iGetSurvey = iGetSurvey;
    }

    public void setiGetFeedBackList(IGetFeedBackList iGetFeedBackList) {
        this.iGetFeedBackList = iGetFeedBackList;
    }

    public void setiSendFeedback(ISendFeedback iSendFeedback) {
        this.iSendFeedback = iSendFeedback;
    }

    public void getSurvey(int id) {
        // The id is stored before the request is sent, so it is kept even if loading the survey
        // fails.
        surveyId = id;
        JsonAbsRequest<SurveyResponse> request = new JsonAbsRequest<SurveyResponse>(APIURL.URL_SURVEY() + "?id=" + id,
                new ActivityRequest(EncryptionManager.getAccessToken())) {
        };
        request.setHttpListener(new HttpListener<SurveyResponse>() {
            @Override
            public void onSuccess(SurveyResponse data, Response<SurveyResponse> response) {
                super.onSuccess(data, response);
                // Any successful transport result is passed on unchecked, including a null body or
                // a server error code.
                if (iGetSurvey != null) {
                    iGetSurvey.onSuccess(data);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<SurveyResponse> response) {
                super.onFailure(e, response);
                // On network failure the dialog is closed and onError lets the caller react; the
                // success path does not touch the dialog.
                LoadingDialog.DDismiss();
                ToastUtil.showLongToast(activity, R.string.network_unusable);
                if (iGetSurvey != null) {
                    iGetSurvey.onError();
                }
            }
        });
        LiteHttpUtils.getInstance().executeAsync(request);
    }

    /** 提交所有页已作答的题目。 */
    public void setSurvey() {
        // The answers are copied into a new list when the request is built, so clearing the shared
        // list later does not empty the list held by this request.
        SurveySetRequest.SurveySetValueRequest value = new SurveySetRequest.SurveySetValueRequest(surveyId,
                new ArrayList<SurveySetRequest.SurveySetValueRequest.Question>(QuestionItemAdapter.questions));
        JsonAbsRequest<BaseResponseBean> request = new JsonAbsRequest<BaseResponseBean>(APIURL.URL_SURVEY_SET()) {
        };
        request.setMethod(HttpMethods.Post).setHttpBody(new JsonBody(new SurveySetRequest(EncryptionManager.getAccessToken(), value)));
        request.setHttpListener(new HttpListener<BaseResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBean data, Response<BaseResponseBean> response) {
                super.onSuccess(data, response);
                LoadingDialog.DDismiss();
                // Only code "1" clears the collected answers and posts the event. Any other code
                // keeps the answers so the user can submit again, and a null body only closes the
                // dialog.
                if (data != null && "1".equals(data.getErrorCode())) {
                    QuestionItemAdapter.questions.clear();
                    ActivityEvent event = new ActivityEvent("show", "FeedbackActivity");
                    event.setParam1(data.getErrorMsg());
                    EventBus.getDefault().post(event);
                } else if (data != null) {
                    ToastUtil.showLongToast(activity, data.getErrorMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, Response<BaseResponseBean> response) {
                super.onFailure(e, response);
                LoadingDialog.DDismiss();
                ToastUtil.showLongToast(activity, R.string.network_unusable);
            }
        });
        // The dialog is shown just before sending, and both callbacks dismiss it.
        LoadingDialog.DShow(activity);
        LiteHttpUtils.getInstance().executeAsync(request);
    }

    public void getFeedbackList() {
        JsonAbsRequest<FeedBackListResponse> request = new JsonAbsRequest<FeedBackListResponse>(APIURL.URL_FEEDBACK_LIST(),
                new ActivityRequest(EncryptionManager.getAccessToken())) {
        };
        request.setHttpListener(new HttpListener<FeedBackListResponse>() {
            @Override
            public void onSuccess(FeedBackListResponse data, Response<FeedBackListResponse> response) {
                super.onSuccess(data, response);
                // The body is forwarded unchecked and may be null.
                if (iGetFeedBackList != null) {
                    iGetFeedBackList.onSuccess(data);
                }
            }
        });
        LiteHttpUtils.getInstance().executeAsync(request);
    }

    /** 失败时也回调一个带错误信息的响应，调用方据此关闭等待框。 */
    public void sendFeedback(String content, String phone) {
        JsonAbsRequest<SendFeedBackResponse> request = new JsonAbsRequest<SendFeedBackResponse>(APIURL.URL_FEEDBACK_SEND()) {
        };
        request.setMethod(HttpMethods.Post).setHttpBody(new JsonBody(new FeedbackRequest(EncryptionManager.getAccessToken(), content, phone)));
        request.setHttpListener(new HttpListener<SendFeedBackResponse>() {
            @Override
            public void onSuccess(SendFeedBackResponse data, Response<SendFeedBackResponse> response) {
                super.onSuccess(data, response);
                deliver(data);
            }

            @Override
            public void onFailure(HttpException e, Response<SendFeedBackResponse> response) {
                super.onFailure(e, response);
                deliver(null);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(request);
    }

    /**
     * Gives ISendFeedback one response shape for both outcomes. A null body, from either a failure
     * or an empty reply, becomes a response with error code "0" and the network-unusable message,
     * so the listener tells success from failure by the error code.
     */
    private void deliver(SendFeedBackResponse data) {
        if (data == null) {
            data = new SendFeedBackResponse();
            data.setErrorCode("0");
            data.setErrorMsg(activity.getString(R.string.network_unusable));
        }
        if (iSendFeedback != null) {
            iSendFeedback.onSuccess(data);
        }
    }
}
