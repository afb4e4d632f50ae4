package com.jalvino.thailandtong.view.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.jalvino.thailandtong.view.adapter.RecommendBaseAdapter;

import butterknife.Unbinder;

/**
 * Base of the app's plain fragments: the ButterKnife unbinder (released with the view) and the immersion status bar;
 * fragments that subscribe to EventBus register themselves.
 */
public class BaseFragment extends Fragment {

    protected Unbinder unbinder;
    /** The scenic list adapter of list fragments (ScenicListFragment). */
    protected RecommendBaseAdapter adapter;

    /**
     * Transparent status bar over this fragment's top view, dark or light status-bar text.
     */
    protected void openImmersionBar(View topView, boolean darkFont) {
        ImmersionBar.with(this).reset().statusBarDarkFont(darkFont).transparentStatusBar().titleBar(topView).init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
