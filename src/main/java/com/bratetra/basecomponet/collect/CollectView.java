/*
 * Binds one object, identified by type and favId, to a star ImageView. The constructor shows the
 * uncollected look and, for a logged-in user, asks the check endpoint for the real state; collect
 * sends the toggle request. Both go through request, whose successful answer sets the star from
 * result.is_fav. Only the toggle call shows toasts or reports errors, so a failed background check
 * stays silent.
 */
package com.bratetra.basecomponet.collect;

import android.app.Activity;
import android.graphics.Color;
import android.widget.ImageView;

import com.bratetra.basecomponet.R;
import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.presenter.BaseHttpManager;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.umeng.BaseResponseBean;
import com.bratetra.basecomponet.user.presenter.SmuserManager;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;

/** The collect (favourite) star of an object: shows whether the user collected it and toggles it. */
public class CollectView {
    private final Activity activity;
    private final int favId;
    private final int type;
    private final ImageView icon;

    public CollectView(Activity activity, int favId, int type, ImageView icon) {
        this.activity = activity;
        this.favId = favId;
        this.type = type;
        this.icon = icon;
        // Uncollected is shown first, so the star has a state before, or without, the check's
        // answer.
        show(false);
        // Logged-out users keep the grey star, and no check is sent.
        if (SmuserManager.isLogin()) {
            request(APIURL.URL_CHECK_COLLECT(), false);
        }
    }

    /** Collects the object, or uncollects it when already collected; needs a logged-in user. */
    public void collect() {
        if (!SmuserManager.isLogin()) {
            ToastUtil.showLongToast(activity, R.string.please_login_first);
            return;
        }
        // The server decides the new state; the star then follows the returned is_fav rather than
        // flipping locally.
        request(APIURL.URL_COLLECT(), true);
    }

    private void request(String url, final boolean toggle) {
        // type and favId go into the query string. The braces make an anonymous subclass, whose
        // generic superclass records FavResponse at runtime.
        JsonAbsRequest<FavResponse> request = new JsonAbsRequest<FavResponse>(url + "?type=" + type + "&fav_id=" + favId, new BaseRequestBean()) {
        };
        request.setHttpListener(new HttpListener<FavResponse>() {
            @Override
            public void onSuccess(FavResponse data, Response<FavResponse> response) {
                super.onSuccess(data, response);
                // Missing data or an errorCode other than "1" counts as failure, and the star is
                // left as it was.
                if (data == null || !"1".equals(data.getErrorCode())) {
                    if (toggle) {
                        BaseHttpManager.dealError(activity, data);
                    }
                    return;
                }
                // A missing result block reads as not collected.
                boolean fav = data.result != null && data.result.is_fav == 1;
                show(fav);
                if (toggle) {
                    ToastUtil.showLongToast(activity, fav ? "收藏成功" : "已取消收藏");
                }
            }

            @Override
            public void onFailure(HttpException e, Response<FavResponse> response) {
                super.onFailure(e, response);
                // The response's string form is passed on as the error text.
                if (toggle) {
                    BaseHttpManager.dealErrorResponse(activity, String.valueOf(response));
                }
            }
        });
        LiteHttpUtils.getInstance().executeAsync(request);
    }

    private void show(boolean fav) {
        // One image serves both states: uncollected is the same star tinted light grey, and
        // collected clears the tint.
        icon.setImageResource(R.mipmap.icon_shoucang_huang);
        if (fav) {
            icon.clearColorFilter();
        } else {
            icon.setColorFilter(Color.LTGRAY);
        }
        // The selected state mirrors fav, so it can be read back from the view.
        icon.setSelected(fav);
    }

    /** Answer of the check and toggle calls: result.is_fav is 1 when collected. */
    public static class FavResponse extends BaseResponseBean {
        /**
         * Public field with no accessors; it stays null unless filled.
         */
        public Result result;

        public static class Result {
            /**
             * 1 means collected; any other value shows as not collected.
             */
            public int is_fav;
        }
    }
}
