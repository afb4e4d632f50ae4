/*
 * RecyclerView holder that wraps a CourseListItemListen row and keeps it, typed, in contentView so
 * binding code can call it without casting.
 */
package com.jalvino.thailandtong.view.adapter;

import android.support.v7.widget.RecyclerView;

import com.jalvino.thailandtong.view.widget.layout.CourseListItemListen;

public class CourseListenScrollHolder extends RecyclerView.ViewHolder {
    public CourseListItemListen contentView;
    public CourseListenScrollHolder(CourseListItemListen itemView) {
        super(itemView);
        contentView = itemView;
    }
}
