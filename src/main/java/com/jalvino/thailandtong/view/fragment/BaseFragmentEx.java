package com.jalvino.thailandtong.view.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the data-binding fragments: inflates initContentView() into binding, then runs initView() and initData().
 */
public abstract class BaseFragmentEx<T extends ViewDataBinding> extends Fragment {

    protected T binding;

    public abstract int initContentView();

    protected abstract void initView();

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, initContentView(), container, false);
        initView();
        initData();
        return binding.getRoot();
    }
}
