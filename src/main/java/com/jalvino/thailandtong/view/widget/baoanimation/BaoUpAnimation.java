package com.jalvino.thailandtong.view.widget.baoanimation;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** Zoom-back of the treasure/painting image: the centred small image grows back to full size. */
public class BaoUpAnimation extends BaoAnimation {

    public BaoUpAnimation(Activity activity, ImageView fullView, ImageView backView, ImageView centerView,
                          LinearLayout ll_date, LinearLayout ll_date_small) {
        super(activity, fullView, backView, centerView, ll_date, ll_date_small);
    }

    @Override
    public void startAnimation() {
        fly(toView, fromView, true);
    }
}
