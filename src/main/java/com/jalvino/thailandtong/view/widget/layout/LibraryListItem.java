package com.jalvino.thailandtong.view.widget.layout;

import android.app.Activity;

/** Row of the museum ("library") list: the scenic card, opening the museum and recording history. */
public class LibraryListItem extends ScenicScrollItem {
    public LibraryListItem(Activity activity) {
        super(activity);
    }
}
