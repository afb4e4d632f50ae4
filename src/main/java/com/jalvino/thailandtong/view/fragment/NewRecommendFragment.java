/*
 * Home tab: a ListView with a search header and MainAdapter rows inside a SwipeRefreshLayout. A
 * pull calls mainAdapter.refresh(), and the adapter's IRefresh success callback stops the spinner.
 * The fragment stays registered on EventBus from onCreate to onDestroy, so it also hears JumpEvent
 * while its view is destroyed. The static jump_type picks where such an event leads and is cleared
 * after each event.
 */
package com.jalvino.thailandtong.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bratetra.basecomponet.common.eventbean.JumpEvent;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.view.activity.base.PurchasedActivity;
import com.jalvino.thailandtong.view.activity.scenic.SearchCountryActivity;
import com.jalvino.thailandtong.view.adapter.MainAdapter;
import com.jalvino.thailandtong.view.widget.customdialog.DialogInputActivecode;
import com.jalvino.thailandtong.view.widget.layout.NewMainItemLayout;

import de.greenrobot.event.EventBus;

/**
 * 首页：搜索入口与一行 NewMainItemLayout（自行加载首页数据），下拉刷新；登录后继续 jump_type 记下的入口（1 已购，2 激活码）。
 */
public class NewRecommendFragment extends BaseFragment {

    /**
     * Static, so the pending entry is shared by every instance. 0 means nothing pending, and every
     * JumpEvent that finds an activity resets it to 0, so an entry is followed at most once.
     */
    public static int jump_type = 0;

    private MainAdapter mainAdapter;
    private SwipeRefreshLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, which spans view recreation.
        // greenrobot EventBus finds onEventMainThread by name and runs it on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_recommend, container, false);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        ListView listView = (ListView) view.findViewById(R.id.lv_main);
        // Inflated against the list without attaching, so the header gets the list's layout params
        // before addHeaderView adds it.
        View search = inflater.inflate(R.layout.layout_home_search, listView, false);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchCountryActivity.open(getActivity(), "");
            }
        });
        // The header must be added before setAdapter, and it takes position 0, ahead of the
        // adapter rows.
        listView.addHeaderView(search);
        mainAdapter = new MainAdapter(getActivity());
        mainAdapter.setiRefresh(new NewMainItemLayout.IRefresh() {
            @Override
            public void onSuccess() {
                refreshLayout.setRefreshing(false);
            }
        });
        listView.setAdapter(mainAdapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mainAdapter.refresh();
            }
        });
        return view;
    }

    /** Starts the home's location fix (once the user has allowed location). */
    public void startLocation() {
        // Reaches through the adapter's layout, so onCreateView must have run first; mainAdapter
        // is null before it.
        mainAdapter.getMainItemLayout().getNearbyScenicManager().startLocation();
    }

    public void onEventMainThread(JumpEvent event) {
        // With no activity there is nothing to start a screen or a dialog from. jump_type is then
        // left set for a later event.
        if (getActivity() == null) {
            return;
        }
        if (jump_type == 1) {
            startActivity(new Intent(getActivity(), PurchasedActivity.class));
        } else if (jump_type == 2) {
            new DialogInputActivecode(getActivity()).show();
        }
        // Cleared for any value, including values other than 1 or 2, which open nothing.
        jump_type = 0;
    }

    @Override
    public void onDestroy() {
        // Unregistered before super so no event arrives during teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
