package com.jalvino.thailandtong.view.widget.customdialog;

import android.app.Activity;

import com.jalvino.thailandtong.model.bean.response.ScenicBean;
import com.jalvino.thailandtong.view.activity.base.ScenicIntroActivity;
import com.jalvino.thailandtong.view.activity.museum.MuseumActivity;

/** Tells the user they are at a scenic spot and offers to open its guide. */
public class NearbyScenicDialog extends ConfirmDialog {
    /** Id of the scenic last prompted, so each one is offered only once per run. */
    public static int SHOW_SCENICID = -1;
    private Activity activity;
    private ScenicBean scenicBean;

    public NearbyScenicDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /** The scenic to offer; may be set right after show(). */
    public void setScenicBean(ScenicBean scenicBean) {
        this.scenicBean = scenicBean;
        if (tv_content != null) {
            initTexts();
        }
    }

    @Override
    protected void initTexts() {
        tv_title.setText("您已到达景区附近");
        tv_content.setText(scenicBean == null ? "" : "您现在在" + scenicBean.getName() + "附近，是否打开景区讲解？");
        tv_cancel.setText("暂不");
        tv_confirm.setText("去看看");
    }

    @Override
    protected void onCancelClick() {
    }

    @Override
    protected void onConfirmClick() {
        if (scenicBean == null) {
            return;
        }
        if ("1".equals(scenicBean.getIs_museum_online())) {
            MuseumActivity.open(activity, scenicBean.getId() + "");
        } else {
            ScenicIntroActivity.open(activity, scenicBean.getId() + "");
        }
    }
}
