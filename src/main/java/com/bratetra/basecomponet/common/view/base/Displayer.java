package com.bratetra.basecomponet.common.view.base;

import android.graphics.Color;

import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

/** Shows a loaded picture as a circle, with a white ring of the given width (0 = none). */
public class Displayer extends CircleBitmapDisplayer {
    public Displayer(int strokeWidth) {
        super(Color.WHITE, strokeWidth);
    }
}
