/*
 * Wraps a single CityListenItem as a one-row list so that one view can sit inside a list widget.
 * The item is built once in the constructor with the given listener, and getView returns that same
 * instance instead of creating views. refresh and setiRefresh pass straight through to it.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalvino.thailandtong.view.widget.layout.CityListenItem;
import com.bratetra.fmmodule.view.adapter.AlbumCountryNameAdapter;
import com.bratetra.fmmodule.view.item.FmMainItem;

public class CityListenAdapter extends BaseAdapter {
    private CityListenItem cityListenItem;

    public void setiRefresh(FmMainItem.IRefresh iRefresh) {
        // Does nothing when no item is set, so the refresh callback is dropped in that case.
        if (cityListenItem != null) {
            cityListenItem.setiRefresh(iRefresh);
        }
    }

    public CityListenAdapter(Activity activity, AlbumCountryNameAdapter.IListener iListener) {
        cityListenItem = new CityListenItem(activity, iListener);
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        if (convertView == null) {
            // The same instance is returned for the only row; a list that already holds it keeps
            // showing it even after setCityListenItem swaps the field.
            view = cityListenItem;
        } else {
            view = convertView;
        }

        return view;
    }

    public void refresh() {
        cityListenItem.refresh();
    }

    public CityListenItem getCityListenItem() {
        return cityListenItem;
    }

    public void setCityListenItem(CityListenItem cityListenItem) {
        this.cityListenItem = cityListenItem;
    }
}
