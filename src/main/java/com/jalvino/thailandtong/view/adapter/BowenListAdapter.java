/*
 * Shows a list of ActivityEntity records, one NewsListItem per entry. getView creates a
 * NewsListItem only when no recycled view is given and stores a ViewHolder in its tag. On reuse it
 * reads that holder back and rebinds the same view with the entry at the current position. The
 * list passed to the constructor is held by reference, so the caller's later changes show once the
 * view is notified.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalvino.thailandtong.model.bean.response.ActivityEntity;
import com.jalvino.thailandtong.view.widget.layout.NewsListItem;
import com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BowenListAdapter extends BaseAdapter {

    public static final String TAG = "JZVD";
    List<ActivityEntity> beans = new ArrayList<>();
    Activity activity;
    private MainImageLoader imageLoader;

    public BowenListAdapter(Activity activity, List<ActivityEntity> beans) {
        this.activity = activity;
        this.beans = beans;
        imageLoader = new MainImageLoader(activity, activity.getClass().getName());
    }

    @Override
    public int getCount() {

        return beans.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns nothing for any position, so callers read entries from their own list rather
        // than through the adapter.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder hodler;
        if (convertView == null) {
            hodler = new ViewHolder();
            convertView = new NewsListItem(activity);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHolder) convertView.getTag();
        }

        // The holder only points back at its own row, which is then cast to NewsListItem to
        // receive this position's entity.
        hodler.contentView = convertView;

        if (beans != null) {
            ActivityEntity entity = beans.get(position);
            ((NewsListItem)hodler.contentView).setData(entity);
        }
        return convertView;
    }

    class ViewHolder {
        View contentView;
    }

}
