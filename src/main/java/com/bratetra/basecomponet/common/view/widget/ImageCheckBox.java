package com.bratetra.basecomponet.common.view.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/** An image that shows a checked state through its selected state (its drawable is a selector). */
public class ImageCheckBox extends AppCompatImageView {
    public ImageCheckBox(Context context) {
        super(context);
    }

    public ImageCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
