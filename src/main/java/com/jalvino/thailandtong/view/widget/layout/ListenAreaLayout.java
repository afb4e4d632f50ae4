/*
 * Inflates layout_listen_area once and caches the channel image and title views. setData can be
 * called again at any time to show a different channel.
 */
package com.jalvino.thailandtong.view.widget.layout;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader;

/** Header of the scenic list that advertises the city's listening channel (image and title). */
public class ListenAreaLayout extends LinearLayout {
    private Activity activity;
    private ImageView iv_channel;
    private TextView tv_channel_title;

    public ListenAreaLayout(Activity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater.from(activity).inflate(R.layout.layout_listen_area, this, true);
        iv_channel = (ImageView) findViewById(R.id.iv_channel);
        tv_channel_title = (TextView) findViewById(R.id.tv_channel_title);
    }

    public void setData(String channel_img, String channel_title) {
        // A null image URL becomes an empty string before it reaches the image loader; the title
        // is set as given.
        MainImageLoader.displayImageViewRound_dp3(activity, channel_img == null ? "" : channel_img, iv_channel, 3);
        tv_channel_title.setText(channel_title);
    }
}
