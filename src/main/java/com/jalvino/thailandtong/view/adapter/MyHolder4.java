package com.jalvino.thailandtong.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvino.thailandtong.R;

/** Holder of one item_hot_show card; taps on the card go to the listener with the current position. */
public class MyHolder4 extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ImageView imageView;
    public TextView tv_name;
    public TextView tv_desc;
    public TextView tv_tag;
    private MyItemClickListener mListener;

    public MyHolder4(View itemView, MyItemClickListener mListener) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.iv_image);
        tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
        tv_tag = (TextView) itemView.findViewById(R.id.tv_tag);
        this.mListener = mListener;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onItemClick(v, getPosition());
        }
    }
}
