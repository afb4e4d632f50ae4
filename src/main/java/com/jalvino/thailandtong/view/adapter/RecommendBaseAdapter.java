/*
 * Binds ActivateScenicBean entries to ScenicItemLinearLayout rows, reusing a recycled row and only
 * pushing new data into it. The isRecommend flag reaches the row only when the host is a
 * BaseActivity. lastIndex is only stored and returned here for callers that page.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalvino.thailandtong.model.bean.ActivateScenicBean;
import com.jalvino.thailandtong.view.widget.layout.ScenicItemLinearLayout;
import com.bratetra.basecomponet.common.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Scenic rows drawn by ScenicItemLinearLayout. lastIndex marks the last loaded row for paging
 * (-1 when everything is loaded).
 */
public class RecommendBaseAdapter extends BaseAdapter {
    private Activity activity;
    private List<ActivateScenicBean> scenics = new ArrayList<>();
    private boolean isRecommend = false;
    private int lastIndex = -1;

    public RecommendBaseAdapter(Activity activity, List<ActivateScenicBean> scenics) {
        this(activity, scenics, false);
    }

    public RecommendBaseAdapter(Activity activity, List<ActivateScenicBean> scenics, boolean isRecommend) {
        this.activity = activity;
        // The caller's list is kept by reference, so changes to it appear after
        // notifyDataSetChanged; null leaves the empty list.
        if (scenics != null) {
            this.scenics = scenics;
        }
        this.isRecommend = isRecommend;
    }

    public int getLastIndex() {
        return lastIndex;
    }

    public void setLastIndex(int lastIndex) {
        this.lastIndex = lastIndex;
    }

    @Override
    public int getCount() {
        return scenics.size();
    }

    @Override
    public Object getItem(int position) {
        return scenics.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the bean's hashCode, so it depends on how ActivateScenicBean defines
        // that method.
        return scenics.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is cast without a check because this adapter only ever creates
        // ScenicItemLinearLayout rows.
        if (convertView == null) {
            // Only a BaseActivity host can feed the row's play button with audio events.
            convertView = activity instanceof BaseActivity ? new ScenicItemLinearLayout(activity, isRecommend)
                    : new ScenicItemLinearLayout(activity);
        }
        ((ScenicItemLinearLayout) convertView).setData(scenics.get(position));
        return convertView;
    }
}
