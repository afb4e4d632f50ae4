/*
 * Looks up the image, name, lock icon and mask of a card once, so the adapter can fill them and
 * toggle the lock and mask, and forwards taps on the whole card.
 */
package com.jalvino.thailandtong.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvino.thailandtong.R;

/** Holder of one item_precious card; taps on the card go to the listener with the current position. */
public class MyHolder3 extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ImageView imageView;
    public TextView textView;
    public ImageView lock;
    public View mask;
    private MyItemClickListener mListener;

    public MyHolder3(View itemView, MyItemClickListener mListener) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.iv_image);
        textView = (TextView) itemView.findViewById(R.id.tv_name);
        lock = (ImageView) itemView.findViewById(R.id.iv_lock);
        mask = itemView.findViewById(R.id.v_mask);
        this.mListener = mListener;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener, a tap has no effect.
        if (mListener != null) {
            // The position comes from the holder at tap time, not from when the holder was
            // created.
            mListener.onItemClick(v, getPosition());
        }
    }
}
