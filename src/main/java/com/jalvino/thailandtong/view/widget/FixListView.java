package com.jalvino.thailandtong.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** ListView that measures all its rows, for use as a header inside another scrolling list. */
public class FixListView extends ListView {
    public FixListView(Context context) {
        super(context);
    }

    public FixListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
