/*
 * Row holder for a card with an image, a tag label and a title, which sends taps on the whole row
 * to the listener given at construction.
 */
package com.jalvino.thailandtong.view.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvino.thailandtong.R;

class WhjnMyHolder5 extends RecyclerView.ViewHolder  implements View.OnClickListener{

    ImageView imageView;
    TextView tv_tag;
    TextView tv_title;
    ConstraintLayout ctl_parent;
    /**
     * Set once at construction, and when it is null, row taps are ignored.
     */
    private MyItemClickListener mListener;

    public WhjnMyHolder5(View itemView, MyItemClickListener mListener) {
        super(itemView);

        //图片
        imageView=(ImageView)itemView.findViewById(R.id.iv_image);

        //标签
        tv_tag=(TextView)itemView.findViewById(R.id.tv_tag);

        //标题
        tv_title=(TextView)itemView.findViewById(R.id.tv_title);

        ctl_parent=(ConstraintLayout)itemView.findViewById(R.id.ctl_parent);


        this.mListener=mListener;
        itemView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if(mListener != null){
            // Reports the holder's position at the moment of the tap.
            mListener.onItemClick(v,getPosition());
        }
    }
}
