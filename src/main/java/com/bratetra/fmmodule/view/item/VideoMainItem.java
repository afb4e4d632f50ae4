/*
 * Draws one video card. Both constructors inflate item_video_main into the view, and setData fills
 * the cover, title and play count from a bean. Unlike FmAudioGridItem, it keeps no activity field
 * and always shows the play count.
 */
package com.bratetra.fmmodule.view.item;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetra.basecomponet.audioPlayer.FmAudioItemBean;
import com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader;
import com.bratetra.fmmodule.R;

/** Large card of a video: cover, title and play count. */
public class VideoMainItem extends LinearLayout {
    private ImageView iv_cover;
    private TextView tv_title, tv_clicks;

    public VideoMainItem(Context context) {
        super(context);
        init();
    }

    public VideoMainItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_video_main, this, true);
        iv_cover = (ImageView) findViewById(R.id.iv_cover);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_clicks = (TextView) findViewById(R.id.tv_clicks);
    }

    public void setData(FmAudioItemBean bean) {
        // The context is cast to Activity for the image loader, so this card has to be created
        // with an Activity context.
        MainImageLoader.displayImageViewRound_dp3((Activity) getContext(), bean.getCover(), iv_cover, 3);
        tv_title.setText(bean.getTitle());
        // A null count leaves the text empty; otherwise 次播放 is appended to the number.
        tv_clicks.setText(bean.getClicks() == null ? "" : bean.getClicks() + "次播放");
    }
}
