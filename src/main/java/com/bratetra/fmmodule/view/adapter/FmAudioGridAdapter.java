/*
 * Backs a GridView of FM cards. getView reuses or creates an FmAudioGridItem of the adapter's
 * type, fills it from the bean at that position and attaches a click handler that routes by
 * content. An item with a non-empty audio url opens the audio page for that item and its album,
 * from the online play list. Otherwise a non-empty video url opens the video page, and any other
 * item's id is opened as an album. The list is held by reference, so callers add to it and then
 * call notifyDataSetChanged.
 */
package com.bratetra.fmmodule.view.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bratetra.basecomponet.audioPlayer.FmAudioItemBean;
import com.bratetra.fmmodule.view.activity.AlbumDetailActivity;
import com.bratetra.fmmodule.view.activity.AudioDetailActivity;
import com.bratetra.fmmodule.view.activity.VideoDetailActivity;
import com.bratetra.fmmodule.view.item.FmAudioGridItem;

import java.util.List;

/** Grid of FM cards; a tap opens the audio (items with an audio url), the video (items with a video url) or else the album. */
public class FmAudioGridAdapter extends BaseAdapter {
    private final Activity activity;
    private final List<FmAudioItemBean> items;
    /**
     * Passed to every card this adapter creates: TYPE_LIST shows the play count and TYPE_MAIN
     * hides it.
     */
    private final int type;

    public FmAudioGridAdapter(Activity activity, List<FmAudioItemBean> items, int type) {
        this.activity = activity;
        this.items = items;
        this.type = type;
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
        // A recycled card keeps the type it was built with, which matches here because one adapter
        // uses only one type.
        FmAudioGridItem item = convertView instanceof FmAudioGridItem ? (FmAudioGridItem) convertView : new FmAudioGridItem(activity, type);
        final FmAudioItemBean bean = items.get(position);
        item.setData(bean);
        // The listener is replaced on every bind, so a recycled card opens its new bean and not
        // the one it showed before.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Audio wins when both an audio url and a video url are set.
                if (!TextUtils.isEmpty(bean.getAudio_url())) {
                    AudioDetailActivity.open(activity, bean.getId(), bean.getAlbum_id(),
                            AudioDetailActivity.ACTION_START, AudioDetailActivity.PLAY_LIST_ONLINE);
                } else if (!TextUtils.isEmpty(bean.getVod_url())) {
                    VideoDetailActivity.open(activity, bean.getId());
                } else {
                    AlbumDetailActivity.open(activity, bean.getId());
                }
            }
        });
        return item;
    }
}
