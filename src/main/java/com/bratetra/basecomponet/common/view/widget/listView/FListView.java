/*
 * Wraps XListView with pull-down refresh turned off and a three-method listener.
 * setXListViewListener adapts that listener to XListView's: onRefresh is left empty, while
 * load-more, adapter refresh and no-more calls are forwarded.
 */
package com.bratetra.basecomponet.common.view.widget.listView;

import android.content.Context;
import android.util.AttributeSet;

/** The load-more list of the scenic list page: no pull-down refresh, so its listener has no onRefresh. */
public class FListView extends XListView {
    public FListView(Context context) {
        this(context, null);
    }

    public FListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after XListView's constructor, so the header exists, but pulls do not start a
        // refresh unless this is switched back on.
        setPullRefreshEnable(false);
    }

    public void setXListViewListener(final IXListViewListener listener) {
        super.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // listener is called without a null check, so it must be non-null.
                listener.onLoadMore();
            }

            @Override
            public void notifyAdapter() {
                listener.notifyAdapter();
            }

            @Override
            public void onNoMore() {
                listener.onNoMore();
            }
        });
    }

    public interface IXListViewListener {
        void onLoadMore();

        void notifyAdapter();

        void onNoMore();
    }
}
