/*
 * setData and onCreateView meet in show(). Whichever of the two runs second builds the adapter.
 * Data handed in early is drawn when the view is inflated, and data handed in later replaces the
 * adapter at once.
 */
package com.jalvino.thailandtong.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.jalvino.thailandtong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list tab whose data is handed in by its host, possibly before the view exists; empty data shows rl_nothing.
 */
public abstract class ListDataFragment<T> extends BaseFragment {

    private ListView listView;
    private View nothing;
    private List<T> data;

    protected abstract ListAdapter createAdapter(List<T> data);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect_list, container, false);
        listView = (ListView) view.findViewById(R.id.lv_list);
        nothing = view.findViewById(R.id.rl_nothing);
        // A null data field means setData has not run yet. The layout's own visibility then stands
        // until it does.
        if (data != null) {
            show();
        }
        return view;
    }

    protected void setData(List<T> list) {
        // A null list is stored as an empty one, so show() can call isEmpty and rl_nothing appears
        // instead of a crash.
        data = list == null ? new ArrayList<T>() : list;
        if (listView != null) {
            show();
        }
    }

    private void show() {
        // A fresh adapter is made from the subclass for every show, so each setData replaces the
        // rows entirely.
        listView.setAdapter(createAdapter(data));
        listView.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
        nothing.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
