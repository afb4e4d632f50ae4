package com.jalvino.thailandtong.view.widget.swipemenulistview;

/** Builds the menu items of a row of a SwipeMenuListView. */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
