/*
 * Sets the title bar to the region name taken from the NAME extra followed by 地图; if the extra is
 * missing, the title is just 地图.
 */
package com.jalvino.thailandtong.view.activity.scenic;

import android.os.Bundle;

import com.jalvino.thailandtong.view.activity.base.TitleActivity;

/**
 * 地区地图：NAME 为地区名，countryId / province_id / city_id 之一为地区 id，SL 为景区位置。
 */
public class DiscriptionMapActivity extends TitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra("NAME");
        initScreen((name == null ? "" : name) + "地图");
    }
}
