/*
 * Renders comments in a ListView and passes user actions on through the default EventBus instead
 * of acting on them itself. setFmCommentItemBeans swaps in the list. Each getView inflates or
 * reuses item_fm_comment and fills in the avatar, nickname, date, content with any reply prefix,
 * and the like count with an icon chosen by is_upvote. Tapping the count posts a CommentEvent with
 * the bean and its position. Tapping reply posts a ReplyEvent carrying this adapter's from value,
 * so subscribers can tell which list the reply came from.
 */
package com.bratetra.fmmodule.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetra.basecomponet.audioPlayer.FmCommentItemBean;
import com.bratetra.basecomponet.common.eventbean.CommentEvent;
import com.bratetra.basecomponet.common.eventbean.ReplyEvent;
import com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader;
import com.bratetra.fmmodule.R;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/** Comment rows; a like posts CommentEvent and a reply tap posts ReplyEvent tagged with this list's from. */
public class FmCommentListAdapter extends BaseAdapter {
    private final Activity activity;
    private final int from;
    /**
     * Starts empty rather than null, so a list shown before any data arrives has no rows; a null
     * set later also gives zero rows.
     */
    private List<FmCommentItemBean> fmCommentItemBeans = new ArrayList<>();

    public FmCommentListAdapter(Activity activity, int from) {
        this.activity = activity;
        this.from = from;
    }

    /**
     * Stores the caller's list as it is. The caller must call notifyDataSetChanged for the view to
     * update.
     */
    public void setFmCommentItemBeans(List<FmCommentItemBean> fmCommentItemBeans) {
        this.fmCommentItemBeans = fmCommentItemBeans;
    }

    @Override
    public int getCount() {
        return fmCommentItemBeans == null ? 0 : fmCommentItemBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return fmCommentItemBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(activity).inflate(R.layout.item_fm_comment, parent, false);
        final FmCommentItemBean bean = fmCommentItemBeans.get(position);
        MainImageLoader.displayImageViewRound_dp3(activity, bean.getHeadimg(), (ImageView) view.findViewById(R.id.iv_head), 18);
        ((TextView) view.findViewById(R.id.tv_nickname)).setText(bean.getNickname());
        ((TextView) view.findViewById(R.id.tv_date)).setText(bean.getMdate());
        String content = bean.getContent();
        // When the comment answers someone, 回复, the user's name and a colon are put before the
        // content; for example, reply_user "A" and content "ok" give "回复A:ok".
        if (bean.getReply_user() != null && !bean.getReply_user().equals("")) {
            content = "回复" + bean.getReply_user() + ":" + content;
        }
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);
        TextView tv_upvote = (TextView) view.findViewById(R.id.tv_upvote);
        tv_upvote.setText(bean.getUpvote_cnt());
        // is_upvote 1 shows the liked icon, and any other value shows the unliked one.
        tv_upvote.setCompoundDrawablesWithIntrinsicBounds(bean.getIs_upvote() == 1 ? R.mipmap.dianzan22 : R.mipmap.dianzan01, 0, 0, 0);
        tv_upvote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries the bean and its row position, and this adapter does not
                // change the count itself.
                EventBus.getDefault().post(new CommentEvent(bean, position));
            }
        });
        view.findViewById(R.id.tv_reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReplyEvent replyEvent = new ReplyEvent();
                replyEvent.setFrom(from);
                replyEvent.setObj_id(bean.getObj_id());
                // The reply points at this comment's id under the same object that the comment
                // belongs to.
                replyEvent.setReply_comment_id(bean.getId());
                replyEvent.setMain_obj_type_id("" + bean.getObj_type_id());
                replyEvent.setNickname(bean.getNickname());
                EventBus.getDefault().post(replyEvent);
            }
        });
        return view;
    }
}
