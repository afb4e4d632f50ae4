/*
 * Wraps a single NewMainItemLayout as the only row of a list. The constructor creates that layout,
 * and setiRefresh and refresh pass through to it.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalvino.thailandtong.view.widget.layout.NewMainItemLayout;

public class MainAdapter extends BaseAdapter {
    private Activity activity;
    private NewMainItemLayout mainItemLayout;

    public void setiRefresh(NewMainItemLayout.IRefresh iRefresh) {
        if (mainItemLayout != null) {
            mainItemLayout.setiRefresh(iRefresh);
        }
    }

    public MainAdapter(Activity activity) {
        this.activity = activity;
        mainItemLayout = new NewMainItemLayout(activity);
    }

    @Override
    public int getCount() {
        // Always exactly one row, whatever data the layout holds.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The same layout instance is handed out on first request and is reused from then on.
            convertView = mainItemLayout;
            return convertView;
        } else {
            return convertView;
        }
    }

    public void refresh() {
        mainItemLayout.refresh();
    }

    public NewMainItemLayout getMainItemLayout() {
        return mainItemLayout;
    }

    public void setMainItemLayout(NewMainItemLayout mainItemLayout) {
        // Replacing the layout does not swap a view the list already holds, because getView
        // returns convertView whenever one is given.
        this.mainItemLayout = mainItemLayout;
    }
}
