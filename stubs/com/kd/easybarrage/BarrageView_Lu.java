// Stand-in for easybarrage's BarrageView_Lu: text items that drift across the view from right to left.
package com.kd.easybarrage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Random;

public class BarrageView_Lu extends FrameLayout {
    private final Random random = new Random();

    public BarrageView_Lu(Context context) {
        this(context, null);
    }

    public BarrageView_Lu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addBarrage(String text) {
        final TextView item = new TextView(getContext());
        item.setText(text);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = getHeight() > 0 ? random.nextInt(Math.max(1, getHeight() - 60)) : 0;
        addView(item, lp);
        int width = Math.max(getWidth(), 1);
        TranslateAnimation anim = new TranslateAnimation(width, -width, 0, 0);
        anim.setDuration(8000);
        anim.setInterpolator(new LinearInterpolator());
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        removeView(item);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        item.startAnimation(anim);
    }
}
