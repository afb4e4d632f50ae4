/*
 * Draws one FM card by inflating item_fm_audio_grid into itself and filling the cover, title and
 * play count from a bean. The type given at construction fixes whether the play count is visible:
 * TYPE_LIST shows it and any other value hides it. A card therefore keeps that visibility when it
 * is recycled.
 */
package com.bratetra.fmmodule.view.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetra.basecomponet.audioPlayer.FmAudioItemBean;
import com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader;
import com.bratetra.fmmodule.R;

/** Grid card of an FM item: cover and title; TYPE_LIST also shows the play count. */
public class FmAudioGridItem extends LinearLayout {
    public static final int TYPE_MAIN = 1;
    public static final int TYPE_LIST = 2;
    private final Activity activity;
    private final ImageView iv_cover;
    private final TextView tv_title, tv_clicks;

    public FmAudioGridItem(Activity activity, int type) {
        super(activity);
        this.activity = activity;
        LayoutInflater.from(activity).inflate(R.layout.item_fm_audio_grid, this, true);
        iv_cover = (ImageView) findViewById(R.id.iv_cover);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_clicks = (TextView) findViewById(R.id.tv_clicks);
        tv_clicks.setVisibility(type == TYPE_LIST ? View.VISIBLE : View.GONE);
    }

    public void setData(FmAudioItemBean bean) {
        MainImageLoader.displayImageViewRound_dp3(activity, bean.getCover(), iv_cover, 3);
        tv_title.setText(bean.getTitle());
        // A null count shows empty text; otherwise 次播放 follows the number, so 12 becomes "12次播放".
        tv_clicks.setText(bean.getClicks() == null ? "" : bean.getClicks() + "次播放");
    }
}
