package com.bratetra.basecomponet.common.presenter;

import android.content.Context;

import com.bratetra.basecomponet.common.utils.data.XLog;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.umeng.BaseResponseBean;

/** Shared handling of failed API calls. */
public class BaseHttpManager {
    /** The server answered with an error code: show its message. */
    public static void dealError(Context context, BaseResponseBean response) {
        if (response == null) {
            return;
        }
        XLog.i("BaseHttpManager", "errorCode=" + response.getErrorCode() + " errorMsg=" + response.getErrorMsg());
        ToastUtil.showLongToast(context, response.getErrorMsg());
    }

    /** The request itself failed (no connection, bad answer). */
    public static void dealErrorResponse(Context context, String response) {
        XLog.e("BaseHttpManager", response);
        ToastUtil.showLongToast(context, "网络请求失败，请稍后重试");
    }
}
