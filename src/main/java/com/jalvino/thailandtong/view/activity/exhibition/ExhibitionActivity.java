package com.jalvino.thailandtong.view.activity.exhibition;

import android.os.Bundle;

import com.jalvino.thailandtong.view.activity.base.TitleActivity;

/**
 * 看展览：按 city_id 与 tType（3 国家、5 省、7 城市）打开的展览列表。
 */
public class ExhibitionActivity extends TitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initScreen("看展览");
        String cityId = getIntent().getStringExtra("city_id");
        if (cityId != null) {
            showContent("地区 " + cityId);
        }
    }
}
