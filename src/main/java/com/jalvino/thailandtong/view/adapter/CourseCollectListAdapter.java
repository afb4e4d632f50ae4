/*
 * Backs a ListView with a list of TuanDetailBean given once at construction. getView reuses a
 * recycled row when the list offers one and rebinds cover, title and brief from the bean at that
 * position. The caller's list is kept as is, so changes to it show after notifyDataSetChanged.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.TuanDetailBean;
import com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader;

import java.util.ArrayList;
import java.util.List;

/** The user's collected courses: cover, title and short brief per row. */
public class CourseCollectListAdapter extends BaseAdapter {
    private Activity activity;
    private List<TuanDetailBean> beans = new ArrayList<>();

    public CourseCollectListAdapter(Activity activity, List<TuanDetailBean> beans) {
        this.activity = activity;
        // A null list leaves the empty default in place, so getCount returns 0.
        if (beans != null) {
            this.beans = beans;
        }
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated only when no recycled view is passed in; every field is set below on
        // each call, so a reused row never shows the previous bean.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_course_collect, parent, false);
        }
        TuanDetailBean bean = beans.get(position);
        // A missing cover URL is passed as an empty string instead of null.
        MainImageLoader.displayImageViewRound_dp3(activity, bean.getCover_img() == null ? "" : bean.getCover_img(),
                (ImageView) convertView.findViewById(R.id.iv_cover), 3);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_short_brief)).setText(bean.getShort_brief());
        return convertView;
    }
}
