/*
 * Drives a city picker over views the caller supplies: a RecyclerView shows the cities as one
 * horizontal scrolling row when collapsed and as a four-column grid when expanded, and the mask
 * and title label are visible only while expanded. The check box and the mask both toggle between
 * the two states. Picking a city stores its id in the adapter, redraws, collapses and then calls
 * the SelectListener. refresh replaces the cities and setCityId marks one from outside; the
 * selected position is found again from the adapter's id whenever the row collapses or the id is
 * set.
 */
package com.jalvino.thailandtong.view.widget.layout;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.model.bean.response.CityEntity;
import com.jalvino.thailandtong.view.adapter.ScenicCitySelectAdapter;
import com.bratetra.basecomponet.common.view.widget.ImageCheckBox;

import java.util.ArrayList;
import java.util.List;

/**
 * City picker of the scenic list: one horizontal row of cities that the check box expands into a
 * grid (with a dimming mask and a title); picking a city highlights it, collapses and notifies.
 */
public class SelectCityHorizontal {
    private Activity activity;
    private LinearLayout ll_city_select;
    private RecyclerView recyclerView;
    private View mask;
    private ImageCheckBox checkBox;
    private TextView tv_select_city;
    private ScenicCitySelectAdapter adapter;
    /**
     * Handed to the adapter once in the constructor; refresh clears and refills this same list
     * object instead of replacing it.
     */
    private List<CityEntity> citys = new ArrayList<>();
    private SelectListener selectListener;
    /**
     * Mirrors the current layout so the toggle listener knows which way to switch.
     */
    private boolean expanded = false;

    public interface SelectListener {
        void onSelected(int position, CityEntity cityEntity);
    }

    public SelectCityHorizontal(Activity activity, LinearLayout ll_city_select, RecyclerView recyclerView, View mask,
                                ImageCheckBox checkBox, TextView tv_select_city) {
        this.activity = activity;
        this.ll_city_select = ll_city_select;
        this.recyclerView = recyclerView;
        this.mask = mask;
        this.checkBox = checkBox;
        this.tv_select_city = tv_select_city;
        adapter = new ScenicCitySelectAdapter(activity);
        adapter.setmCitys(citys);
        adapter.setOnItemClickListener(new ScenicCitySelectAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Ignores a position outside the current list.
                if (postion < 0 || postion >= citys.size()) {
                    return;
                }
                CityEntity cityEntity = citys.get(postion);
                // Position 0 stores id 0 instead of that entry's id, which matches
                // selectedPosition falling back to 0 when no later entry has the id.
                adapter.setCityId(postion == 0 ? 0 : cityEntity.getId());
                adapter.notifyDataSetChanged();
                // Collapses before notifying, so the listener already sees the picker in its row
                // form.
                setExpanded(false);
                if (selectListener != null) {
                    selectListener.onSelected(postion, cityEntity);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        View.OnClickListener toggle = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setExpanded(!expanded);
            }
        };
        if (checkBox != null) {
            checkBox.setOnClickListener(toggle);
        }
        if (mask != null) {
            mask.setOnClickListener(toggle);
        }
        setExpanded(false);
    }

    private void setExpanded(boolean expand) {
        expanded = expand;
        if (expand) {
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            // Brings the selected city into view after switching back from the grid.
            recyclerView.scrollToPosition(Math.max(0, selectedPosition()));
        }
        if (mask != null) {
            mask.setVisibility(expand ? View.VISIBLE : View.GONE);
        }
        if (tv_select_city != null) {
            tv_select_city.setVisibility(expand ? View.VISIBLE : View.GONE);
        }
        if (checkBox != null) {
            checkBox.setSelected(expand);
        }
    }

    /**
     * Searches from index 1 for the adapter's city id and returns 0 when nothing matches; for ids
     * [any, 5, 9], id 9 gives 2 and id 7 gives 0.
     */
    private int selectedPosition() {
        for (int i = 1; i < citys.size(); i++) {
            if (citys.get(i).getId() == adapter.getCityId()) {
                return i;
            }
        }
        return 0;
    }

    /** Shows a new city list; the first entry stands for the whole country. */
    public void refresh(List<CityEntity> list) {
        citys.clear();
        if (list != null) {
            citys.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    public void setCityId(int cityId) {
        adapter.setCityId(cityId);
        adapter.notifyDataSetChanged();
        // Scrolls in whichever layout is current; an id not in the list scrolls to position 0.
        recyclerView.scrollToPosition(selectedPosition());
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
