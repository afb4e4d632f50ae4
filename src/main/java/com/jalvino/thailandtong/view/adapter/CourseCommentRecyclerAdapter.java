/*
 * Binds CourseCommentBean entries to item_course_comment rows through CourseCommentRecyclerHolder.
 * Each row shows the avatar, name, time and content, plus a reply line when a reply exists. When
 * from is 9, a row shows a clickable source title that opens CourseDetailActivity; otherwise it
 * shows a star row built from the score. setData replaces the list without refreshing, so the
 * caller must notify the adapter afterwards.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.view.DisplayUtil;
import com.jalvino.thailandtong.model.bean.CourseCommentBean;
import com.jalvino.thailandtong.view.activity.course.CourseDetailActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.common.view.base.DisplayImageOption;
import com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader;
import com.bratetra.basecomponet.user.model.AccountInfoBean;

import java.util.List;

/**
 *     课程评论 RecyclerView 的adapter
 */
public class CourseCommentRecyclerAdapter extends RecyclerView.Adapter<CourseCommentRecyclerHolder> {
    /**
     * May be null; getItemCount then reports 0.
     */
    List<CourseCommentBean> items;
    private Activity mContext;
    private MainImageLoader imageLoader;
    /**
     * The value 9 switches rows to source mode: stars are hidden and the source title is shown.
     */
    int from; //来自哪个页面



    public CourseCommentRecyclerAdapter(Activity context, int from, List<CourseCommentBean> items) {
        this.mContext = context;
        this.from=from;
        this.items = items;
        imageLoader = new MainImageLoader(context,context.getClass().getName());
    }


    @Override
    public CourseCommentRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_course_comment,parent,false);
        return new CourseCommentRecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(CourseCommentRecyclerHolder holder, int position) {
        final CourseCommentBean bean=items.get(position);
        if (bean!=null){
            String headimg=bean.getHeadimg();
            // With no avatar URL nothing is loaded, so a recycled holder keeps the image it showed
            // before.
            if (headimg!=null){
                ImageLoader.getInstance().displayImage(headimg,holder.iv_headview, DisplayImageOption.getCircleImageOptions());
            }
            holder.tv_name.setText(bean.getNickname());
            holder.tv_time.setText(bean.getMdate());
            holder.tv_comment.setText(bean.getContent());
            // The reply line is shown only for a non-null, non-empty reply. Otherwise it is
            // hidden, so recycled rows don't show stale replies.
            if (bean.getReply_content()!=null&&(!bean.getReply_content().equals(""))) {//有回复内容
                holder.tv_reply_content.setVisibility(View.VISIBLE);
                AccountInfoBean accountInfoBean=SharedPreference.getUserInfo();
                // When the reply author is the logged-in user, the prefix is the user's own
                // nickname plus a full-width colon, coloured colorPrimary. For example, nickname
                // "Ann" and reply "ok" give "Ann：ok" with the first 4 characters coloured.
                if (accountInfoBean!=null&&bean.getReply_user_id()!=null&&accountInfoBean.getUid().equals(bean.getReply_user_id())){
                    String replayname=accountInfoBean.getNickName()+"：";
                    String replaycontent=replayname+bean.getReply_content();
                    SpannableStringBuilder ssb = new SpannableStringBuilder(replaycontent);
                    ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimary)),0,replayname.length()
                            , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tv_reply_content.setText(ssb);
                }else {
                    // Otherwise the text is the reply user's name followed by "回复：" and the reply.
                    // For example, "Bob" and "thanks" give "Bob回复：thanks". The name is coloured
                    // only in source mode (from 9), and only when a name exists.
                    String  replayname=bean.getReply_user();
                    String replaycontent="回复："+bean.getReply_content();
                    if (replayname!=null){
                        replaycontent=replayname+replaycontent;
                    }
                    if (from== 9) {
                        if (replayname!=null){
                            SpannableStringBuilder ssb = new SpannableStringBuilder(replaycontent);
                            ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimary)),0,replayname.length()
                                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            holder.tv_reply_content.setText(ssb);
                        }else {
                            holder.tv_reply_content.setText(replaycontent);
                        }
                    } else {
                        holder.tv_reply_content.setText(replaycontent);
                    }
                }
            }else {
                holder.tv_reply_content.setVisibility(View.GONE);
            }
            // Source mode shows "来源：" plus the object title. Tapping it opens the course detail
            // for the comment's obj_id.
            if (from== 9) {
                holder.ll_stars.setVisibility(View.GONE);
                holder.tv_from.setVisibility(View.VISIBLE);
                holder.tv_from.setText("来源："+bean.getObj_title());
                holder.tv_from.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CourseDetailActivity.open(mContext,bean.getObj_id());
                    }
                });
            } else {
                holder.tv_from.setVisibility(View.GONE);
                holder.ll_stars.setVisibility(View.VISIBLE);
            }
            // Holders are reused, so the old stars must be cleared before new ones are added, or
            // stars would pile up with each bind.
            holder.ll_stars.removeAllViews();
            String scStr = bean.getScore();
            if (scStr!=null){
                try {
                    double sc=Double.parseDouble(scStr);
                    // The score is truncated, not rounded. For example, "3.7" gives 3 yellow and 2
                    // blank stars. A score of 5 or more adds no blank stars. A score that can't be
                    // parsed is caught and leaves the star row empty.
                    int totalScore=(int)sc;//几颗星星
                    for (int i = 0; i < totalScore; i++) {
                        setStarView(true,holder.ll_stars);
                    }
                    for (int i = 0; i < (5-totalScore); i++) {
                        setStarView(false,holder.ll_stars);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Appends one star icon with a left margin of twice 2dp, that is 4dp converted to pixels.
     * Stars are laid out in call order, so the lit stars come first.
     */
    private void setStarView(boolean isLight,ViewGroup container){
        int width=DisplayUtil.dip2px(mContext,2f);
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(2*width,0,0,0);
        ImageView iv=new ImageView(mContext);
        iv.setLayoutParams(params);
        if (isLight){
            iv.setImageResource(R.mipmap.icon_star_yellow);
        }else {
            iv.setImageResource(R.mipmap.icon_star_blank);
        }
        container.addView(iv);
    }

    @Override
    public int getItemCount() {
        return items==null?0:items.size();
    }

    /**
     * Does not notify the RecyclerView; the caller must do that.
     */
    public void setData(List<CourseCommentBean> items){
        this.items=items;
    }
}
