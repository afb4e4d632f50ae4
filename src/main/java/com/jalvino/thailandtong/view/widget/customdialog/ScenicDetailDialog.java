/*
 * Shows a screen-wide, centered dialog of actions for one scenic item, given its parent id and
 * detail bean when it is built. onCreate sets the layout, sizes the window from the display
 * metrics, finds the action views and then attaches this dialog as their click handler. The
 * listeners need the views found first, so that order matters. Navigation and cancel dismiss the
 * dialog, and comment opens ScenicCommentActivity for parentId. The context must be an Activity,
 * because it is cast to one to read the display metrics.
 */
package com.jalvino.thailandtong.view.widget.customdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.ScenicDetailBean;
import com.jalvino.thailandtong.view.activity.scenic.scenicdetails.ScenicCommentActivity;
import com.bratetra.basecomponet.common.utils.ScreenUtil;
import com.bratetra.basecomponet.common.utils.data.XLog;

public class ScenicDetailDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private int parentId;
    private ScenicDetailBean scenicDetailBean;
    private View navigate, discription, playNavigate, download, comment, cancel;

    public ScenicDetailDialog(Context context, int parentId, ScenicDetailBean detailBean) {
        super(context);
        mContext = context;
        this.parentId = parentId;
        this.scenicDetailBean = detailBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_scenic_detail);
        DisplayMetrics metrics= ScreenUtil.getDisplayMetrics((Activity) mContext);
        init(metrics);
        initViews();
        setListener();
    }

    private void initViews() {
        navigate = findViewById(R.id.ll_navigation);
        discription = findViewById(R.id.ll_discription);
        playNavigate = findViewById(R.id.ll_play_navigate);
        download = findViewById(R.id.ll_download);
        comment = findViewById(R.id.ll_comment);
        cancel = findViewById(R.id.tv_dialog_cancel);
    }

    private void setListener() {
        navigate.setOnClickListener(this);
        discription.setOnClickListener(this);
        playNavigate.setOnClickListener(this);
        download.setOnClickListener(this);
        comment.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    private void init(DisplayMetrics displayMetrics) {
        Window window = this.getWindow();
        // Removing the decor padding lets the content span the full width set below instead of
        // being inset.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is the full screen width in pixels, for example 1080 on a 1080-pixel-wide
        // display; the height keeps the window's existing value.
        params.width = displayMetrics.widthPixels;
        XLog.i("henry","屏幕宽度："+String.valueOf(displayMetrics.widthPixels));
        window.setAttributes(params);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_navigation:
                dismiss();
                break;
            case R.id.ll_comment:
                // Opens comments for this parentId with the SCENIC type; the dialog is not
                // dismissed and stays behind the new screen.
                Intent intent=new Intent(mContext,ScenicCommentActivity.class);
                intent.putExtra("parentId",parentId);
                intent.putExtra("type",ScenicCommentActivity.SCENIC);
                mContext.startActivity(intent);
                break;
            case R.id.tv_dialog_cancel:
                dismiss();
                break;
        }
    }
}
