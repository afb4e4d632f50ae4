package com.jalvino.thailandtong.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.bratetra.basecomponet.common.view.widget.NoScrollListview;

/** ListView that measures all its rows, for use as a header inside another scrolling list. */
public class FixListView extends NoScrollListview {
    public FixListView(Context context) {
        super(context);
    }

    public FixListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
