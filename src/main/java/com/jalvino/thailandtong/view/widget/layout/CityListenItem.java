/*
 * Shows two RecyclerViews, a horizontal row backed by `areas` and a vertical audio list backed by
 * `items`, both filled by CityListenManager's callback. refresh() clears the audio list, resets
 * the manager to page 1 and requests data for the city and country ids read from the hosting
 * Activity's intent. Each successful response appends its audios, fills the area row only the
 * first time, and then notifies the optional IRefresh. The adapters hold these list objects, so
 * the lists are changed in place and never reassigned.
 */
package com.jalvino.thailandtong.view.widget.layout;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.presenter.scenic.CityListenManager;
import com.jalvino.thailandtong.view.adapter.ListenScrollAdapter;
import com.bratetra.basecomponet.audioPlayer.FmAudioItemBean;
import com.bratetra.basecomponet.audioPlayer.ListenAreaMainResponse;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.fmmodule.view.adapter.AlbumCountryNameAdapter;
import com.bratetra.fmmodule.view.item.FmMainItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The "listen to the city" block: a row of area names (a tap goes to the IListener) over the FM
 * audios of the city and country the hosting screen was opened with (extras city_id, country_id).
 */
public class CityListenItem extends android.widget.LinearLayout {
    private Activity activity;
    private FmMainItem.IRefresh iRefresh;
    private CityListenManager cityListenManager;
    private ListenScrollAdapter adapter;
    /**
     * Accumulates audios across responses, so consecutive pages append. Only refresh() empties it.
     */
    private List<FmAudioItemBean> items = new ArrayList<>();
    /**
     * The same list object is handed to areaAdapter in the constructor, so replacing it instead of
     * mutating it would disconnect the area row.
     */
    private List<ListenAreaMainResponse.AreaItem> areas = new ArrayList<>();
    private AlbumCountryNameAdapter areaAdapter;

    public CityListenItem(Activity activity, AlbumCountryNameAdapter.IListener iListener) {
        super(activity);
        this.activity = activity;
        LayoutInflater.from(activity).inflate(R.layout.item_city_listen, this, true);
        RecyclerView rv_area = (RecyclerView) findViewById(R.id.rv_area);
        rv_area.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        areaAdapter = new AlbumCountryNameAdapter(activity, areas, iListener);
        rv_area.setAdapter(areaAdapter);
        RecyclerView rv_listen = (RecyclerView) findViewById(R.id.rv_listen);
        rv_listen.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ListenScrollAdapter(activity);
        rv_listen.setAdapter(adapter);
        cityListenManager = new CityListenManager(activity);
        cityListenManager.setListener(new CityListenManager.ICityListen() {
            @Override
            public void onSuccess(ListenAreaMainResponse data) {
                // Only a response whose result carries a non-null item list updates the views. A
                // null response is ignored without any message.
                if (data != null && data.getResult() != null && data.getResult().getItems() != null) {
                    items.addAll(data.getResult().getItems());
                    adapter.setData(items);
                    adapter.notifyDataSetChanged();
                    // The area row is filled only while it is still empty, so later pages do not
                    // add duplicate areas. refresh() does not clear `areas`, so the row keeps the
                    // first response's areas.
                    if (areas.isEmpty() && data.getResult().getAreas() != null) {
                        areas.addAll(data.getResult().getAreas());
                        areaAdapter.notifyDataSetChanged();
                    }
                    // The refresh listener is optional and is told only about successful loads,
                    // not about errors.
                    if (iRefresh != null) {
                        iRefresh.onSuccess();
                    }
                } else if (data != null && !"1".equals(data.getErrorCode())) {
                    ToastUtil.showLongToast(CityListenItem.this.activity, data.getErrorMsg());
                }
            }
        });
    }

    public void setiRefresh(FmMainItem.IRefresh iRefresh) {
        this.iRefresh = iRefresh;
    }

    /**
     * A missing intent or a missing extra both yield an empty string rather than null.
     */
    private String extra(String name) {
        String value = activity.getIntent() == null ? null : activity.getIntent().getStringExtra(name);
        return value == null ? "" : value;
    }

    /** Reloads the list from its first page. */
    public void refresh() {
        // Clearing before asking for page 1 makes the first response replace the old rows instead
        // of being appended to them.
        items.clear();
        cityListenManager.setPage_fromme(1);
        cityListenManager.getData(extra("city_id"), extra("country_id"), "");
    }
}
