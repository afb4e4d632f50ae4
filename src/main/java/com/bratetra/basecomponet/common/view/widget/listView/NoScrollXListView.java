package com.bratetra.basecomponet.common.view.widget.listView;

import android.content.Context;
import android.util.AttributeSet;

/** An XListView as tall as all its rows, for use inside a scrolling parent. */
public class NoScrollXListView extends XListView {
    public NoScrollXListView(Context context) {
        super(context);
    }

    public NoScrollXListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
