/*
 * Shifts a RelativeLayout's content horizontally with a Scroller. Both moves use a zero duration,
 * so the content jumps on the next computeScroll instead of animating.
 */
package com.jalvino.thailandtong.view.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.bratetra.basecomponet.common.utils.data.XLog;

public class ScrollRelativeLayout extends RelativeLayout {
    private Scroller scroller;

    public ScrollRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollRelativeLayout(Context context, AttributeSet arrs, int defStyle) {
        super(context, arrs, defStyle);
        init();
    }

    public ScrollRelativeLayout(Context context) {
        super(context);
        init();
    }

    private void init() {
        scroller = new Scroller(getContext());
    }

    /**
     * Moves only when the Scroller's current X is 0. For example, startScrollTo(120) shifts the
     * content by 120, and later calls do nothing until resetScrollTo brings it back to 0.
     */
    public void startScrollTo(int dx) {
        if (scroller.getCurrX() == 0) {
            scroller.startScroll(0, 0, dx, 0, 0);
        }
    }

    public void resetScrollTo(int dx) {
        XLog.i("layout_dev","当前X："+scroller.getCurrX());
        // Starts a move from the current X by its negative, which returns the content to X 0.
        scroller.startScroll(scroller.getCurrX(), 0, -scroller.getCurrX(), 0, 0);
    }

    /**
     * Applies only the X offset, always with Y 0, and redraws until the Scroller has finished.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }
}
