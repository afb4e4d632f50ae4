package com.jalvino.thailandtong.view.activity.scenic;

import android.os.Bundle;

import com.jalvino.thailandtong.view.activity.base.TitleActivity;

/**
 * 听Ta讲：城市频道，按 city_id / country_id / province_id 打开，标题由调用方给出。
 */
public class CityListenActivity extends TitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        initScreen(title == null ? "听Ta讲" : title);
    }
}
