package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;

/** Strip of recommended guiders ("good people"): the guider avatar strip under its older name. */
public class GoodPeopleAdapter extends AvatarScrollAdapter {
    public GoodPeopleAdapter(Activity activity) {
        super(activity);
    }
}
