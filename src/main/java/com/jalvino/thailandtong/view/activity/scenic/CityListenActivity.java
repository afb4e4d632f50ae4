/*
 * guider_uid picks the mode: with it, a GuiderAdapter is filled by one request for that guider's
 * home and onCreate returns; without it, CityListenAdapter lists regions and reloads itself when
 * one is tapped. In the region mode a tap writes the chosen id into this activity's own intent as
 * city_id before calling refresh.
 */
package com.jalvino.thailandtong.view.activity.scenic;

import android.os.Bundle;
import android.widget.TextView;

import com.bratetra.basecomponet.common.view.widget.listView.FListView;
import com.bratetra.fmmodule.view.adapter.AlbumCountryNameAdapter;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.GuiderHomeResponse;
import com.jalvino.thailandtong.presenter.scenic.GuiderInfoManager;
import com.jalvino.thailandtong.view.activity.base.TitleActivity;
import com.jalvino.thailandtong.view.adapter.CityListenAdapter;
import com.jalvino.thailandtong.view.adapter.GuiderAdapter;

/**
 * 听Ta讲：城市频道，按 city_id / country_id / province_id 打开，标题由调用方给出；点一个地区听那里的讲解。
 * 带 guider_uid 时是这位讲解员的主页：他讲解的景区。
 */
public class CityListenActivity extends TitleActivity {

    /**
     * A field, not a local, because the click listener passed into the adapter's own constructor
     * calls refresh on it, and Java cannot capture a local inside its own initializer.
     */
    private CityListenAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        initScreen(R.layout.activity_title_list, title == null ? "听Ta讲" : title);
        FListView list = (FListView) findViewById(R.id.list_view);
        list.setPullLoadEnable(false);
        String guiderUid = getIntent().getStringExtra("guider_uid");
        if (guiderUid != null) {
            final GuiderAdapter guiderAdapter = new GuiderAdapter(this);
            list.setAdapter(guiderAdapter);
            GuiderInfoManager guiderInfoManager = new GuiderInfoManager(this);
            guiderInfoManager.setiGuiderHome(new GuiderInfoManager.IGuiderHome() {
                @Override
                public void onSuccess(GuiderHomeResponse response) {
                    if (!"1".equals(response.getErrorCode())) {
                        showContent(response.getErrorMsg());
                        return;
                    }
                    showContent(response.getResult().getGuider_info().getNick_name() + " 讲解的景区");
                    guiderAdapter.setBeans(response.getResult().getItems());
                    guiderAdapter.notifyDataSetChanged();
                }
            });
            // Page 1 with 20 items; with pull-to-load off, no later page is asked for.
            guiderInfoManager.getGuiderInfo(guiderUid, 1, 20);
            return;
        }
        adapter = new CityListenAdapter(this, new AlbumCountryNameAdapter.IListener() {
            @Override
            public void onItemClick(int id, String name) {
                // Overwrites city_id in the intent; any country_id or province_id extras stay as
                // they were.
                getIntent().putExtra("city_id", "" + id);
                ((TextView) findViewById(R.id.tv_title)).setText("听Ta讲" + name);
                adapter.refresh();
            }
        });
        list.setAdapter(adapter);
        // Initial load; region taps call the same refresh.
        adapter.refresh();
    }
}
