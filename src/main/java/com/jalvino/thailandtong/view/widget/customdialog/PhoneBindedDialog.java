package com.jalvino.thailandtong.view.widget.customdialog;

import android.content.Context;

/** The phone is already bound to another account: call customer service or log in with it. */
public class PhoneBindedDialog extends ConfirmDialog {
    private DialogInterface dialogInterface;
    private String loginText = "直接登录";

    public interface DialogInterface {
        void toKefu();

        void toLogin();
    }

    public PhoneBindedDialog(Context context) {
        super(context);
    }

    public void setDialogInterface(DialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    /** Text of the login button; may be set before or after show(). */
    public void setTv_Login(String text) {
        loginText = text;
        if (tv_confirm != null) {
            tv_confirm.setText(text);
        }
    }

    @Override
    protected void initTexts() {
        tv_title.setText("手机号已被绑定");
        tv_content.setText("该手机号已绑定其他帐号，可直接用该手机号登录，或联系客服处理");
        tv_cancel.setText("联系客服");
        tv_confirm.setText(loginText);
    }

    @Override
    protected void onCancelClick() {
        if (dialogInterface != null) {
            dialogInterface.toKefu();
        }
    }

    @Override
    protected void onConfirmClick() {
        if (dialogInterface != null) {
            dialogInterface.toLogin();
        }
    }
}
