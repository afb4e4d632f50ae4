/*
 * Holds the context and the ordered button list that a SwipeMenuCreator fills; SwipeMenuListView
 * builds one button per item in list order, and getMenuItems hands out the internal list itself,
 * so changes made through it alter the menu.
 */
package com.jalvino.thailandtong.view.widget.swipemenulistview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The buttons revealed when a row of a SwipeMenuListView is swiped. */
public class SwipeMenu {
    private Context context;
    private List<SwipeMenuItem> items = new ArrayList<>();

    public SwipeMenu(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return items;
    }

    public SwipeMenuItem getMenuItem(int index) {
        return items.get(index);
    }
}
