/*
 * Declares a Dialog subclass with the three standard Dialog constructors, each passing its
 * arguments straight to Dialog, and a click handler with an empty body.
 */
package com.jalvino.thailandtong.view.widget.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class SwitchVoiceDialog extends Dialog implements View.OnClickListener {
    public SwitchVoiceDialog(Context context) {
        super(context);
    }

    public SwitchVoiceDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SwitchVoiceDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onClick(View v) {

    }
}
