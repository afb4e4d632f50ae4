/*
 * Looks up the avatar, text views and star container of a comment row once, when the holder is
 * created. CourseCommentRecyclerAdapter in the same package then reads these package-private
 * fields directly while binding.
 */
package com.jalvino.thailandtong.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.R;

public class CourseCommentRecyclerHolder extends RecyclerView.ViewHolder {
    /**
     * Keeps the whole row view alongside the individual child views.
     */
    public View contentView;
    ImageView iv_headview;
    TextView tv_name,tv_time,tv_comment,tv_reply_content,tv_from;
    LinearLayout ll_stars;

    public CourseCommentRecyclerHolder(View itemView) {
        super(itemView);
        this.contentView=itemView;
        iv_headview= (ImageView) itemView.findViewById(R.id.iv_headview);
        tv_name= (TextView) itemView.findViewById(R.id.tv_name);
        tv_time= (TextView) itemView.findViewById(R.id.tv_time);
        tv_comment= (TextView) itemView.findViewById(R.id.tv_comment);
        tv_reply_content= (TextView) itemView.findViewById(R.id.tv_reply_content);
        tv_from= (TextView) itemView.findViewById(R.id.tv_from);
        ll_stars= (LinearLayout) itemView.findViewById(R.id.ll_stars);
    }
}
