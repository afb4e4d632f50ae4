package com.bratetra.basecomponet.common.utils;

/** Same toasts as {@link com.bratetra.basecomponet.common.utils.view.ToastUtil}. */
public class ToastUtil extends com.bratetra.basecomponet.common.utils.view.ToastUtil {
}
