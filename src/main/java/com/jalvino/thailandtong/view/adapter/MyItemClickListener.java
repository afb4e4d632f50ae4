package com.jalvino.thailandtong.view.adapter;

import android.view.View;

/** Tap on one item of a horizontal strip, with its adapter position. */
public interface MyItemClickListener {
    void onItemClick(View view, int postion);
}
