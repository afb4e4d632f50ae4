/*
 * Feeds a ListView with VideoMainItem cards, one per bean. It reuses a recycled view when that
 * view is already a VideoMainItem and builds a new one otherwise. It attaches no click handling,
 * uses the beans' own ids as item ids, and gives zero rows for a null list.
 */
package com.bratetra.fmmodule.view.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bratetra.basecomponet.audioPlayer.FmAudioItemBean;
import com.bratetra.fmmodule.view.item.VideoMainItem;

import java.util.List;

/** List of video cards. */
public class VideoListAdapter extends BaseAdapter {
    private final Activity activity;
    private final List<FmAudioItemBean> items;

    public VideoListAdapter(Activity activity, List<FmAudioItemBean> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The instanceof check also covers a null convertView, since null is never an instance.
        VideoMainItem item = convertView instanceof VideoMainItem ? (VideoMainItem) convertView : new VideoMainItem(activity);
        item.setData(items.get(position));
        return item;
    }
}
