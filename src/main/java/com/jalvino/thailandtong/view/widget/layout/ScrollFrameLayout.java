/*
 * Adds animated scrolling of a FrameLayout's content, driven by a Scroller. smoothScrollBy starts
 * an animation and invalidates the view. computeScroll then advances it one frame per redraw and
 * moves the content with scrollTo until the Scroller reports that it is finished.
 */
package com.jalvino.thailandtong.view.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.Scroller;

public class ScrollFrameLayout extends FrameLayout{
	private Scroller scroller;
	
	public ScrollFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ScrollFrameLayout(Context context, AttributeSet arrs, int defStyle) {
		super(context, arrs, defStyle);
		init();
	}

	public ScrollFrameLayout(Context context) {
		super(context);
		init();
	}
	
	private void init() {
		scroller = new Scroller(getContext());
	}
	
	//这个函数专门处理滚动事件，必须要有重绘才能实现滚动
	@Override
	public void computeScroll() {
		//检测Scroller对象是否结束了这次滚动,true表示没有结束
		if(scroller.computeScrollOffset()) {	//结束返回false
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			//这一步是必须的，它会导致View重绘，重绘会导致ViewGroup也重绘
			//ViewGroup的重绘又会导致它内部所有View的dispatchDraw也被调用，从而实现整个
			//视图树全部重绘
			postInvalidate();	//调用重绘,重绘会调用drawChild()函数
		}
		super.computeScroll();
	}
	
	/**
	 * Converts an absolute target into a delta from where the last animation ends. For example,
	 * with the final X at 100, smoothScrollTo(300, 0) scrolls by 200.
	 */
	public void smoothScrollTo(int dx, int dy) {
		smoothScrollBy(dx-scroller.getFinalX(), dy-scroller.getFinalY());
	}
	
	public void smoothScrollBy(int dx, int dy) {
		// Starting from the final position rather than the current one means a new call, made
		// before the previous animation ends, continues from that animation's destination.
		scroller.startScroll(scroller.getFinalX(), scroller.getFinalY(), dx, dy);
		invalidate();
	}
}
