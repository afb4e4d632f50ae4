/*
 * Shows an update notice in the custom dialog style with a transparent window background, filling
 * its text through setContent. The layout views are looked up in onCreate, so setContent and
 * btn_update work only once the dialog has been created, for example after show(). A
 * DialogInterface callback for cancel and confirm can be stored through setDialogInterface.
 */
package com.jalvino.thailandtong.view.widget.customdialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.jalvino.thailandtong.R;

/**
 * 更新信息提示框
 */
public class UpdateTipsDialog extends Dialog {
    private Context mContext;
    private ProgressDialog dialog;
    /**
     * Public so callers can attach their own click handling; it stays null until onCreate runs.
     */
    public Button btn_update;

    public static String bindPhone = "";
    private TextView tv_update_content;
    private DialogInterface dialogInterface;

    private TextView tv_cancel;
    private TextView tv_confirm;


    public void setDialogInterface(DialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    public UpdateTipsDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
        mContext = context;
        // An indeterminate ProgressDialog on the same context is prepared here but never shown in
        // this class.
        dialog = new ProgressDialog(mContext);
        dialog.setIndeterminate(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_update_dialog);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        tv_update_content = (TextView) findViewById(R.id.tv_update_content);
        btn_update = (Button) findViewById(R.id.btn_update);
    }

    public void setContent(String content) {
        tv_update_content.setText(content);
    }

    /**
     * Inside this class this nested type hides android.content.DialogInterface, so
     * setDialogInterface takes this one.
     */
    public interface DialogInterface {
        void onCancel();

        void onConfirm();
    }
}
