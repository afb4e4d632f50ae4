package com.jalvino.thailandtong.view.widget.customdialog;

import android.content.Context;

import com.bratetra.basecomponet.common.utils.data.SharedPreference;

/** Asks the user to bind a phone before a coupon can be used (bind, or pay without coupon). */
public class BindPhoneDialog extends ConfirmDialog {
    /** The phone of the user as last known here; the order screen fills its phone field with it. */
    public static String bindPhone = "";
    private DialogInterface dialogInterface;

    public interface DialogInterface {
        void onConfirm();

        void onCancel();
    }

    public BindPhoneDialog(Context context) {
        super(context);
        try {
            String phone = SharedPreference.getUserInfo().getTelephone();
            if (phone != null && !phone.trim().equals("")) {
                bindPhone = phone.trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDialogInterface(DialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    @Override
    protected void initTexts() {
        tv_title.setText("绑定手机号");
        tv_content.setText("使用优惠券需要先绑定手机号");
        tv_cancel.setText("不使用优惠券");
        tv_confirm.setText("去绑定");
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
