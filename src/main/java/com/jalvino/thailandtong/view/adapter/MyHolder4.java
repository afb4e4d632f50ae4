package com.jalvino.thailandtong.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.jalvino.thailandtong.R;

/** Holder of one item_hot_show card: MyHolder5's image, name and tap handling plus description and tag. */
public class MyHolder4 extends MyHolder5 {
    public TextView tv_desc;
    public TextView tv_tag;

    public MyHolder4(View itemView, MyItemClickListener mListener) {
        super(itemView, mListener);
        tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
        tv_tag = (TextView) itemView.findViewById(R.id.tv_tag);
    }
}
