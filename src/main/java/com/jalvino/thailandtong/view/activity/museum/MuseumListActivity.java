package com.jalvino.thailandtong.view.activity.museum;

import android.os.Bundle;

import com.jalvino.thailandtong.view.activity.base.TitleActivity;

/**
 * 博物馆列表：按 city_id 与 typeId（3 国家、5 省、7 城市）打开。
 */
public class MuseumListActivity extends TitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initScreen("博物馆");
        String cityId = getIntent().getStringExtra("city_id");
        if (cityId != null) {
            showContent("地区 " + cityId);
        }
    }
}
