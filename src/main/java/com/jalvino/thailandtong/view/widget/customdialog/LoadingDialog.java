package com.jalvino.thailandtong.view.widget.customdialog;

import android.content.Context;

/** The app's name for the shared loading dialog: the basecomponet one (same DShow / DDismiss). */
public class LoadingDialog extends com.bratetra.basecomponet.common.tips.LoadingDialog {
    public LoadingDialog(Context context) {
        super(context);
    }
}
