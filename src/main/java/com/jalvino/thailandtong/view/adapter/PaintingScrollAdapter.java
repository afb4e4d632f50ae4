/*
 * Binds PaintingImgBean entries to thumbnail rows inflated from item_painting_scroll. Each row
 * shows a rounded image and a selection frame that follows the bean's select flag. Selection is
 * never changed here: a tap only posts the bean and its position, so the receiver must update the
 * flags and refresh the adapter.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.config.event.PaintingClickEvent;
import com.jalvino.thailandtong.model.bean.response.PaintingImgBean;
import com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/** Thumbnail strip of a painting's images; the selected one is framed, a tap posts PaintingClickEvent. */
public class PaintingScrollAdapter extends RecyclerView.Adapter<PaintingScrollAdapter.ThumbHolder> {
    private Activity activity;
    private List<PaintingImgBean> items = new ArrayList<>();

    public PaintingScrollAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the given list by reference, and null becomes an empty list so getItemCount cannot
     * fail; nothing is notified, so the caller must call notifyDataSetChanged itself.
     */
    public void setData(List<PaintingImgBean> items) {
        this.items = items == null ? new ArrayList<PaintingImgBean>() : items;
    }

    @Override
    public ThumbHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThumbHolder(LayoutInflater.from(activity).inflate(R.layout.item_painting_scroll, parent, false));
    }

    @Override
    public void onBindViewHolder(ThumbHolder holder, final int position) {
        final PaintingImgBean bean = items.get(position);
        // Prefers the thumbnail URL and falls back to the full image URL; when both are null the
        // loader is given an empty string.
        String thumb = bean.getThumb_img() != null ? bean.getThumb_img() : bean.getImg_url();
        MainImageLoader.displayImageViewRound_dp3(activity, thumb == null ? "" : thumb, holder.iv_thumb, 3);
        holder.v_select.setVisibility(bean.isSelect() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time, so it matches the list only while
                // items are not moved without a rebind.
                EventBus.getDefault().post(new PaintingClickEvent(bean, position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ThumbHolder extends RecyclerView.ViewHolder {
        ImageView iv_thumb;
        View v_select;

        ThumbHolder(View itemView) {
            super(itemView);
            iv_thumb = (ImageView) itemView.findViewById(R.id.iv_thumb);
            v_select = itemView.findViewById(R.id.v_select);
        }
    }
}
