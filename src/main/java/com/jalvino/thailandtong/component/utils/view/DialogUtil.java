/*
 * Exposes the base component's progress dialog under this package. Both constructors pass the
 * activity, and the optional message, straight to the parent.
 */
package com.jalvino.thailandtong.component.utils.view;

import android.app.Activity;

/** 进度提示框，即 basecomponet 的 DialogUtil。 */
public class DialogUtil extends com.bratetra.basecomponet.common.utils.DialogUtil {

    public DialogUtil(Activity activity) {
        super(activity);
    }

    public DialogUtil(Activity activity, String message) {
        super(activity, message);
    }
}
