/*
 * Row holder for a topic list item that looks up its avatar, name and count views and forwards
 * taps on the whole row to an item click listener.
 */
package com.jalvino.thailandtong.view.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvino.thailandtong.R;

class TopicMyHolder extends RecyclerView.ViewHolder  implements View.OnClickListener{


    //头像
    ImageView imgHead;
    //昵称
    TextView tvNumber;
    //人名
    TextView tvName;
    //评论人数
    TextView tvPls;
    //点赞数
    TextView tvTcount;

    ConstraintLayout ctl_parent;

    /**
     * When this is null, row taps do nothing.
     */
    private MyItemClickListener mListener;

    public TopicMyHolder(View itemView,MyItemClickListener mListener) {
        super(itemView);

        //头像
        imgHead = (ImageView) itemView.findViewById(R.id.imgHead);
        //昵称
        tvNumber = (TextView) itemView.findViewById(R.id.tvNumber);
        //人名
        tvName = (TextView) itemView.findViewById(R.id.tvName);
        //评论人数
        tvPls = (TextView) itemView.findViewById(R.id.tvPls);
        //点赞数
        tvTcount = (TextView) itemView.findViewById(R.id.tvTcount);

        ctl_parent=(ConstraintLayout)itemView.findViewById(R.id.ctl_parent);

        this.mListener=mListener;
        // The listener is set on the whole row view, so a tap anywhere in the row counts.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(mListener != null){
            // Passes the holder's position at tap time, so the third row reports 2.
            mListener.onItemClick(v,getPosition());
        }
    }
}
