/*
 * Builds a centred icon and a 4-pixel horizontal ProgressBar along the bottom, then redraws both
 * from player states passed to update. initPlaying maps a stopped or playing flag onto update with
 * zero progress, which is how init shows a stopped button before any event arrives.
 */
package com.bratetra.basecomponet.audioPlayer;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bratetra.basecomponet.R;
import com.bratetra.basecomponet.audioPlayer.audio.AudioEvent;

/** Small play button: a speaker icon animated while playing, with the play progress beneath it. */
public class AudioPlayButton extends FrameLayout {
    private ImageView iconIv;
    private ProgressBar progressBar;

    public AudioPlayButton(Context context) {
        super(context);
        init();
    }

    public AudioPlayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        iconIv = new ImageView(getContext());
        addView(iconIv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        // The height 4 is in raw pixels, not dp, because LayoutParams sizes are pixels.
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, 4, Gravity.BOTTOM));
        // State 1 gives the stopped look: PLAY_PAUSE with progress 0 of 1.
        initPlaying(1, "");
    }

    /** Resets the button: state 1 shows it stopped, any other value playing. */
    public void initPlaying(int state, String imageUrl) {
        update(state == 1 ? AudioEvent.PLAY_PAUSE : AudioEvent.PLAYING, imageUrl, 0, 1);
    }

    /** Shows the player state of an AudioEvent code with its position out of duration (ms). */
    public void update(int code, String imageUrl, int position, int duration) {
        // Only PLAY_START and PLAYING count as playing, so PLAY_PAUSE and PLAY_END both show the
        // still icon.
        boolean playing = code == AudioEvent.PLAY_START || code == AudioEvent.PLAYING;
        Drawable current = iconIv.getDrawable();
        if (playing) {
            // The drawable is replaced only when it is not already animating, so repeated PLAYING
            // updates don't restart the animation from its first frame.
            if (!(current instanceof AnimationDrawable)) {
                iconIv.setImageResource(R.drawable.audio_anim_drawable);
                ((AnimationDrawable) iconIv.getDrawable()).start();
            }
        } else {
            // The running animation is stopped before its drawable is swapped out.
            if (current instanceof AnimationDrawable) {
                ((AnimationDrawable) current).stop();
            }
            iconIv.setImageResource(R.mipmap.audio_gif3);
        }
        // A duration of 0 or less becomes max 1, so the bar never has a zero max. For example, an
        // unprepared player reporting duration 0 shows 0 of 1.
        progressBar.setMax(duration > 0 ? duration : 1);
        // PLAY_END empties the bar instead of leaving it at the last position.
        progressBar.setProgress(code == AudioEvent.PLAY_END ? 0 : position);
    }
}
