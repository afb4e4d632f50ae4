/*
 * Subclasses JzvdStd without adding behaviour. It keeps the two standard view constructors, so it
 * can be built in code or inflated from layout XML, which is how VideoDetailActivity gets it.
 */
package com.bratetra.fmmodule.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/** The FM module's video player view. */
public class MyJzvdStd extends JzvdStd {
    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
