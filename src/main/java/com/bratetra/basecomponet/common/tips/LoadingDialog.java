/*
 * Keeps at most one dialog in a static field. DShow first dismisses any dialog already showing,
 * then creates and shows a new one only for a non-null context that is not a finishing activity;
 * DDismiss hides it and clears the field. The package-level helpers canShow and dismiss are shared
 * with LoadingDialogTow.
 */
package com.bratetra.basecomponet.common.tips;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.bratetra.basecomponet.R;

/** The "加载中..." dialog shown while a request runs; one at a time (DShow / DDismiss). */
public class LoadingDialog extends Dialog {
    private static LoadingDialog dialog;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }

    public static void DShow(Context context) {
        DDismiss();
        if (canShow(context)) {
            dialog = new LoadingDialog(context);
            dialog.show();
        }
    }

    public static void DDismiss() {
        dialog = dismiss(dialog);
    }

    static boolean canShow(Context context) {
        return context != null && !(context instanceof Activity && ((Activity) context).isFinishing());
    }

    static <D extends Dialog> D dismiss(D d) {
        try {
            if (d != null && d.isShowing()) {
                d.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Always null, so callers assign the result and drop their reference even when dismiss
        // threw.
        return null;
    }
}
