package com.jalvino.thailandtong.view.adapter;

import android.view.View;

/** Holder of one item_hot_course2 card: the same image, name and tap handling as MyHolder5. */
public class MyHolder16 extends MyHolder5 {

    public MyHolder16(View itemView, MyItemClickListener mListener) {
        super(itemView, mListener);
    }
}
