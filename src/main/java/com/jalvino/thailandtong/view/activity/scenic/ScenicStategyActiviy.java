/*
 * Starts the scenic list screen from region extras and shows it as pages. onCreate hands those
 * extras to a PagerAdapter, the adapter's pages fill a ViewPager, and a TabLayout mirrors the
 * pages as tabs. The intent keys written in open are the same keys read back in onCreate, so both
 * places must change together. The title falls back to 景区 when no city name was passed.
 */
package com.jalvino.thailandtong.view.activity.scenic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.bratetra.basecomponet.common.view.activity.BaseActivity;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.view.adapter.PagerAdapter.PagerAdapter;

/**
 * 景区列表：按国家/城市/省打开，分页显示景区、攻略与 FM（PagerAdapter）。
 */
public class ScenicStategyActiviy extends BaseActivity {

    public static void open(Activity activity, int countryId, int cityId, String cityName, String keyword) {
        // The five-argument form passes a null province id, and onCreate forwards that null
        // unchanged to the adapter.
        open(activity, countryId, cityId, cityName, keyword, null);
    }

    public static void open(Activity activity, int countryId, int cityId, String cityName, String keyword, String province_id) {
        Intent intent = new Intent(activity, ScenicStategyActiviy.class);
        intent.putExtra("countryId", countryId);
        intent.putExtra("cityId", cityId);
        intent.putExtra("cityName", cityName);
        intent.putExtra("keyword", keyword);
        intent.putExtra("province_id", province_id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenic_stategy);
        Intent intent = getIntent();
        String cityName = intent.getStringExtra("cityName");
        ((TextView) findViewById(R.id.tv_title)).setText(cityName == null || cityName.length() == 0 ? "景区" : cityName);
        // Missing int extras read as 0 and missing string extras as null, and both are passed on
        // to the adapter as they are.
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), this, intent.getIntExtra("countryId", 0),
                intent.getIntExtra("cityId", 0), cityName, intent.getStringExtra("keyword"), intent.getStringExtra("province_id"));
        // Both flags are set before the adapter is attached to the ViewPager below, so the pages
        // are configured before the tabs are built from them.
        adapter.setHasStrategy(true);
        adapter.setHasFm(true);
        ViewPager vp = (ViewPager) findViewById(R.id.vp);
        vp.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.table_layout)).setupWithViewPager(vp);
    }
}
