/*
 * Fills a list with one CardListItem per GuiderBean in beans, handing each bean to the item's
 * setData. The list is replaced through setBeans, and the caller then refreshes it with
 * notifyDataSetChanged.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalvino.thailandtong.model.bean.response.GuiderBean;
import com.jalvino.thailandtong.view.widget.layout.CardListItem;

import java.util.ArrayList;
import java.util.List;

public class GuiderAdapter extends BaseAdapter {
    private Activity activity;
    private List<GuiderBean> beans=new ArrayList<GuiderBean>();

    public GuiderAdapter(Activity activity){
        this.activity=activity;
    }
    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the bean's hashCode, so two equal beans report the same id.
        return beans.get(position).hashCode();
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        if(convertView==null){
            // A view is created only when none is offered for reuse. A recycled view is assumed to
            // be a CardListItem and is refilled with setData, so no stale data remains.
            convertView=new CardListItem(activity);
        }
        ((CardListItem)convertView).setData(beans.get(position));
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public List<GuiderBean> getBeans() {
        return beans;
    }

    public void setBeans(List<GuiderBean> beans) {
        this.beans = beans;
    }
}
