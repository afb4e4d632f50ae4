/*
 * Switches between two liked-comment lists that share one items list and one adapter. Each tab
 * switch through load clears the list and creates a fresh DiggManager, which becomes the current
 * manager. Answers from an older manager are dropped, so a late page from the other tab never
 * lands in this one. The scroll listener asks the current manager for the next page when the last
 * row is visible, unless a load is running or the page counter is -1.
 */
package com.jalvino.thailandtong.view.activity.user;

import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.bratetra.basecomponet.audioPlayer.FmCommentItemBean;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.fmmodule.model.FmCommentListResponse;
import com.bratetra.fmmodule.view.adapter.FmCommentListAdapter;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.presenter.user.DiggManager;
import com.jalvino.thailandtong.view.activity.base.TitleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 赞（我的页）：赞我的（DiggManager type 1）与我赞过的（type 0）两页，各类点评一起按页加载，滑到底加载下一页。
 */
public class DiggListActivity extends TitleActivity {

    /**
     * The activity owns this list and hands it to the adapter on every load, and each page is
     * appended to it.
     */
    private final List<FmCommentItemBean> items = new ArrayList<>();
    private FmCommentListAdapter adapter;
    private DiggManager manager;
    /**
     * The selected state of these two views records which tab is showing, and the scroll listener
     * reads it to request the matching type.
     */
    private TextView toMe, mine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initScreen(R.layout.activity_digg_list, "赞");
        adapter = new FmCommentListAdapter(this, 0);
        ListView list = (ListView) findViewById(R.id.lv_digg);
        list.setAdapter(adapter);
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The totalItemCount > 0 check keeps an empty list from starting a load; otherwise
                // a load starts once the last visible row reaches the end of the list.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                        && !manager.isLoading() && manager.getPage_fromme() != -1) {
                    manager.getDiggList(0, toMe.isSelected() ? 1 : 0);
                }
            }
        });
        toMe = (TextView) findViewById(R.id.tv_digg_to_me);
        mine = (TextView) findViewById(R.id.tv_digg_mine);
        toMe.setOnClickListener(v -> load(1));
        mine.setOnClickListener(v -> load(0));
        // The screen opens on the tab with likes on my comments.
        load(1);
    }

    /** Shows the first page of one list: 1 likes my comments got, 0 comments I liked (0 as object type: all types). */
    private void load(int type) {
        toMe.setSelected(type == 1);
        mine.setSelected(type == 0);
        toMe.setTextColor(getResources().getColor(type == 1 ? R.color.colorPrimary : R.color.text_color));
        mine.setTextColor(getResources().getColor(type == 0 ? R.color.colorPrimary : R.color.text_color));
        items.clear();
        adapter.setFmCommentItemBeans(items);
        adapter.notifyDataSetChanged();
        // The local final copy lets the callback compare itself with the current manager when its
        // answer arrives.
        final DiggManager m = new DiggManager(this);
        manager = m;
        m.setiFmAudioDiggList(new DiggManager.IFmAudioDiggList() {
            @Override
            public void onSuccess(FmCommentListResponse response) {
                if (m != manager) {
                    return; // an answer for the other tab
                }
                // Any error code other than "1" shows the server message and adds no rows. A null
                // response adds nothing either, but both cases still refresh the view.
                if (response != null && !"1".equals(response.getErrorCode())) {
                    ToastUtil.showLongToast(DiggListActivity.this, response.getErrorMsg());
                } else if (response != null) {
                    items.addAll(response.getResult().getItems());
                    // Once the manager's page counter passes the reported total pages, it is set
                    // to -1, which the scroll listener reads as the end of the list. For example,
                    // with 3 total pages, a counter of 4 stops further loads.
                    if (m.getPage_fromme() > response.getResult().getPagination().getTotal_pages()) {
                        m.setPage_fromme(-1);
                    }
                }
                adapter.notifyDataSetChanged();
                showContent(items.isEmpty() ? "还没有点赞" : "");
            }
        });
        m.getDiggList(0, type);
    }
}
