/*
 * Lists guide points with GuiderScenicListAdapter. The host passes the list through passData, and
 * a new adapter wraps each list.
 */
package com.jalvino.thailandtong.view.fragment;

import android.widget.ListAdapter;

import com.jalvino.thailandtong.model.bean.response.GuiderBean;
import com.jalvino.thailandtong.view.adapter.GuiderScenicListAdapter;

import java.util.List;

/**
 * 讲解点列表（收藏）。
 */
public class SpotListFragment extends ListDataFragment<GuiderBean> {

    public void passData(List<GuiderBean> list) {
        setData(list);
    }

    @Override
    protected ListAdapter createAdapter(List<GuiderBean> data) {
        GuiderScenicListAdapter adapter = new GuiderScenicListAdapter(getActivity());
        // This adapter takes its items through setBeans instead of its constructor.
        adapter.setBeans(data);
        return adapter;
    }
}
