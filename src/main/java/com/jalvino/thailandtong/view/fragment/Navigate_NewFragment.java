package com.jalvino.thailandtong.view.fragment;

import com.bratetra.basecomponet.common.utils.data.SharedPreference;

/**
 * The destination page under the name the code uses; holds the current destination level (0 country, 1 province, 2 city).
 */
public class Navigate_NewFragment extends Navigate_NewFragmentold {

    public static int level;

    @Override
    protected void initView() {
        level = SharedPreference.getLocationlevel();
        super.initView();
    }

    /** Becoming the pager's current tab counts as being shown, so the page reloads as onHiddenChanged does for a hide/show host. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && binding != null) {
            onHiddenChanged(false);
        }
    }
}
