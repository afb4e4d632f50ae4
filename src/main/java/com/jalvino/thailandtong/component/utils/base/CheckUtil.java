/*
 * Validates a phone number before use. On the first failed check it shows a long toast with the
 * reason and returns false; otherwise it returns true.
 */
package com.jalvino.thailandtong.component.utils.base;

import android.content.Context;
import android.text.TextUtils;

import com.bratetra.basecomponet.common.utils.view.ToastUtil;

/** 输入校验；不通过时直接提示用户。 */
public class CheckUtil {

    /** 大陆手机号：1 开头的 11 位数字。 */
    public static boolean isPhoneNumber(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showLongToast(context, "请输入手机号");
            return false;
        }
        // The anchored pattern must match the whole string: "13812345678" passes, while a 12-digit
        // value or one containing spaces fails.
        if (!phone.matches("^1\\d{10}$")) {
            ToastUtil.showLongToast(context, "请输入正确的手机号");
            return false;
        }
        return true;
    }
}
