/*
 * Feeds a RecyclerView from a list of HotCourseBean: setData swaps in the list, onCreateViewHolder
 * builds one fixed-width CourseVideoItem card per holder, and onBindViewHolder hands each card the
 * bean at its position. setData does not notify the adapter, so the caller must call
 * notifyDataSetChanged afterwards for the strip to refresh.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.jalvino.thailandtong.component.utils.view.DisplayUtil;
import com.jalvino.thailandtong.model.bean.response.HotCourseBean;
import com.jalvino.thailandtong.view.widget.layout.CourseVideoItem;

import java.util.ArrayList;
import java.util.List;

/** Horizontal strip of the newest courses on the home page, one large CourseVideoItem card each. */
public class CourseBigScrollAdapter extends RecyclerView.Adapter<CourseBigScrollAdapter.CourseHolder> {
    private Activity activity;
    private List<HotCourseBean> items = new ArrayList<>();

    public CourseBigScrollAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<HotCourseBean> items) {
        // A null list becomes an empty one, so getItemCount returns 0 rather than failing.
        this.items = items == null ? new ArrayList<HotCourseBean>() : items;
    }

    @Override
    public CourseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CourseVideoItem item = new CourseVideoItem(activity);
        // Width is 200 dp converted to pixels for this screen; the height follows the card's
        // content.
        item.setLayoutParams(new RecyclerView.LayoutParams(DisplayUtil.dip2px(activity, 200), ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CourseHolder(item);
    }

    @Override
    public void onBindViewHolder(CourseHolder holder, int position) {
        holder.contentView.setData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class CourseHolder extends RecyclerView.ViewHolder {
        CourseVideoItem contentView;

        CourseHolder(CourseVideoItem itemView) {
            super(itemView);
            contentView = itemView;
        }
    }
}
