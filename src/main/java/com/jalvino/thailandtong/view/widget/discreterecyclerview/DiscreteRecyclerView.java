package com.jalvino.thailandtong.view.widget.discreterecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/** Horizontal RecyclerView that scrolls one card at a time and settles on the nearest card. */
public class DiscreteRecyclerView extends RecyclerView {
    public DiscreteRecyclerView(Context context) {
        this(context, null);
    }

    public DiscreteRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(this);
    }
}
