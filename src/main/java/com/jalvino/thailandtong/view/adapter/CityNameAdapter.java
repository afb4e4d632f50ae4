/*
 * Lists CitySimpleBean entries, one CityNameItem each, using a tag-held ViewHolder so a recycled
 * row is rebound instead of rebuilt. A null list counts as zero rows, so the adapter can be
 * attached before data arrives. The list is held by reference, so the caller fills it and then
 * notifies the view.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalvino.thailandtong.model.bean.response.CitySimpleBean;
import com.jalvino.thailandtong.view.widget.layout.CityNameItem;

import java.util.List;

public class CityNameAdapter extends BaseAdapter {

    public static final String TAG = "JZVD";
    List<CitySimpleBean> beans ;
    Activity activity;

    public CityNameAdapter(Activity activity, List<CitySimpleBean> beans) {
        this.activity = activity;
        this.beans = beans;
    }

    @Override
    public int getCount() {
        if (beans == null){
            return 0;
        }
        return beans.size();
    }

    @Override
    public Object getItem(int i) {
        return beans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        ViewHolder hodler;
        if (convertView == null) {
            hodler = new ViewHolder();
            convertView = new CityNameItem(activity);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHolder) convertView.getTag();
        }

        // The holder only points back at its own row, which is then cast to CityNameItem to
        // receive the bean for this position.
        hodler.contentView = convertView;

        if (beans != null) {
            CitySimpleBean cityNameItemBean = beans.get(i);
            ((CityNameItem) hodler.contentView).setData(cityNameItemBean);
        }
        return convertView;
    }

    class ViewHolder {
        View contentView;
    }

}
