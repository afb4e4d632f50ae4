/*
 * Lets a vertical scroll view hand horizontal drags to its children. It remembers where each
 * gesture went down, and on any move that has travelled farther across than down it declines to
 * intercept, so the touched child keeps the events.
 */
package com.bratetra.basecomponet.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/** A ScrollView that leaves mostly-horizontal drags to its children (horizontal RecyclerViews). */
public class RLScrollView extends ScrollView {
    private float downX;
    private float downY;

    public RLScrollView(Context context) {
        super(context);
    }

    public RLScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
            // Example: down at (100,100), move to (130,110) gives 30 > 10, so the parent stays out
            // and the move never reaches super.
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
