/*
 * Binds ActivateScenicBean entries to ScenicScrollItem cards that are created in code, one per
 * position. The holder keeps a typed reference, so binding needs no view lookup or cast.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.jalvino.thailandtong.model.bean.ActivateScenicBean;
import com.jalvino.thailandtong.view.widget.layout.ScenicScrollItem;

import java.util.ArrayList;
import java.util.List;

/** Horizontal strip of scenic (or museum) cards on the home page, one ScenicScrollItem each. */
public class ScenicScrollAdapter extends RecyclerView.Adapter<ScenicScrollAdapter.ScenicHolder> {
    private Activity activity;
    private List<ActivateScenicBean> items = new ArrayList<>();

    public ScenicScrollAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the given list, or an empty one for null, without notifying; callers must refresh the
     * view themselves.
     */
    public void setData(List<ActivateScenicBean> items) {
        this.items = items == null ? new ArrayList<ActivateScenicBean>() : items;
    }

    @Override
    public ScenicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No layout is inflated and no parent is used; the card builds its own content from the
        // activity.
        return new ScenicHolder(new ScenicScrollItem(activity));
    }

    @Override
    public void onBindViewHolder(ScenicHolder holder, int position) {
        // All drawing of a card is left to ScenicScrollItem.setData.
        holder.contentView.setData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ScenicHolder extends RecyclerView.ViewHolder {
        ScenicScrollItem contentView;

        ScenicHolder(ScenicScrollItem itemView) {
            super(itemView);
            contentView = itemView;
        }
    }
}
