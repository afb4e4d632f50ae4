package com.jalvino.thailandtong.view.widget.layout;

import android.app.Activity;

/** Row of a guider's scenic list; the same card as CardListItem. */
public class GuiderScenicListItem extends CardListItem {
    public GuiderScenicListItem(Activity activity) {
        super(activity);
    }
}
