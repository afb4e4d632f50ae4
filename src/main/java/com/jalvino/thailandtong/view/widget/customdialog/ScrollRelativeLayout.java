/*
 * A RelativeLayout that shifts its content sideways through a Scroller; startScrollTo and
 * resetScrollTo set the motion, and computeScroll applies it when the view next draws.
 */
package com.jalvino.thailandtong.view.widget.customdialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.bratetra.basecomponet.common.utils.data.XLog;

public class ScrollRelativeLayout extends RelativeLayout{
    private Scroller scroller;
    public ScrollRelativeLayout(Context context) {
        super(context);
        init();
    }

    public ScrollRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private void init(){
        scroller=new Scroller(getContext());
    }
    /**
     * Starts only when the current offset is 0, so repeated calls while shifted are ignored; a
     * zero duration makes the jump immediate.
     */
    public void startScrollTo(int targetX){
        if(scroller.getCurrX()==0){
            scroller.startScroll(0, 0, targetX, 0, 0);
        }

    }
    public void resetScrollTo(int targetX){
        XLog.i("henry","当前X："+scroller.getCurrX());
        // Moves by minus the current x, for example from 200 back to 0.
        scroller.startScroll(scroller.getCurrX(), 0, -(scroller.getCurrX()), 0, 0);
    }

    @Override
    public void computeScroll() {
        // Copies the scroller's x into the view's scroll and redraws until the scroller reports it
        // is done.
        if(scroller.computeScrollOffset()){
            scrollTo(scroller.getCurrX(),0);
            invalidate();
        }
    }
}
