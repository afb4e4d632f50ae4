package com.jalvino.thailandtong.view.widget.layout;

import android.app.Activity;

/** Grid cell of a course list: the course cover and title, opening the course like CourseVideoItem. */
public class CourseGridItem extends CourseVideoItem {
    public CourseGridItem(Activity activity) {
        super(activity);
    }
}
