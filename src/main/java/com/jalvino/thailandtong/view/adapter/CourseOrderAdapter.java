/*
 * Lists CourseOrderBean entries as CourseOrderItem rows, using the list reference handed to the
 * constructor, so changes to that list appear after notifyDataSetChanged. A row is created only
 * when no recycled view is offered, and it is refilled with setData on every call.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalvino.thailandtong.model.bean.response.CourseOrderBean;
import com.jalvino.thailandtong.view.widget.layout.CourseOrderItem;
import com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader;

import java.util.ArrayList;

public class CourseOrderAdapter extends BaseAdapter{
    Activity activity;
    ArrayList<CourseOrderBean> beans=new ArrayList<>();
    private MainImageLoader imageLoader;
      public CourseOrderAdapter(Activity activity,ArrayList<CourseOrderBean> beans) {
          this.activity=activity;
          this.beans=beans;
    }
    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView==null) {
            // Only CourseOrderItem views are ever created here, so the cast below holds for
            // recycled views too.
            convertView = new CourseOrderItem(activity);
        }

        if(beans!=null) {
            CourseOrderBean orderBean=beans.get(position);
        ((CourseOrderItem)convertView).setData(orderBean);
        }
        return convertView ;
    }
}
