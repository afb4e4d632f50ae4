/*
 * A ListView whose height request is always replaced by an AT_MOST limit of 300dp, so it wraps
 * short content and scrolls long content.
 */
package com.jalvino.thailandtong.view.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.jalvino.thailandtong.component.utils.view.DisplayUtil;

/** ListView for drop-down filters: wraps its rows but never grows past 300dp. */
public class CustomListView extends ListView {
    public CustomListView(Context context) {
        super(context);
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is discarded, and the width spec passes through. Ten 48dp rows
        // would need 480dp, so the list is capped at 300dp and scrolls; three such rows measure
        // 144dp.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(DisplayUtil.dip2px(getContext(), 300), MeasureSpec.AT_MOST));
    }
}
