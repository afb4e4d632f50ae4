package com.jalvino.thailandtong.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.kd.easybarrage.BarrageView_Lu;

/** The app's barrage (bullet-comment) view: texts added with addBarrage drift across it. */
public class BarrageView extends BarrageView_Lu {
    public BarrageView(Context context) {
        super(context);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
