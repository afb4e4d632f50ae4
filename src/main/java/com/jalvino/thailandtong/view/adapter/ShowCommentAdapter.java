/*
 * Shows comments as item_comment_show rows, with an optional footer row at the end. setData
 * replaces the list and hides the footer, add appends a page, and setIsLoadMore turns the footer
 * on; the footer appears only while at least one comment is listed. A like tap goes to the
 * registered OnItemClick with the state it should switch to, and a row tap posts a ReplyEvent
 * tagged with from. Nothing here changes like state, so the receiver must update the bean and
 * refresh.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.view.DisplayUtil;
import com.jalvino.thailandtong.model.bean.response.CommentListBean;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratetra.basecomponet.common.eventbean.ReplyEvent;
import com.bratetra.basecomponet.common.view.base.DisplayImageOption;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged comment list of a scenic spot, museum, exhibition or destination. The like icon goes to
 * OnItemClick.praise; tapping a comment posts a ReplyEvent to answer it. After setIsLoadMore a
 * "no more" footer closes the list.
 */
public class ShowCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private Activity activity;
    /**
     * Copied into every ReplyEvent as its where value, telling the receiver which screen the reply
     * belongs to.
     */
    private String from;
    private List<CommentListBean.Result.ItemsBean> list = new ArrayList<>();
    /**
     * Footer flag: reset by setData and set by setIsLoadMore; add and clearAllList leave it as it
     * is.
     */
    private boolean noMore = false;
    private OnItemClick onItemClick;

    public interface OnItemClick {
        /**
         * islike is the requested state: true when the user has not yet liked the comment.
         */
        void praise(int position, String id, View view, boolean islike);
    }

    public ShowCommentAdapter(Activity activity, String from) {
        this.activity = activity;
        this.from = from;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Copies the items into a new list, so later changes to the caller's list do not leak into the
     * adapter.
     */
    public void setData(List<CommentListBean.Result.ItemsBean> items) {
        list = new ArrayList<>();
        if (items != null) {
            list.addAll(items);
        }
        noMore = false;
        notifyDataSetChanged();
    }

    /**
     * Appends the next page without clearing noMore, so once setIsLoadMore has been called the
     * footer stays below any added rows.
     */
    public void add(List<CommentListBean.Result.ItemsBean> items) {
        if (items != null) {
            list.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * After clearing, the footer disappears because getItemCount needs a non-empty list, but
     * noMore stays set and returns with the next add.
     */
    public void clearAllList() {
        list.clear();
        notifyDataSetChanged();
    }

    /** No further page: shows the end-of-list footer. */
    public void setIsLoadMore() {
        noMore = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: 10 comments with noMore set give 11 rows, the last being the footer; 0 comments
        // give 0 rows even when noMore is set.
        return list.size() + (noMore && list.size() > 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the list size is the footer, which can exist only at index
        // list.size().
        return position < list.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(activity);
            footer.setGravity(Gravity.CENTER);
            footer.setPadding(0, DisplayUtil.dip2px(activity, 12), 0, DisplayUtil.dip2px(activity, 12));
            footer.setText("没有更多了");
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract;
            // the footer has nothing to bind.
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return new CommentHolder(LayoutInflater.from(activity).inflate(R.layout.item_comment_show, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Footer holders are skipped, since their text is fixed when they are created.
        if (!(viewHolder instanceof CommentHolder)) {
            return;
        }
        CommentHolder holder = (CommentHolder) viewHolder;
        final CommentListBean.Result.ItemsBean bean = list.get(position);
        ImageLoader.getInstance().displayImage(bean.getHeadimg(), holder.iv_headportrait, DisplayImageOption.getCircleImageOptions());
        holder.tv_nickname.setText(bean.getNickname());
        holder.tv_data.setText(bean.getCdate());
        holder.tv_content.setText(bean.getContent());
        // Appending "" turns the count into text; an int passed straight to setText would be read
        // as a string resource id.
        holder.tv_number.setText(bean.getUpvote_cnt() + "");
        if (!TextUtils.isEmpty(bean.getFrom())) {
            holder.tv_source.setVisibility(View.VISIBLE);
            holder.tv_source.setText(bean.getFrom());
        } else {
            holder.tv_source.setVisibility(View.GONE);
        }
        // The selected state draws the liked icon; only an is_upvote of exactly 1 counts as liked.
        holder.iv_dianzan.setSelected(bean.getIs_upvote() == 1);
        holder.iv_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    // Sends the opposite of the current state: is_upvote 0 sends true to like, and
                    // 1 sends false to unlike.
                    onItemClick.praise(position, bean.getId() + "", v, bean.getIs_upvote() != 1);
                }
            }
        });
        if (bean.getImgs() != null && bean.getImgs().size() > 0) {
            holder.rv_imgs.setVisibility(View.VISIBLE);
            // The picture grid gets a new five-column manager and adapter on every bind, because
            // the holder may be recycled from a comment with other images.
            GridLayoutManager manager = new GridLayoutManager(activity, 5);
            holder.rv_imgs.setLayoutManager(manager);
            holder.rv_imgs.setAdapter(new CommentPicListAdapter(activity, manager, bean.getImgs()));
        } else {
            holder.rv_imgs.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tap builds a reply target from the comment's nickname and id and posts it
                // on the default EventBus for whatever subscriber handles replies.
                ReplyEvent replyEvent = new ReplyEvent();
                replyEvent.setWhere(from);
                replyEvent.setNickname(bean.getNickname());
                replyEvent.setReply_comment_id(bean.getId() + "");
                EventBus.getDefault().post(replyEvent);
            }
        });
    }

    static class CommentHolder extends RecyclerView.ViewHolder {
        ImageView iv_headportrait;
        TextView tv_nickname;
        TextView tv_data;
        TextView tv_content;
        TextView tv_number;
        TextView tv_source;
        ImageView iv_dianzan;
        RecyclerView rv_imgs;

        CommentHolder(View itemView) {
            super(itemView);
            iv_headportrait = (ImageView) itemView.findViewById(R.id.iv_headportrait);
            tv_nickname = (TextView) itemView.findViewById(R.id.tv_nickname);
            tv_data = (TextView) itemView.findViewById(R.id.tv_data);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_number = (TextView) itemView.findViewById(R.id.tv_number);
            tv_source = (TextView) itemView.findViewById(R.id.tv_source);
            iv_dianzan = (ImageView) itemView.findViewById(R.id.iv_dianzan);
            rv_imgs = (RecyclerView) itemView.findViewById(R.id.rv_imgs);
        }
    }
}
