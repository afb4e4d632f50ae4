/*
 * Looks up the image and the Chinese and English name views of a city card once, for the adapter
 * to fill, and handles clicks on the whole card itself.
 */
package com.jalvino.thailandtong.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvino.thailandtong.R;

/** Holder of one item_scroll_city card; taps on the card go to the listener with the current position. */
public class MyHolder11 extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ImageView imageView;
    public TextView tv_name_zh;
    public TextView tv_name_en;
    private MyItemClickListener mListener;

    public MyHolder11(View itemView, MyItemClickListener mListener) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.iv_image);
        tv_name_zh = (TextView) itemView.findViewById(R.id.tv_name_zh);
        tv_name_en = (TextView) itemView.findViewById(R.id.tv_name_en);
        this.mListener = mListener;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without a listener, a tap is ignored.
        if (mListener != null) {
            // The position is read when the tap happens, so a holder reused for another item
            // reports that item's position.
            mListener.onItemClick(v, getPosition());
        }
    }
}
