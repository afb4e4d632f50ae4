package com.jalvino.thailandtong.view.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the data-binding fragments: inflates initContentView() into binding and runs initView(); initData() runs
 * once the main looper is free, after the child fragments that initView() added have their views (a manager that
 * answers from its cache at once hands the data to them).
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
        new Handler(Looper.getMainLooper()).post(this::initData);
        return binding.getRoot();
    }
}
