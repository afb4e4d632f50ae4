/*
 * Detects taps on a banner pager and reports which banner was tapped. dispatchTouchEvent records
 * the down point; on the up, if the finger stayed within the touch slop on both axes, it maps the
 * current page to a banner index. The event is then passed on unchanged.
 */
package com.bratetra.basecomponet.common.view.widget.bannerview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * The banner pager; a tap reports the banner index, the pager's wrap copies (first and last page
 * with more than one banner) counted as the banner they copy.
 */
public class BannerView extends ViewPager {
    private OnSingleTouchListener onSingleTouchListener;
    private float downX;
    private float downY;

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSingleTouchListener(OnSingleTouchListener listener) {
        this.onSingleTouchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && onSingleTouchListener != null && getAdapter() != null) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            int count = getAdapter().getCount();
            if (count > 0 && Math.abs(ev.getX() - downX) < slop && Math.abs(ev.getY() - downY) < slop) {
                // Example: 5 pages hold 3 banners. Page 0, the wrap copy of the last banner, gives
                // (0-1+3)%3 = 2; page 4 gives (4-1+3)%3 = 0; page 1 gives 0. A single page reports
                // 0.
                int banners = count > 1 ? count - 2 : 1;
                int index = count > 1 ? (getCurrentItem() - 1 + banners) % banners : 0;
                onSingleTouchListener.onSingleTouch(index);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface OnSingleTouchListener {
        void onSingleTouch(int position);
    }
}
