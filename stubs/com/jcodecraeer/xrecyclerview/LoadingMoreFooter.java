// Stand-in for XRecyclerView's LoadingMoreFooter: the footer text showing loading / no-more state.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LoadingMoreFooter extends LinearLayout {
    private final TextView textView;
    private String loadingHint = "正在加载...";
    private String noMoreHint = "没有更多了";

    public LoadingMoreFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        textView = new TextView(context);
        addView(textView);
        setVisibility(GONE);
    }

    public void setNoMoreHint(String hint) {
        noMoreHint = hint;
    }

    /**
     * This takes two flags instead of XRecyclerView's state constants and shows text only, with no
     * progress indicator while loading.
     */
    void setState(boolean loading, boolean noMore) {
        textView.setText(noMore ? noMoreHint : loadingHint);
        setVisibility(loading || noMore ? VISIBLE : GONE);
    }

    public CharSequence getText() {
        return textView.getText();
    }
}
