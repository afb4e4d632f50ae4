/*
 * setData stores a BaoBean and shows its small image, Chinese name and author. The click listener
 * reads the stored bean, stops any current player, and opens PaintingGalleryActivity with it. A
 * tap before setData does nothing.
 */
package com.jalvino.thailandtong.view.widget.layout;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.BaoBean;
import com.jalvino.thailandtong.view.activity.bao.PaintingGalleryActivity;
import com.bratetra.basecomponet.audioPlayer.AudioService;
import com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader;

/** Card of the "painting talk" staggered list: picture, name and painter; a tap opens the painting. */
public class PaintingStaggerItem extends LinearLayout {
    private Activity activity;
    private ImageView iv_cover;
    private TextView tv_name;
    private TextView tv_author;
    private BaoBean bean;

    public PaintingStaggerItem(Activity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater.from(activity).inflate(R.layout.item_painting_stagger, this, true);
        iv_cover = (ImageView) findViewById(R.id.iv_cover);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_author = (TextView) findViewById(R.id.tv_author);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) {
                    return;
                }
                // The gallery plays the painting's own audio, so other playback stops first.
                if (AudioService.getmMediaPlayer() != null) {
                    // The null check covers the case where AudioService has no player yet.
                    AudioService.getmMediaPlayer().stop(true);
                }
                // The whole bean is passed to the gallery, with null as the third argument.
                PaintingGalleryActivity.open(PaintingStaggerItem.this.activity, bean, null);
            }
        });
    }

    public void setData(BaoBean bean) {
        this.bean = bean;
        // The card uses the small image; a null value becomes an empty string for the loader.
        MainImageLoader.displayImageViewRound_dp3(activity, bean.getSmall_img() == null ? "" : bean.getSmall_img(), iv_cover, 3);
        tv_name.setText(bean.getZh_name());
        tv_author.setText(bean.getAuthor());
    }
}
