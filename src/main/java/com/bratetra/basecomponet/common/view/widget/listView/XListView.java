/*
 * Adds pull-to-refresh and tap-or-scroll load-more to a ListView, guarded by three flags.
 * mPullRefreshing and mPullLoading block overlapping requests, and mNoMore turns a load-more into
 * an onNoMore call. onTouchEvent starts a refresh after a long enough downward drag begun at the
 * top. A footer click, or an idle scroll at the last row, calls startLoadMore. The host ends each
 * request with stopRefresh, stopLoadMore or noMoreData, which reset the flags and texts.
 */
package com.bratetra.basecomponet.common.view.widget.listView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with pull-down refresh (a header that says so while refreshing) and a load-more
 * footer (tap it, or reach the end when auto load is on); the host answers through
 * IXListViewListener and calls stopRefresh / stopLoadMore / noMoreData when the data came.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * Minimum downward drag for a refresh, in dp; it is multiplied by the display density, e.g. 60
     * × 3.0 = 180 px.
     */
    private static final int PULL_DISTANCE_DP = 60;
    private final TextView mHeaderView;
    private final XListViewFooter mFooterView;
    private IXListViewListener mListener;
    private OnScrollListener mScrollListener;
    private boolean mPullRefreshEnable = true;
    private boolean mPullLoadEnable = true;
    private boolean mAutoLoadEnable = true;
    private boolean mPullRefreshing;
    private boolean mPullLoading;
    private boolean mNoMore;
    /**
     * Raw Y of the down event when the first row was visible, else -1, which means the gesture
     * cannot refresh.
     */
    private float mDownY = -1;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeaderView = new TextView(context);
        mHeaderView.setGravity(Gravity.CENTER);
        mHeaderView.setPadding(0, 20, 0, 20);
        mHeaderView.setText("正在刷新...");
        mHeaderView.setVisibility(GONE);
        // The header row is the holder; hiding only the TextView inside collapses its content
        // while the header stays registered.
        android.widget.LinearLayout headerHolder = new android.widget.LinearLayout(context);
        headerHolder.addView(mHeaderView);
        addHeaderView(headerHolder, null, false);
        mFooterView = new XListViewFooter(context);
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        // Registers on the super class directly, because the overridden setOnScrollListener only
        // stores the caller's listener for forwarding.
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(android.widget.ListAdapter adapter) {
        // The footer is added on the first setAdapter only, so a later adapter does not add a
        // second footer.
        if (getFooterViewsCount() == 0) {
            addFooterView(mFooterView, null, false);
        }
        super.setAdapter(adapter);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
        mFooterView.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setAutoLoadEnable(boolean enable) {
        mAutoLoadEnable = enable;
    }

    public void setFooterViewVisible(boolean visible) {
        mFooterView.setVisibility(visible ? VISIBLE : GONE);
    }

    public XListViewFooter getmFooterView() {
        return mFooterView;
    }

    public boolean ismPullRefreshing() {
        return mPullRefreshing;
    }

    public void stopRefresh() {
        mPullRefreshing = false;
        mHeaderView.setVisibility(GONE);
        if (mListener != null) {
            mListener.notifyAdapter();
        }
    }

    /** Ends a load-more the footer started (the host's adapter is refreshed then); otherwise only resets the footer. */
    public void stopLoadMore() {
        // Only a load the footer started triggers notifyAdapter. The text reset is skipped after
        // noMoreData(true), so the no-more text stays.
        boolean wasLoading = mPullLoading;
        mPullLoading = false;
        if (!mNoMore) {
            mFooterView.setFooter_text_view("点击加载更多");
        }
        if (wasLoading && mListener != null) {
            mListener.notifyAdapter();
        }
    }

    /** noMore: paging ended; showFooter: keep the footer (saying "没有更多了" when ended) visible. */
    public void noMoreData(boolean noMore, boolean showFooter) {
        mNoMore = noMore;
        mPullLoading = false;
        // With load-more disabled, the footer stays hidden whatever showFooter asks.
        mFooterView.setFooter_text_view(noMore ? "没有更多了" : "点击加载更多");
        mFooterView.setVisibility(showFooter && mPullLoadEnable ? VISIBLE : GONE);
    }

    /** The list is empty: no footer. */
    public void noData() {
        // Setting mNoMore makes a later footer tap or end-of-list scroll report onNoMore instead
        // of loading.
        mNoMore = true;
        mPullLoading = false;
        mFooterView.setVisibility(GONE);
    }

    private void startLoadMore() {
        // The no-more check comes first and reports even when loading is off or a refresh runs. A
        // load starts only with loading enabled, no load or refresh running, and a listener set.
        if (mNoMore && mListener != null) {
            mListener.onNoMore();
        } else if (mPullLoadEnable && !mPullLoading && !mPullRefreshing && mListener != null) {
            mPullLoading = true;
            mFooterView.setFooter_text_view("正在加载...");
            mListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Position 0 is the header row, so only a drag that begins at the very top can
                // refresh. Raw Y is used so the list's own scrolling does not move the reference
                // point.
                mDownY = getFirstVisiblePosition() == 0 ? ev.getRawY() : -1;
                break;
            case MotionEvent.ACTION_UP:
                // Example at density 2: down at raw Y 300 and up at 450 gives pulled 150 > 120, so
                // a refresh starts; a start of -1 gives 0.
                float pulled = mDownY < 0 ? 0 : ev.getRawY() - mDownY;
                mDownY = -1;
                if (mPullRefreshEnable && !mPullRefreshing && mListener != null
                        && pulled > PULL_DISTANCE_DP * getResources().getDisplayMetrics().density) {
                    mPullRefreshing = true;
                    // A refresh clears mNoMore, so load-more works again for the new first page.
                    mNoMore = false;
                    mHeaderView.setVisibility(VISIBLE);
                    mListener.onRefresh();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mScrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
        // The last position includes the footer, so this fires when scrolling stops with the
        // footer on screen.
        if (scrollState == SCROLL_STATE_IDLE && mAutoLoadEnable && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            // Listeners that implement OnXScrollListener also get onXScrolling with this list on
            // each scroll callback.
            if (mScrollListener instanceof OnXScrollListener) {
                ((OnXScrollListener) mScrollListener).onXScrolling(this);
            }
        }
    }

    /** The host's side: load page 1 / the next page, refresh the adapter after a load, hear that paging ended. */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();

        void notifyAdapter();

        void onNoMore();
    }

    public interface OnXScrollListener extends OnScrollListener {
        void onXScrolling(View view);
    }

    /** The load-more footer. */
    public static class XListViewFooter extends TextView {
        public XListViewFooter(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setPadding(0, 30, 0, 30);
            setText("点击加载更多");
        }

        public void setFooter_text_view(String text) {
            setText(text);
        }
    }
}
