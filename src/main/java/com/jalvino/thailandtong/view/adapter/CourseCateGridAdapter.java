/*
 * Fills a grid with CourseCateItem views, one per TagsBean. Each view gets its bean and position
 * through setData. The data is replaced with setBeans, and the caller then calls
 * notifyDataSetChanged.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalvino.thailandtong.model.bean.response.TagsBean;
import com.jalvino.thailandtong.view.widget.layout.CourseCateItem;

import java.util.ArrayList;
import java.util.List;

/**
 *     课程分类列表详情adapter
 */
public class CourseCateGridAdapter extends BaseAdapter {

    private List<TagsBean> beans = new ArrayList<>();
    private int type;
    private Activity activity;

    public CourseCateGridAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows nothing instead of failing.
        return beans == null ? 0 : beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return beans.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null) {
            // The item view is built in code rather than inflated. Its holder is stored as the tag
            // so recycled cells skip the cast and lookup.
            convertView = new CourseCateItem(activity);
            holder = new ViewHolder((CourseCateItem) convertView);

            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }
        if (beans != null) {
            TagsBean my = beans.get(position);
            holder.contentView.setData(my, position);
        }
        return convertView;
    }

    public List<TagsBean> getBeans() {
        return beans;
    }

    /**
     * Does not refresh the grid. null is allowed, and getCount then reports 0.
     */
    public void setBeans(List<TagsBean> beans) {
        this.beans = beans;
    }


    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * 回收策略
     */
    class ViewHolder {
        CourseCateItem contentView;
        public ViewHolder(CourseCateItem contentView) {
            this.contentView = contentView;
        }
    }
}
