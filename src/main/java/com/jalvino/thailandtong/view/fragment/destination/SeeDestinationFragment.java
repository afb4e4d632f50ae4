/*
 * Hosts the destination page's "see" section by inflating see_destination_fragment through
 * BaseFragmentEx; initView and initData are empty, so everything it shows comes from that layout.
 */
package com.jalvino.thailandtong.view.fragment.destination;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.databinding.SeeDestinationFragmentBinding;
import com.jalvino.thailandtong.view.fragment.BaseFragmentEx;

/**
 * 目的地首页"看"栏目的容器。
 */
public class SeeDestinationFragment extends BaseFragmentEx<SeeDestinationFragmentBinding> {

    @Override
    public int initContentView() {
        return R.layout.see_destination_fragment;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }
}
