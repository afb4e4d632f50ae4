/*
 * Settings holder for one swipe-menu button, read by SwipeMenuListView when it builds a row's
 * buttons.
 */
package com.jalvino.thailandtong.view.widget.swipemenulistview;

import android.content.Context;
import android.graphics.Color;

/** One button of a swipe menu: title, its size and colour, background resource and width (px). */
public class SwipeMenuItem {
    private Context context;
    private String title;
    /**
     * Passed to TextView.setTextSize, so it is in scaled pixels.
     */
    private int titleSize = 14;
    private int titleColor = Color.WHITE;
    /**
     * 0 means none: the list view sets a background resource only when this is non-zero.
     */
    private int background;
    /**
     * Used as the button's layout width in pixels; left at 0, the button gets no width.
     */
    private int width;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getBackground() {
        return background;
    }

    /** A colour or drawable resource id. */
    public void setBackground(int background) {
        this.background = background;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
