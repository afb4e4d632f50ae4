/*
 * Lists scenic spots or museums with LibraryListAdapter. passSearchArgument converts a search
 * result's scenic entries into ActivateScenicBean items before handing them to ListDataFragment.
 */
package com.jalvino.thailandtong.view.fragment;

import android.widget.ListAdapter;

import com.jalvino.thailandtong.model.bean.ActivateScenicBean;
import com.jalvino.thailandtong.model.bean.response.SenicListBean;
import com.jalvino.thailandtong.presenter.scenic.TransformScenicbean;
import com.jalvino.thailandtong.view.adapter.LibraryListAdapter;

import java.util.List;

/**
 * 景区/博物馆列表（搜索结果或收藏）。
 */
public class SearchScenicListFragment extends ListDataFragment<ActivateScenicBean> {

    public void passSearchArgument(SenicListBean.Result result) {
        // A null result or missing scenics passes null, which setData turns into an empty list, so
        // the empty view shows.
        setData(result == null || result.getScenics() == null ? null
                : new TransformScenicbean().ScenicToActivateList(result.getScenics()));
    }

    @Override
    protected ListAdapter createAdapter(List<ActivateScenicBean> data) {
        return new LibraryListAdapter(getActivity(), data);
    }
}
