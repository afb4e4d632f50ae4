/*
 * Shows a paged list of MessageBean items. MessageManager keeps the page counter, and each
 * response is appended to dataList. After the last page the counter becomes -1, so scroll and
 * load-more requests stop until onRefresh resets it to 1. Items load when the view is created and
 * whenever the list is scrolled within two rows of its end.
 */
package com.jalvino.thailandtong.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.MessageBean;
import com.jalvino.thailandtong.model.bean.response.MessageListResponse;
import com.jalvino.thailandtong.presenter.user.MessageManager;
import com.jalvino.thailandtong.view.adapter.MessageListAdapter;
import com.bratetra.basecomponet.common.utils.data.XLog;
import com.bratetra.basecomponet.common.view.widget.listView.XListView;

import java.util.ArrayList;
import java.util.List;

public class MessageListFragment extends BaseFragment implements XListView.IXListViewListener{

    private MessageManager messageManager;
    private LinearLayout mNothingRl;
    private XListView pListView;
    private boolean isLoading = false;
    /**
     * Accumulates every loaded page; the adapter is given this same list after each response.
     */
    List<MessageBean> dataList=new ArrayList<>();
    MessageListAdapter adapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPassedArguments();
        messageManager = new MessageManager(getActivity());
        messageManager.setiMessageList(new MessageManager.IMessageList() {
            @Override
            public void onSuccess(MessageListResponse response) {
                // A null response skips appending but still updates the placeholder and marks the
                // end of paging.
                if (response != null) {
                    int scroll_y=pListView.getScrollY();
                    dataList.addAll(response.getResult().getItems());
                    adapter.setMessageBeans(dataList);
                    adapter.notifyDataSetChanged();
                }
                if (dataList != null && dataList.size() > 0) {
                    mNothingRl.setVisibility(View.GONE);
                    pListView.setVisibility(View.VISIBLE);
                } else {
                    mNothingRl.setVisibility(View.VISIBLE);
                    pListView.setVisibility(View.GONE);
                }
                pListView.noMoreData(false, true);
                // With total_pages 2, the end is reached once the counter is 3 or more. A counter
                // of 2 means a single page and gets the other noMoreData flag.
                if (response == null || messageManager.getPage_fromme() >= response.getResult().getPagination().getTotal_pages() + 1) {
                    if (messageManager.getPage_fromme() - 1 == 1) {
                        pListView.noMoreData(true, false);
                    } else {
                        pListView.noMoreData(true, true);
                    }
                    XLog.i("ycc", "Gjoaoglwaaa==111");
                    // Sentinel that blocks further loads until onRefresh.
                    messageManager.setPage_fromme(-1);
                }
                if (pListView.ismPullRefreshing()) {
                    pListView.stopRefresh();
                }
            }
        });

    }

    public void getPassedArguments() {
        getArguments();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_audio_list, null);
        mNothingRl =  (LinearLayout) rootView.findViewById(R.id.rl_nothing);
        pListView = (XListView) rootView.findViewById(R.id.xlistview);
        pListView.setPullRefreshEnable(false);
        pListView.setPullLoadEnable(true);
        pListView.setAutoLoadEnable(false);
        pListView.setScrollBarStyle(ListView.SCROLLBARS_OUTSIDE_OVERLAY);
        pListView.setXListViewListener(this);
        pListView.setHeaderDividersEnabled(false);
        adapter=new MessageListAdapter(getActivity());
        pListView.setAdapter(adapter);
        pListView.setOnScrollListener(new XListView.OnXScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                XLog.i("ycc", "gaoslal==" + firstVisibleItem + "##" + visibleItemCount + "##" + totalItemCount);
                // For example, first 0, visible 10 and total 11 gives 10 > 9, so the next page is
                // requested as soon as a short list fills the screen.
                if (!messageManager.isLoading() && messageManager.getPage_fromme() != -1) {
                    if (firstVisibleItem + visibleItemCount > totalItemCount - 2) {
                        messageManager.getMessageList();
                    }
                }
            }

            @Override
            public void onXScrolling(View view) {

            }
        });
        // Reset before the first request, so a recreated view starts from page 1 with an empty
        // list.
        messageManager.setPage_fromme(1);
        dataList.clear();
        messageManager.getMessageList();
        return rootView;
    }

    @Override
    public void onRefresh() {
        // The list is cleared before the new request, so the first page replaces the old items
        // instead of joining them.
        messageManager.setPage_fromme(1);
        dataList.clear();
        pListView.noMoreData(false, false);
        messageManager.getMessageList();
    }

    @Override
    public void onLoadMore() {
        // Same in-flight and end checks as the scroll listener.
        if (!messageManager.isLoading()&&messageManager.getPage_fromme()!=-1) {
            messageManager.getMessageList();
        }
    }

    @Override
    public void notifyAdapter() {
    }

    @Override
    public void onNoMore() {
    }
}
