/*
 * Shows course comments in a ListView, one CourseCommentListItem per CourseCommentBean. The from
 * value given to the constructor is passed into every item view when that view is created. Binding
 * then only calls setData with the comment at each position.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalvino.thailandtong.model.bean.CourseCommentBean;
import com.jalvino.thailandtong.view.widget.layout.CourseCommentListItem;

import java.util.ArrayList;
import java.util.List;

/**
 *     评论ListView 的adapter
 */
public class CourseCommentListAdapter extends BaseAdapter {

    private List<CourseCommentBean> beans = new ArrayList<>();
    private int from;

    private Activity activity;

    /**
     * from is fixed for the adapter's lifetime. It reaches item views only at creation, so
     * recycled views keep the value they were built with.
     */
    public CourseCommentListAdapter(Activity activity, List<CourseCommentBean> beans, int from) {
        this.activity = activity;
        this.beans = beans;
        this.from=from;
    }


    @Override
    public int getCount() {
        // A null list is treated as empty.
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
            // The item view is created in code with a null second argument and the adapter's from
            // value.
            convertView = new CourseCommentListItem(activity,null,from);
            holder = new ViewHolder((CourseCommentListItem) convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }
        if (beans != null) {
            CourseCommentBean my = beans.get(position);
            holder.contentView.setData(my);
        }
        return convertView;
    }

    /**
     * 回收策略
     */
    class ViewHolder {
        CourseCommentListItem contentView;
        public ViewHolder(CourseCommentListItem contentView) {
            this.contentView = contentView;
        }
    }
}
