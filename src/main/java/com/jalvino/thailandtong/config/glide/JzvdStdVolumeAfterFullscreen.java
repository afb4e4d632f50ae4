/*
 * Extends the JZ video player so volume follows the screen mode. Each of the three hooks runs the
 * parent first and then applyVolume, which sets both channels to full in fullscreen and to zero
 * otherwise.
 */
package com.jalvino.thailandtong.config.glide;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/** 视频播放器：页内小窗静音播放，进入全屏后才打开声音，退出全屏再静音。 */
public class JzvdStdVolumeAfterFullscreen extends JzvdStd {

    public JzvdStdVolumeAfterFullscreen(Context context) {
        super(context);
    }

    public JzvdStdVolumeAfterFullscreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // Running after super lets the parent finish its state change first, so applyVolume sees
        // the new state and screen mode.
        applyVolume();
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        applyVolume();
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        applyVolume();
    }

    private void applyVolume() {
        // Does nothing when there is no media interface or the player is not prepared, playing or
        // paused. In that case onPrepared applies the volume later.
        if (mediaInterface != null && (state == STATE_PREPARED || state == STATE_PLAYING || state == STATE_PAUSE)) {
            float v = screen == SCREEN_FULLSCREEN ? 1f : 0f;
            mediaInterface.setVolume(v, v);
        }
    }
}
