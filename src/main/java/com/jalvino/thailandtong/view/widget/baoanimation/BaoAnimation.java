/*
 * Builds a one-shot view animation that carries one ImageView onto another's on-screen position
 * and size, then swaps which date block is visible and calls an optional callback. startAnimation
 * flies fromView onto toView, and subclasses reverse the direction by calling fly with the views
 * swapped and up set. The constructor only stores the views. The callback from setInterfaceFunc is
 * read only when the animation ends, so it may be set any time before then.
 */
package com.jalvino.thailandtong.view.widget.baoanimation;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Zoom-out of the treasure/painting image: the full image flies and shrinks onto the target
 * image's place, the big date block replaces the small one, then afterAnimation is called.
 */
public class BaoAnimation {
    public interface InterfaceFunc {
        void afterAnimation(String url);
    }

    /**
     * Length in milliseconds, applied to the whole set so the scale and the move finish together.
     */
    protected static final long DURATION = 500;
    protected Activity activity;
    protected ImageView fromView;
    protected ImageView backView;
    protected ImageView toView;
    protected LinearLayout ll_date;
    protected LinearLayout ll_date_small;
    private InterfaceFunc interfaceFunc;

    public BaoAnimation(Activity activity, ImageView fromView, ImageView backView, ImageView toView,
                        LinearLayout ll_date, LinearLayout ll_date_small) {
        this.activity = activity;
        this.fromView = fromView;
        this.backView = backView;
        this.toView = toView;
        this.ll_date = ll_date;
        this.ll_date_small = ll_date_small;
    }

    public void setInterfaceFunc(InterfaceFunc interfaceFunc) {
        this.interfaceFunc = interfaceFunc;
    }

    public void startAnimation() {
        fly(fromView, toView, false);
    }

    /** Moves and scales source onto target's screen bounds; up=true shows the small date block. */
    protected void fly(final ImageView source, final ImageView target, final boolean up) {
        int[] from = new int[2];
        int[] to = new int[2];
        source.getLocationOnScreen(from);
        target.getLocationOnScreen(to);
        // Ratio of target size to source size. A source not yet laid out (width 0) keeps scale 1
        // instead of dividing by zero. Example: a 300px source flown onto a 100px target gives
        // 0.333.
        float scaleX = source.getWidth() == 0 ? 1f : (float) target.getWidth() / source.getWidth();
        float scaleY = source.getHeight() == 0 ? 1f : (float) target.getHeight() / source.getHeight();
        AnimationSet set = new AnimationSet(true);
        // Pivot 0,0 shrinks toward the top-left corner, which keeps the image lined up with the
        // translation below, since that offset is measured between top-left screen corners.
        set.addAnimation(new ScaleAnimation(1f, scaleX, 1f, scaleY, 0f, 0f));
        set.addAnimation(new TranslateAnimation(0, to[0] - from[0], 0, to[1] - from[1]));
        set.setDuration(DURATION);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                source.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                target.setVisibility(View.VISIBLE);
                // The set has no fillAfter, so after the animation the source snaps back to its
                // laid-out place; hiding it stops it reappearing there.
                source.setVisibility(View.INVISIBLE);
                ll_date.setVisibility(up ? View.GONE : View.VISIBLE);
                ll_date_small.setVisibility(up ? View.VISIBLE : View.GONE);
                if (interfaceFunc != null) {
                    // The callback always receives null; no url is carried through.
                    interfaceFunc.afterAnimation(null);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        source.startAnimation(set);
    }
}
