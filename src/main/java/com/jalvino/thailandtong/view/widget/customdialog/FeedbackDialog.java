/*
 * Confirm-style dialog whose message comes from the caller. Both buttons are forwarded to an
 * optional DialogInterface after the base class has dismissed the dialog.
 */
package com.jalvino.thailandtong.view.widget.customdialog;

import android.content.Context;

/** Result of a submitted survey: shows the server's message, confirm closes the survey. */
public class FeedbackDialog extends ConfirmDialog {
    private DialogInterface dialogInterface;
    /**
     * Holds the text so a message set before the views exist is applied when initTexts runs;
     * starts empty.
     */
    private String content = "";

    public interface DialogInterface {
        void onConfirm();

        void onCancel();
    }

    public FeedbackDialog(Context context) {
        super(context);
    }

    public void setDialogInterface(DialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    /** The message; may be set before or after show(). */
    public void setTv_content(String content) {
        // null becomes the empty string. tv_content stays null until onCreate, so the text is
        // stored first and applied there.
        this.content = content == null ? "" : content;
        if (tv_content != null) {
            tv_content.setText(this.content);
        }
    }

    @Override
    protected void initTexts() {
        tv_title.setText("感谢您的反馈");
        tv_content.setText(content);
        tv_cancel.setText("取消");
        tv_confirm.setText("确定");
    }

    @Override
    protected void onCancelClick() {
        if (dialogInterface != null) {
            dialogInterface.onCancel();
        }
    }

    @Override
    protected void onConfirmClick() {
        if (dialogInterface != null) {
            dialogInterface.onConfirm();
        }
    }
}
