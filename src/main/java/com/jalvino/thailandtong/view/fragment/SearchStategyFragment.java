/*
 * Lists strategy articles with BowenListAdapter. The host passes the list through
 * passSearchStategyArgument, and StategyFragment feeds it from its own request.
 */
package com.jalvino.thailandtong.view.fragment;

import android.widget.ListAdapter;

import com.jalvino.thailandtong.model.bean.response.ActivityEntity;
import com.jalvino.thailandtong.view.adapter.BowenListAdapter;

import java.util.List;

/**
 * 攻略列表（搜索结果或收藏）。
 */
public class SearchStategyFragment extends ListDataFragment<ActivityEntity> {

    public void passSearchStategyArgument(List<ActivityEntity> list) {
        setData(list);
    }

    @Override
    protected ListAdapter createAdapter(List<ActivityEntity> data) {
        return new BowenListAdapter(getActivity(), data);
    }
}
