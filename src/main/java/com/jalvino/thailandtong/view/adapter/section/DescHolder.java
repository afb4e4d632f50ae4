/*
 * Wraps a MuseumSpotItem as a RecyclerView row and keeps it typed in contentView, so binding code
 * can call it without casting itemView.
 */
package com.jalvino.thailandtong.view.adapter.section;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalvino.thailandtong.view.widget.layout.MuseumSpotItem;

public class DescHolder extends RecyclerView.ViewHolder {
    public MuseumSpotItem contentView;
    public TextView descView;

    public DescHolder(MuseumSpotItem itemView) {
        super(itemView);
        contentView = itemView;
    }

    private void initView() {
    }
}
