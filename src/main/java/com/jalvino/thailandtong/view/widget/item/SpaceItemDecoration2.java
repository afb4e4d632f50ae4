package com.jalvino.thailandtong.view.widget.item;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Gap for horizontal strips: every item gets left space, the last one also right space. */
public class SpaceItemDecoration2 extends RecyclerView.ItemDecoration {
    private int space;

    public SpaceItemDecoration2(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null && parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1) {
            outRect.right = space;
        }
    }
}
