package com.jalvino.thailandtong.view.activity.museum;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.bratetra.basecomponet.umeng.ShareDialog;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.CommentImgsBean;
import com.jalvino.thailandtong.model.bean.response.CommentListBean;
import com.jalvino.thailandtong.model.bean.response.CommentResponse;
import com.jalvino.thailandtong.model.bean.response.MuseumResponse;
import com.jalvino.thailandtong.presenter.scenic.MuseumManager;
import com.jalvino.thailandtong.view.activity.base.MoreCommentActivity;
import com.jalvino.thailandtong.view.activity.base.TitleActivity;

import java.io.Serializable;

/**
 * A museum or show page (activity_museum): its detail or the server's message, the share dialog that also collects it,
 * and the line with its comments and comment pictures that opens them all in MoreCommentActivity.
 */
public abstract class DetailActivity extends TitleActivity {

    protected MuseumResponse.Result detail;

    /** Shows the detail with TEXT below its name, and the share button collecting it as COLLECTTYPE; false, with the server's message, if none came. */
    protected boolean showDetail(MuseumResponse response, String text, final int collectType) {
        if (response == null || !"1".equals(response.getErrorCode()) || response.getResult() == null) {
            showContent(response == null ? "" : response.getErrorMsg());
            return false;
        }
        detail = response.getResult();
        ((TextView) findViewById(R.id.tv_title)).setText(detail.getName());
        showContent(text);
        View share = findViewById(R.id.tv_share);
        share.setVisibility(View.VISIBLE);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog dialog = new ShareDialog(DetailActivity.this, ShareDialog.SHARE_COLLECT, detail.getName(), picUrl(),
                        detail.getUrl() == null ? "" : detail.getUrl(), detail.getIntro());
                dialog.setScenicId(detail.getId());
                dialog.setCollectType(collectType);
                dialog.show();
            }
        });
        return true;
    }

    protected String picUrl() {
        return detail == null ? "" : detail.getMain_pic() != null ? detail.getMain_pic() : detail.getIntro_pic_id();
    }

    /** Hosts FRAGMENT, the comment list of object ID (of type OBJTYPEID; replies are told apart by FROM). */
    protected <F extends Fragment> F hostComments(F fragment, int objTypeId, String id, int from) {
        Bundle args = new Bundle();
        args.putInt("obj_type_id", objTypeId);
        args.putInt("current_index", -1);
        args.putString("obj_id", id);
        args.putInt("from", from);
        return hostFragment(fragment, args);
    }

    /**
     * The comment line of object ID: how many comments and pictures it has (a show's come under zhanlan_); a tap opens
     * them in MoreCommentActivity (FROM "museum" or "show").
     */
    protected MuseumManager.IComment commentLine(final String id, final String from) {
        return new MuseumManager.IComment() {
            @Override
            public void onSuccess(CommentResponse response) {
                boolean show = "show".equals(from);
                final CommentImgsBean imgs = show ? response.getResult().getZhanlan_comment_imgs() : response.getResult().getComment_imgs();
                CommentListBean list = show ? response.getResult().getZhanlan_comment_list() : response.getResult().getComment_list();
                if (imgs == null || imgs.getResult() == null || list == null || list.getResult() == null) {
                    return;
                }
                TextView line = (TextView) findViewById(R.id.tv_more_comment);
                line.setText("点评 " + list.getResult().getPagination().getTotal_items() + " 条 · 图片 " + imgs.getResult().getItems().size() + " 张 >");
                line.setVisibility(View.VISIBLE);
                line.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MoreCommentActivity.open(DetailActivity.this, id, detail == null ? "" : detail.getName(), picUrl(), from, imgs,
                                detail == null ? null : (Serializable) detail.getPics(), null);
                    }
                });
            }

            @Override
            public void onFailure() {
            }
        };
    }
}
