package com.bratetra.basecomponet.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import com.bratetra.basecomponet.R;

/** A progress dialog with a message ("加载中..." by default), shown and dismissed by its owner. */
public class DialogUtil extends Dialog {
    public DialogUtil(Activity activity) {
        this(activity, null);
    }

    public DialogUtil(Activity activity, String message) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        if (message != null) {
            ((TextView) findViewById(R.id.tv_loading)).setText(message);
        }
        setCanceledOnTouchOutside(false);
    }
}
