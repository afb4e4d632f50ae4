package com.jalvino.thailandtong.view.widget.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.bratetra.basecomponet.common.view.widget.NoScrollListview;

/** ListView expanded to the full height of its rows, so it can sit inside a ScrollView. */
public class ExpandListView extends NoScrollListview {
    public ExpandListView(Context context) {
        super(context);
    }

    public ExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
