/*
 * Feeds a grid of course cells from a list of HotCourseBean items, one CourseGridItem view per
 * position. getView reuses a recycled cell through the ViewHolder kept in its tag and pushes the
 * bean into it with setData. The list can be swapped through setHotCourseBeans, after which
 * notifyDataSetChanged must be called for the grid to rebind.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalvino.thailandtong.model.bean.response.HotCourseBean;
import com.jalvino.thailandtong.view.widget.layout.CourseGridItem;

import java.util.ArrayList;
import java.util.List;

public class CourseGridAdapter extends BaseAdapter {
    /**
     * Starts empty; setHotCourseBeans may replace it with any list, including null, which getCount
     * reports as zero items.
     */
    private List<HotCourseBean> hotCourseBeans = new ArrayList<>();
    private Activity activity;
    private int type;

    public CourseGridAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return hotCourseBeans == null ? 0 : hotCourseBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return hotCourseBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the bean's hashCode, so it follows HotCourseBean's hashCode and not the
        // position.
        return hotCourseBeans.get(position).hashCode();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            CourseGridItem courseGridItem = new CourseGridItem(activity);
            holder = new ViewHolder(courseGridItem);
            convertView = courseGridItem;
            // The holder is stored on the view so that a recycled convertView skips building a new
            // holder.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (hotCourseBeans != null) {
            HotCourseBean hotCourseBean = hotCourseBeans.get(position);
            holder.contentView.setData(hotCourseBean);
        }
        return convertView;
    }

    public List<HotCourseBean> getHotCourseBeans() {
        return hotCourseBeans;
    }

    public void setHotCourseBeans(List<HotCourseBean> hotCourseBeans) {
        this.hotCourseBeans = hotCourseBeans;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    class ViewHolder {
        CourseGridItem contentView;

        public ViewHolder( CourseGridItem contentView) {
            this.contentView = contentView;
        }
    }

}
