/*
 * One request fetches the viable-country data; on a non-null result, show builds three views from
 * it. Countries are grouped by continent for CountryAdapter, with MyApplication.isShowList holding
 * one flag per group; all cities become CityInfoBean.CityBean rows; hot cities sit in a horizontal
 * strip whose taps are handed to the city list's click handling. Whether the screen was started
 * for a result decides setFromMuseum.
 */
package com.jalvino.thailandtong.view.activity.scenic;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.bratetra.basecomponet.common.bean.response.CityInfoBean;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;
import com.jalvino.thailandtong.MyApplication;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.HotCityBean;
import com.jalvino.thailandtong.model.bean.response.SingleCountryBean;
import com.jalvino.thailandtong.model.bean.response.ViableCountryBean;
import com.jalvino.thailandtong.view.activity.base.TitleActivity;
import com.jalvino.thailandtong.view.adapter.CityScrollAdapter;
import com.jalvino.thailandtong.view.adapter.CitySelectItemAdapter;
import com.jalvino.thailandtong.view.adapter.CountryAdapter;
import com.jalvino.thailandtong.view.adapter.MyItemClickListener;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 选择城市/目的地：热门城市（CityScrollAdapter），按洲分组的国家与精选目的地（CountryAdapter），下方城市列表（CitySelectItemAdapter）。
 * 为取结果而打开时点城市以 JSON 形式在 "cityBean" 中返回 CityInfoBean.CityBean；否则点城市发出 CitySelectEvent。
 */
public class CitySelectActivity extends TitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initScreen(R.layout.activity_city_select, "选择城市");
        // The empty braces make an anonymous subclass, so ViableCountryBean stays recorded as the
        // generic superclass type at runtime.
        JsonAbsRequest<ViableCountryBean> request = new JsonAbsRequest<ViableCountryBean>(APIURL.URL_VIABLE_CONNTRY_V2()) {
        };
        request.setHttpListener(new HttpListener<ViableCountryBean>() {
            @Override
            public void onSuccess(ViableCountryBean data, Response<ViableCountryBean> response) {
                super.onSuccess(data, response);
                // With a null result nothing is built.
                if (data.getResult() != null) {
                    show(data.getResult());
                }
            }
        });
        LiteHttpUtils.getInstance().executeAsync(request);
    }

    private void show(ViableCountryBean.Result result) {
        // One group per continent, in continent order; each group starts folded.
        Map<Integer, List<SingleCountryBean>> continents = new TreeMap<Integer, List<SingleCountryBean>>();
        // TreeMap keeps continent keys ascending while countries keep server order within a group,
        // e.g. countries A(2), B(1), C(2) give groups [B] then [A, C].
        for (SingleCountryBean country : result.getAll_countrys()) {
            if (!continents.containsKey(country.getContinent())) {
                continents.put(country.getContinent(), new ArrayList<SingleCountryBean>());
            }
            continents.get(country.getContinent()).add(country);
        }
        // A static list, replaced on each call, with one true per group, in the same order as the
        // groups given to CountryAdapter.
        MyApplication.isShowList = new ArrayList<Boolean>();
        for (int i = 0; i < continents.size(); i++) {
            MyApplication.isShowList.add(true);
        }
        CountryAdapter countryAdapter = new CountryAdapter(this);
        countryAdapter.setAllLists(new ArrayList<List<SingleCountryBean>>(continents.values()));
        ((ListView) findViewById(R.id.lv_country)).setAdapter(countryAdapter);

        List<CityInfoBean.CityBean> cities = new ArrayList<CityInfoBean.CityBean>();
        for (HotCityBean hot : result.getAll_citys()) {
            CityInfoBean.CityBean city = new CityInfoBean.CityBean();
            // Ids are copied as strings and every row is flagged as a city, in allCitys order.
            city.setId(String.valueOf(hot.getId()));
            city.setPid(String.valueOf(hot.getPid()));
            city.setName(hot.getName());
            city.setCity(true);
            cities.add(city);
        }
        final CitySelectItemAdapter cityAdapter = new CitySelectItemAdapter(this, cities, "zhanlan");
        // getCallingActivity is null unless the screen was started for a result, so setFromMuseum
        // is true only for a plain start.
        cityAdapter.setFromMuseum(getCallingActivity() == null);
        final ListView lvCity = (ListView) findViewById(R.id.lv_city);
        lvCity.setAdapter(cityAdapter);

        // 热门城市：点一张卡片与在城市列表中点这座城市相同
        final List<HotCityBean> hotCitys = result.getHot_citys();
        final List<HotCityBean> allCitys = result.getAll_citys();
        CityScrollAdapter hotAdapter = new CityScrollAdapter(this, hotCitys);
        hotAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Rows of cityAdapter follow allCitys one to one, so index i in allCitys is row i:
                // a hot city with id 12 found at index 4 clicks row 4.
                for (int i = 0; i < allCitys.size(); i++) {
                    if (allCitys.get(i).getId() == hotCitys.get(postion).getId()) {
                        // A row view is built with getView and passed to the adapter's onClick;
                        // the loop has no break, so each matching entry is clicked.
                        cityAdapter.onClick(cityAdapter.getView(i, null, lvCity));
                    }
                }
            }
        });
        RecyclerView rvHot = (RecyclerView) findViewById(R.id.rv_hot_city);
        rvHot.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvHot.setAdapter(hotAdapter);
    }
}
