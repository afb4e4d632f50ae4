/*
 * Supplies a list view with one BigShotItem per BigShotBean, reusing a recycled item view when one
 * is handed back and rebinding it through its setData. The adapter's own setData swaps the list
 * wholesale without notifying the view, so notifyDataSetChanged has to follow it for the change to
 * show.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalvino.thailandtong.model.bean.response.BigShotBean;
import com.jalvino.thailandtong.view.widget.layout.BigShotItem;

import java.util.ArrayList;
import java.util.List;

public class BigShotAdapter extends BaseAdapter {
    private List<BigShotBean> beans = new ArrayList<>();
    int from;
    private Activity activity;
    public BigShotAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        if (beans == null){
            return 0;
        }
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the bean's hashCode, so beans with the same hash share an id.
        return beans.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View child = null;
        if (null == convertView) {
            // The cast below relies on every recycled view coming from this adapter, since only
            // BigShotItem instances are ever created here.
            child = new BigShotItem(activity);
        } else {
            child = convertView;
        }
        if (beans != null) {
            BigShotBean bigShotBean = beans.get(position);
            ((BigShotItem) child).setData(bigShotBean);
        }

        return child;
    }

    public void setData(List<BigShotBean> result) {
        beans = result;
    }
}
