/*
 * Requests one page of exhibitions, filtered by a region chosen by a type code, and passes the
 * response to IExhibition. getExbitionMsg fills an ExhibitionRequest with ttype, the page argument
 * and page_size, then sets one id field according to type. A loading dialog opens when the request
 * starts, and the success and failure handlers dismiss it. page_fromme and loading are kept for
 * callers. The request always uses the page argument, and success only increments page_fromme and
 * clears loading.
 */
package com.jalvino.thailandtong.presenter.scenic;

import android.app.Activity;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.request.ExhibitionRequest;
import com.jalvino.thailandtong.model.bean.response.ExhibitionMsgResponse;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.AbstractRequest;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.tips.LoadingDialog;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;
import com.bratetra.basecomponet.common.utils.NetUtils;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;

public class ExhibitionManager {

    private Activity activity;
    public ExhibitionManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Set through setExhibitionMsg. It must be set before a request succeeds.
     */
    IExhibition iExhibition;

    //上次从服务器端请求数据时的页数
    private int page_fromme=1;
    /**
     * Used for every type except "7". Changing it through setPage_size affects later requests.
     */
    private int page_size=20;
    /**
     * Nothing in this class sets this to true; only setLoading can.
     */
    private boolean loading=false;

    public void getExbitionMsg(final String id, String type, final String ttype, int page) {
        //判断手机网络
        if (!NetUtils.isConnected()) {
            // This only warns; the request is still sent.
            ToastUtil.showLongToast(activity, R.string.network_unusable);
        }
        String url = APIURL.URL_EXHIBITON_MSG();
        ExhibitionRequest muserumListRequest = new ExhibitionRequest();
        muserumListRequest.setTtype(ttype);
        muserumListRequest.setPage(page);
        muserumListRequest.setPage_size(page_size);

          // type decides which field receives id: "0" zone, "3" country, "4" city, "5" province.
          // "7" also sets city but forces page 1 and size 60, so type "7" with page 4 still asks
          // for page 1. Any other type sends no id.
          if (type.equals("0")) {
            muserumListRequest.setZone_id(id);
        }else if(type.equals("3")) {
            muserumListRequest.setCountry_id(id);
        }else if (type.equals("4")) {
            muserumListRequest.setCity_id(id);
        }else if (type.equals("5")) {
            muserumListRequest.setProvince_id(id);
        }else if (type.equals("7")){
            muserumListRequest.setPage(1);
            muserumListRequest.setCity_id(id);
            muserumListRequest.setPage_size(60);
        }

        JsonAbsRequest<ExhibitionMsgResponse> request =
                new JsonAbsRequest<ExhibitionMsgResponse>(url, muserumListRequest) {};
        request.setHttpListener(new HttpListener<ExhibitionMsgResponse>() {

            @Override
            public void onSuccess(ExhibitionMsgResponse data, Response<ExhibitionMsgResponse> response) {
                super.onSuccess(data, response);
                // page_fromme is advanced on every success even though the request used the page
                // argument.
                page_fromme++;
                loading=false;

                iExhibition.onSuccess(data);
                LoadingDialog.DDismiss();
            }

            @Override
            public void onStart(AbstractRequest<ExhibitionMsgResponse> request) {
                super.onStart(request);
                LoadingDialog.DShow(activity);
            }

            @Override
            public void onFailure(HttpException e, Response<ExhibitionMsgResponse> response) {
                super.onFailure(e, response);
                // A failure closes the dialog but makes no IExhibition call.
                LoadingDialog.DDismiss();
            }

        });
        LiteHttpUtils.getInstance().executeAsync(request);
    }
    public void setExhibitionMsg(IExhibition exhibition) {
        this.iExhibition=exhibition;
    }
    public interface IExhibition{
        void onSuccess(ExhibitionMsgResponse exhibitionMsgResponse);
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

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
