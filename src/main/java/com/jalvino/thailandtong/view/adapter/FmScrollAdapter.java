/*
 * Feeds a RecyclerView from FmAudioItemBean entries: setData swaps the list, each holder gets a
 * new CourseListItemListen card 260 dp wide, and binding passes that card the bean at its
 * position. setData does not notify the adapter, so the caller must refresh the strip itself.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.jalvino.thailandtong.component.utils.view.DisplayUtil;
import com.jalvino.thailandtong.view.widget.layout.CourseListItemListen;
import com.bratetra.basecomponet.audioPlayer.FmAudioItemBean;

import java.util.ArrayList;
import java.util.List;

/** Horizontal strip of FM audios on the home page; each card opens the audio's album. */
public class FmScrollAdapter extends RecyclerView.Adapter<CourseListenScrollHolder> {
    private Activity activity;
    private List<FmAudioItemBean> items = new ArrayList<>();

    public FmScrollAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<FmAudioItemBean> items) {
        // Null becomes an empty list, so getItemCount returns 0 instead of failing.
        this.items = items == null ? new ArrayList<FmAudioItemBean>() : items;
    }

    @Override
    public CourseListenScrollHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CourseListItemListen item = new CourseListItemListen(activity, 0);
        item.setLayoutParams(new RecyclerView.LayoutParams(DisplayUtil.dip2px(activity, 260), ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CourseListenScrollHolder(item);
    }

    @Override
    public void onBindViewHolder(CourseListenScrollHolder holder, int position) {
        holder.contentView.setData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
