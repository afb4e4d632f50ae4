package com.jalvino.thailandtong.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/** Holder whose item view is a single text built in code by HallSelectAdapter; taps go to its listener. */
public class MyHolder6 extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView textView;
    private HallSelectAdapter.MyItemClickListener mListener;

    public MyHolder6(TextView itemView, HallSelectAdapter.MyItemClickListener mListener) {
        super(itemView);
        textView = itemView;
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
