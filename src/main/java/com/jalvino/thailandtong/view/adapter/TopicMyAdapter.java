/*
 * Binds topic items to hot_topic_item rows. setTopics stores the given list by reference and
 * getTopics returns that same list, so edits made through it show after a notify. A null list
 * counts as zero rows.
 */
package com.jalvino.thailandtong.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bratetra.basecomponet.common.view.base.DisplayImageOption;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.Topic;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的话题列表：每行（TopicMyHolder）头像、昵称、话题内容、回复数与获赞数；点一行交给 MyItemClickListener，须在列表显示前设置。
 */
public class TopicMyAdapter extends RecyclerView.Adapter<TopicMyHolder> {
    private final Context context;
    private List<Topic.Result.Items> topics = new ArrayList<>();
    private MyItemClickListener listener;

    public TopicMyAdapter(Context context) {
        this.context = context;
    }

    public List<Topic.Result.Items> getTopics() {
        return topics;
    }

    /**
     * Replaces the list and redraws every row; null is accepted and shows no rows.
     */
    public void setTopics(List<Topic.Result.Items> topics) {
        this.topics = topics;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return topics == null ? 0 : topics.size();
    }

    @Override
    public TopicMyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder captures the listener when it is created, so a later setOnItemClickListener
        // does not reach holders that already exist.
        return new TopicMyHolder(LayoutInflater.from(context).inflate(R.layout.hot_topic_item, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(TopicMyHolder holder, int position) {
        Topic.Result.Items topic = topics.get(position);
        ImageLoader.getInstance().displayImage(topic.getHeaderimg(), holder.imgHead, DisplayImageOption.getCircleImageOptions());
        // The view names differ from their content: tvNumber gets the nickname and tvName gets the
        // topic text.
        holder.tvNumber.setText(topic.getNickname());
        holder.tvName.setText(topic.getContent());
        // Example: reply_num 5 and upvote_cnt 12 display "5条回复" and "12赞".
        holder.tvPls.setText(topic.getReply_num() + "条回复");
        holder.tvTcount.setText(topic.getUpvote_cnt() + "赞");
    }
}
