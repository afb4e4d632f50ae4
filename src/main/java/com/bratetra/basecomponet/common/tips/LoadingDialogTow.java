/*
 * Repeats LoadingDialog's show and dismiss pair with its own static field, so dismissing one kind
 * leaves a shown dialog of the other kind on screen.
 */
package com.bratetra.basecomponet.common.tips;

import android.content.Context;

/** A second loading dialog, shown and dismissed independently of {@link LoadingDialog}. */
public class LoadingDialogTow extends LoadingDialog {
    private static LoadingDialogTow dialog;

    public LoadingDialogTow(Context context) {
        super(context);
    }

    public static void DShow(Context context) {
        DDismiss();
        if (canShow(context)) {
            dialog = new LoadingDialogTow(context);
            dialog.show();
        }
    }

    public static void DDismiss() {
        dialog = dismiss(dialog);
    }
}
