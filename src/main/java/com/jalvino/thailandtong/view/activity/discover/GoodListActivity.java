/*
 * Shows the package passed as "sp": its name as the title, and below it the country name, then the
 * city name, description and price.
 */
package com.jalvino.thailandtong.view.activity.discover;

import android.os.Bundle;

import com.jalvino.thailandtong.model.bean.SalesPackage;
import com.jalvino.thailandtong.view.activity.base.TitleActivity;

/**
 * 套餐包含的景区：显示传入的套餐（sp）及其国家/城市。
 */
public class GoodListActivity extends TitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SalesPackage sp = (SalesPackage) getIntent().getSerializableExtra("sp");
        initScreen(sp == null ? "套餐" : sp.getProduct_name());
        String place = getIntent().getStringExtra("countryName");
        String city = getIntent().getStringExtra("cityName");
        // The city is joined with "·" only when it is non-empty; otherwise the country name is
        // shown alone.
        if (city != null && city.length() > 0) {
            place = place + "·" + city;
        }
        // Without a package only the place is shown; with one, the place, the description and "¥ "
        // plus the price each take their own line.
        showContent(sp == null ? place : place + "\n" + sp.getDescription() + "\n¥ " + sp.getPrice());
    }
}
