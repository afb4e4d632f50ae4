/*
 * Requests red packet data once per getRedPacket call and passes a successful result to
 * RedPacketInterface. Before that it copies the server's is_product_miniprogram flag into
 * ShareUtil's static field.
 */
package com.jalvino.thailandtong.presenter.user;

import android.content.Context;

import com.jalvino.thailandtong.model.bean.response.RedPacketBean;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;
import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;
import com.bratetra.basecomponet.umeng.ShareUtil;

public class RedPacketManager {
    private String TAG = "ShareManager:";
    private Context mContext;
    /**
     * Must be set before getRedPacket; it is called only when the reply has a non-null result.
     */
    private RedPacketInterface redPacketInterface;

    public void setRedPacketInterface(RedPacketInterface redPacketInterface) {
        this.redPacketInterface = redPacketInterface;
    }

    public RedPacketManager(Context mContext) {
        this.mContext = mContext;
    }

    public void getRedPacket(){
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        JsonAbsRequest<RedPacketBean> request = new JsonAbsRequest<RedPacketBean>(APIURL.URL_RED_PACKETS(), baseRequestBean) {
        };
        request.setHttpListener(new HttpListener<RedPacketBean>() {
            @Override
            public void onSuccess(RedPacketBean result, Response<RedPacketBean> response) {
                super.onSuccess(result, response);
                // A reply with a null result is dropped and the callback does not run.
                if(result.getResult() != null) {
                    if (result.getResult().getIs_product_miniprogram() != null) {
                        // The flag arrives as a string and is parsed to an int. It is updated
                        // before the callback, so the callback already sees the new value.
                        ShareUtil.is_product_miniprogram = Integer.parseInt(result.getResult().getIs_product_miniprogram());
                    }
                    redPacketInterface.onGetSuccess(result);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<RedPacketBean> response) {
                // Failures are not passed on to redPacketInterface.
                super.onFailure(e, response);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(request);
    }



    // 接口
    public interface RedPacketInterface{
        void onGetSuccess(RedPacketBean redPacketBean);
    }
}
