/*
 * Base for two-button prompts. onCreate inflates dialog_confirm on a transparent window, binds the
 * four text views and then calls initTexts, so subclasses can fill them from there on; before
 * onCreate these fields are null. A click on either button first dismisses the dialog, then calls
 * onConfirmClick for the confirm view and onCancelClick for any other view.
 */
package com.jalvino.thailandtong.view.widget.customdialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalvino.thailandtong.R;

/** Two-button prompt on dialog_confirm: a title, a message, a cancel and a confirm button. */
abstract class ConfirmDialog extends BaseDialog implements View.OnClickListener {
    protected TextView tv_title;
    protected TextView tv_content;
    protected TextView tv_cancel;
    protected TextView tv_confirm;

    ConfirmDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        initTexts();
    }

    /** Fills the title, message and button texts. */
    protected abstract void initTexts();

    protected abstract void onCancelClick();

    protected abstract void onConfirmClick();

    @Override
    public void onClick(View v) {
        // Dismissed before the handler runs, so a handler that opens another screen or dialog does
        // so with this one already closed.
        dismiss();
        if (v.getId() == R.id.tv_confirm) {
            onConfirmClick();
        } else {
            onCancelClick();
        }
    }
}
