package com.jalvino.thailandtong.view.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Views of one item_consume row of the gold-coin timeline, kept as the row's tag. */
public class ConsumeItemHolder {
    public TextView tv_title;
    public TextView tv_datetime;
    public TextView tv_price;
    public View lineTop;
    public View lineBottom;
    public ImageView circleGreen;
    public ImageView circleGray;
    public View viewDivider;
    public View viewDividerBottom;
}
