/*
 * Submits a correction report as a multipart POST. postErrorCorrectionMsg packs the selection,
 * error types and comment into a SuggestRequest.Param with a nested Appadvise and sends that as
 * one JSON part. It adds the phone number, exhibit number, city and country ids and the access
 * token as string parts, and any audio and image files as file parts. A loading dialog is shown
 * when the request starts and dismissed when it ends. On success SubListerer.onSub runs and a
 * thank-you toast appears; a failure is only logged. The listener must be set before calling.
 */
package com.jalvino.thailandtong.presenter.scenic;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.request.SuggestRequest;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.AbstractRequest;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.request.content.multi.FilePart;
import com.litesuits.http.request.content.multi.MultipartBody;
import com.litesuits.http.request.content.multi.StringPart;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.presenter.EncryptionManager;
import com.bratetra.basecomponet.common.tips.LoadingDialog;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;
import com.bratetra.basecomponet.common.utils.NetUtils;
import com.bratetra.basecomponet.common.utils.data.XLog;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.umeng.BaseResponseBean;

import java.io.File;
import java.util.List;

public class ErrorCorrectionManager {

    private Activity activity;

    public ErrorCorrectionManager(Activity activity) {
        this.activity = activity;
    }

    private SubListerer subListerer;

    public void setSubListener(SubListerer subListener) {
        subListerer = subListener;
    }

    /**
     * 提交纠错信息
     * @param typeId
     * @param select
     * @param cityId
     * @param other_select
     * @param errorCheeckType
     * @param commentContent
     * @param countryId
     * @param zoneId
     * @param phone
     * @param imageList
     * @param audioPaht
     * @param exhibiton_num
     */
    public void postErrorCorrectionMsg(String typeId, String select, String cityId, String other_select,
                                       List<String> errorCheeckType, String commentContent,
                                       String countryId, String zoneId, String phone, List<String> imageList,String audioPaht,String exhibiton_num) {

        if (!NetUtils.isConnected()) {
            ToastUtil.showLongToast(activity, R.string.network_unusable);
            // When offline, nothing is sent and the listener is not called.
            return;
        }
        SuggestRequest.Param param = new SuggestRequest.Param(typeId,select,other_select,zoneId,null);

        // select must be non-null. It is split on commas into the spots array, so "3,7" gives the
        // two spots "3" and "7", and the unsplit string also goes into Param.
        String[] spots = select.split(",");
        SuggestRequest.Param.Appadvise appadvise = new SuggestRequest.Param.Appadvise();
        appadvise.setSpots(spots);
        appadvise.setErrors(errorCheeckType);
        appadvise.setDetail(commentContent);
        param.setApp_advise(appadvise);
        JSONObject jsn= new JSONObject();

        // The token is read at submit time, so each submission carries whichever token
        // EncryptionManager holds at that moment.
        String accessToken= EncryptionManager.getAccessToken();
        MultipartBody body=new MultipartBody();
        // phone, exhibiton_num, city_id and country_id are plain parts. accessToken and param, which is the request
        // bean serialised to JSON, are sent as UTF-8.
        body.addPart(new StringPart("phone",phone))
                .addPart(new StringPart("exhibiton_num",exhibiton_num))
                .addPart(new StringPart("city_id",cityId))
                .addPart(new StringPart("country_id",countryId))
                .addPart(new StringPart("accessToken",accessToken,"utf-8",null))
                .addPart(new StringPart("param", JSONObject.toJSONString(param),"utf-8",null));
        if (audioPaht!=null) {
            body.addPart(new FilePart("audio", new File(audioPaht), "audio/*"));
        }
        // Each image path becomes its own "imgs[]" part in list order, so two paths give two parts
        // with the same name. Each part is declared as image/jpeg.
        if (imageList!=null) {
            for (int i = 0; i < imageList.size(); i++) {
                body.addPart(new FilePart("imgs[]", new File(imageList.get(i)), "image/jpeg"));
            }
        }
        String url= APIURL.URL_SUGGEST();

        JsonAbsRequest<BaseResponseBean> request = new JsonAbsRequest<BaseResponseBean>(url) {

        };
        request.setHttpBody(body);
        // The method is set to POST so that the multipart body is sent.
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<BaseResponseBean>() {

            @Override
            public void onStart(AbstractRequest<BaseResponseBean> request) {
                super.onStart(request);
                // onEnd dismisses this dialog, so it closes after both success and failure.
                LoadingDialog.DShow(activity);
            }

            @Override
            public void onSuccess(BaseResponseBean data, Response<BaseResponseBean> response) {
                super.onSuccess(data, response);
                // The listener is notified before the toast is shown.
                subListerer.onSub();
                XLog.i("ycc","gbbbccc==111=="+response.toString());
                ToastUtil.showLongToast(activity, "提交成功，感谢反馈!");
            }

            @Override
            public void onFailure(HttpException e, Response<BaseResponseBean> response) {
                super.onFailure(e, response);
                // A failure only writes the response to the log. Neither the listener nor the user
                // is notified, so onSub always means the submission succeeded.
                XLog.i("ycc","gbbbccc==222=="+response.toString());
            }

            @Override
            public void onEnd(Response<BaseResponseBean> response) {
                super.onEnd(response);
                LoadingDialog.DDismiss();
            }
        });
        LiteHttpUtils.getInstance().executeAsync(request);

    }

    public interface SubListerer {
        void onSub();
    }
}
