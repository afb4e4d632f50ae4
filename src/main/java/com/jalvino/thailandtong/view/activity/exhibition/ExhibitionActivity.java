/*
 * Reads a place id and level from the intent, asks ExhibitionManager for page 1 and appends every
 * returned page to XExhibitionAdapter. Later pages are requested by the list's load-more callback
 * with whatever page the manager currently holds, and onSuccess decides from each page's size
 * whether loading may go on.
 */
package com.jalvino.thailandtong.view.activity.exhibition;

import android.os.Bundle;

import com.bratetra.basecomponet.common.view.widget.listView.FListView;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.ExhibitionMsgResponse;
import com.jalvino.thailandtong.model.bean.response.ExhibitionMsgResponse.Result.ZhanlanListTypeBean.ResultBean.ItemsBean;
import com.jalvino.thailandtong.presenter.scenic.ExhibitionManager;
import com.jalvino.thailandtong.view.activity.base.TitleActivity;
import com.jalvino.thailandtong.view.adapter.XExhibitionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 看展览：按 city_id 与 tType（3 国家、5 省、7 城市）打开的展览列表，不带时列出全部；满一页时底部可加载下一页。
 */
public class ExhibitionActivity extends TitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initScreen(R.layout.activity_title_list, "看展览");
        final String cityId = getIntent().getStringExtra("city_id") == null ? "" : getIntent().getStringExtra("city_id");
        // getIntExtra yields 0 when tType is absent, so type is then the string "0".
        final String type = "" + getIntent().getIntExtra("tType", 0);
        final ExhibitionManager manager = new ExhibitionManager(this);
        final XExhibitionAdapter adapter = new XExhibitionAdapter(this, new ArrayList<ItemsBean>());
        final FListView list = (FListView) findViewById(R.id.list_view);
        list.setAdapter(adapter);
        list.setXListViewListener(new FListView.IXListViewListener() {
            @Override
            public void onLoadMore() {
                // The page number comes from the manager, not from a count kept in this activity.
                manager.getExbitionMsg(cityId, type, "", manager.getPage_fromme());
            }

            @Override
            public void notifyAdapter() {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNoMore() {
            }
        });
        manager.setExhibitionMsg(new ExhibitionManager.IExhibition() {
            @Override
            public void onSuccess(ExhibitionMsgResponse response) {
                // Any error code other than "1" shows the server's message and returns before
                // touching the adapter, so items from earlier pages stay.
                if (!"1".equals(response.getErrorCode())) {
                    showContent(response.getErrorMsg());
                    list.noData();
                    return;
                }
                List<ItemsBean> items = response.getResult().getZhanlan_list_type().getResult().getItems();
                adapter.addItem(items);
                // getCount covers every page appended so far, so "暂无展览" appears only while no page
                // has brought an item.
                showContent(adapter.getCount() == 0 ? "暂无展览" : "");
                // Type 7 always asks for its one page of 60.
                boolean more = !"7".equals(type) && items.size() >= manager.getPage_size();
                list.noMoreData(!more, more);
            }
        });
        // The first request goes out only after both listeners are set, so its response finds the
        // callback in place.
        manager.getExbitionMsg(cityId, type, "", 1);
    }
}
