/*
 * One museums list backs LibraryListAdapter and is replaced by every list response, whether from
 * the first load or a city tap. Startup sends two requests: the "museum" city grid and the list,
 * which is either unfiltered or filtered by the intent's place and level. The city grid is
 * revealed only once its cities arrive.
 */
package com.jalvino.thailandtong.view.activity.museum;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.bratetra.basecomponet.common.view.widget.listView.FListView;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.ActivateScenicBean;
import com.jalvino.thailandtong.model.bean.response.CityEntity;
import com.jalvino.thailandtong.model.bean.response.CityInfoBean2;
import com.jalvino.thailandtong.model.bean.response.MuseumListResponse;
import com.jalvino.thailandtong.presenter.Interface.IGetData;
import com.jalvino.thailandtong.presenter.scenic.MuseumManager;
import com.jalvino.thailandtong.presenter.scenic.TransformScenicbean;
import com.jalvino.thailandtong.view.activity.base.TitleActivity;
import com.jalvino.thailandtong.view.adapter.GridviewCityAdapter;
import com.jalvino.thailandtong.view.adapter.LibraryListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 博物馆列表：按 city_id 与 typeId（3 国家、5 省、7 城市）打开，不带时列出全部；上方是有博物馆的城市，点一个城市列出它的博物馆。
 */
public class MuseumListActivity extends TitleActivity {

    /**
     * Cleared on every response, failed ones too, so an error shows its message over an empty
     * list.
     */
    private final List<ActivateScenicBean> museums = new ArrayList<ActivateScenicBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initScreen(R.layout.activity_title_list, "博物馆");
        FListView list = (FListView) findViewById(R.id.list_view);
        // Pull-to-load is off, so nothing on this screen asks for a further page.
        list.setPullLoadEnable(false);
        final LibraryListAdapter adapter = new LibraryListAdapter(this, museums);
        list.setAdapter(adapter);
        final MuseumManager museumManager = new MuseumManager(this, 0);
        museumManager.setiMuseumList(new MuseumManager.IMuseumList() {
            @Override
            public void onSuccess(MuseumListResponse response) {
                museums.clear();
                if ("1".equals(response.getErrorCode())) {
                    // Server items are turned into ActivateScenicBean, the type the adapter lists.
                    museums.addAll(new TransformScenicbean().ScenicToActivateList(response.getResult().getMuseum_list_by_distance().getResult().getItems()));
                }
                adapter.notifyDataSetChanged();
                // Code "1" with no museums shows "暂无博物馆", code "1" with museums shows empty text,
                // and any other code shows the server's message.
                showContent("1".equals(response.getErrorCode()) ? museums.isEmpty() ? "暂无博物馆" : "" : response.getErrorMsg());
            }
        });
        final GridView gvCity = (GridView) findViewById(R.id.gv_city);
        final GridviewCityAdapter cityAdapter = new GridviewCityAdapter(this);
        cityAdapter.setTextviewListener(new GridviewCityAdapter.TextviewListener() {
            @Override
            public void onSelected(int postion, CityEntity cityEntity) {
                // Reset to page 1 first, so a newly chosen city starts from its first page.
                museumManager.setPage_fromme(1);
                museumManager.getMuseumList("" + cityEntity.getId(), true);
            }
        });
        gvCity.setAdapter(cityAdapter);
        museumManager.setiGetData(new IGetData() {
            @Override
            public void onSuccess(Object o) {
                cityAdapter.setmCitys(((CityInfoBean2) o).getResult());
                cityAdapter.notifyDataSetChanged();
                // The grid is made visible only here; onFailed leaves it unchanged.
                gvCity.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailed(Object errorMsg) {
            }
        });
        museumManager.getCityList(0, "museum");
        String cityId = getIntent().getStringExtra("city_id");
        if (cityId == null) {
            museumManager.getMuseumList(null, true);
        } else {
            // An absent typeId defaults to 7, the city level.
            museumManager.getNewMuseumList(cityId, "" + getIntent().getIntExtra("typeId", 7), "");
        }
    }
}
