package com.bratetra.basecomponet.common.view.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

/** Base of the data-bound activities: sets the layout of initContentView as binding, then initView and initData. */
public abstract class BaseActivityEx<V extends ViewDataBinding> extends BaseActivity {
    protected V binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        initView();
        initData();
    }

    public abstract int initContentView(Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void initData();
}
