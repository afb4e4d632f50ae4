/*
 * Fills a list with LibraryListItem rows, one per ActivateScenicBean. The list is passed in
 * through the constructor, and each row gets its bean through setData.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalvino.thailandtong.model.bean.ActivateScenicBean;
import com.jalvino.thailandtong.view.widget.layout.LibraryListItem;

import java.util.ArrayList;
import java.util.List;

public class LibraryListAdapter extends BaseAdapter {


    private Activity activity;
    /**
     * Starts at -1, and only the getter and setter touch it.
     */
    private int lastIndex=-1;

    private boolean isRecommend=false;
    private List<ActivateScenicBean> scenics=new ArrayList<ActivateScenicBean>();

    public LibraryListAdapter(Activity activity, List<ActivateScenicBean> scenics) {
        this.activity = activity;
        // Keeps the caller's list rather than a copy, so changes made by the caller appear after
        // the next refresh.
        this.scenics = scenics;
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
        // The bean's hashCode is used as the id, so two equal beans share an id.
        return scenics.get(position).hashCode();
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
       if(convertView==null){

            // Rows are built only when none is offered for reuse. A recycled view is assumed to be
            // a LibraryListItem and is refilled.
            convertView=new LibraryListItem(activity);
        }

        ((LibraryListItem)convertView).setData(scenics.get(position));
        return convertView;

    }



}
