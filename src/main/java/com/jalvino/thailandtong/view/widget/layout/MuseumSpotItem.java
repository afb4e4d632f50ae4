package com.jalvino.thailandtong.view.widget.layout;

import android.content.Context;
import android.widget.LinearLayout;

/** Container row for one spot of a museum hall in the sectioned spot list. */
public class MuseumSpotItem extends LinearLayout {
    public MuseumSpotItem(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
