/*
 * Keeps one static Player at a time and drives its life. start releases the old player, wires its
 * callbacks and prepares the new one asynchronously. The prepared callback calls resume, which
 * starts playback and arms a main-thread ticker. The ticker reposts itself every 1000 ms only
 * while the player is playing, so a pause, the end of playback or release ends it. Each callback
 * compares its player with mMediaPlayer, so a replaced player neither posts events nor releases
 * the newer one. Events go through post, which tags each with the current player's bean.
 */
package com.bratetra.basecomponet.audioPlayer;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.bratetra.basecomponet.audioPlayer.audio.AudioEvent;

import de.greenrobot.event.EventBus;

/** Holds the app's one audio player and posts its AudioEvents (start, progress each second, pause, end). */
public class AudioService {
    /**
     * This holds the current player, or null after release. The identity checks in the callbacks
     * depend on release clearing it.
     */
    public static Player mMediaPlayer;
    /**
     * The handler is bound to the main looper, so ticker runs on the UI thread whichever thread
     * schedules it.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // The ticker reschedules itself only while playing, giving a PLAYING event about once
            // a second until playback stops.
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                post(AudioEvent.PLAYING);
                handler.postDelayed(this, 1000);
            }
        }
    };

    public static Player getmMediaPlayer() {
        return mMediaPlayer;
    }

    /** Releases any current player and prepares a new one for the bean; it starts once prepared. Throws if the source can't be set. */
    public static void start(ExplainAudioBean bean) throws Exception {
        // Releasing first keeps at most one MediaPlayer alive and cancels the old ticker.
        release();
        final Player player = new Player(bean);
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The flag is set on the player itself, so its isPlaying, position and duration
                // stop reading false or 0 from now on.
                player.prepared = true;
                // A player that a later start has already replaced does not begin playback.
                if (mMediaPlayer == player) {
                    resume();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Playback has ended, so the one-second PLAYING posts stop.
                handler.removeCallbacks(ticker);
                if (mMediaPlayer == player) {
                    post(AudioEvent.PLAY_END);
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Only the current player reports the end and is released. Returning true marks
                // the error as handled, so MediaPlayer does not also call the completion listener.
                if (mMediaPlayer == player) {
                    post(AudioEvent.PLAY_END);
                    release();
                }
                return true;
            }
        });
        // If setting the source throws, the new player is released and the exception passed on.
        // mMediaPlayer stays null, because release already ran.
        try {
            player.setDataSource(bean.getAudioUrl());
        } catch (Exception e) {
            player.release();
            throw e;
        }
        // The player is published before prepareAsync, so the prepared callback's identity check
        // can match it.
        mMediaPlayer = player;
        player.prepareAsync();
    }

    /** Starts or resumes the prepared player and posts PLAY_START. */
    public static void resume() {
        // Before preparation this does nothing; the prepared callback calls resume itself.
        if (mMediaPlayer != null && mMediaPlayer.prepared) {
            mMediaPlayer.start();
            post(AudioEvent.PLAY_START);
            // Removing before posting keeps a single ticker even when resume is called while
            // already playing.
            handler.removeCallbacks(ticker);
            handler.postDelayed(ticker, 1000);
        }
    }

    public static void release() {
        handler.removeCallbacks(ticker);
        if (mMediaPlayer != null) {
            // mMediaPlayer is cleared before the release, so late callbacks from the old player
            // fail their identity checks. Resetting prepared makes its overrides return false or
            // 0.
            Player old = mMediaPlayer;
            mMediaPlayer = null;
            old.prepared = false;
            old.release();
        }
    }

    static void post(int code) {
        // With no current player nothing is posted, so events after release are dropped.
        if (mMediaPlayer != null) {
            EventBus.getDefault().post(new AudioEvent(code, mMediaPlayer.getExplainAudioBean()));
        }
    }

    /** The MediaPlayer with the audio it plays; position and duration read 0 until it is prepared. */
    public static class Player extends MediaPlayer {
        private final ExplainAudioBean explainAudioBean;
        /**
         * This flag is set by the prepared callback and cleared by release. The overrides below
         * check it so they return false or 0 instead of querying a player that isn't prepared.
         */
        private boolean prepared;

        Player(ExplainAudioBean explainAudioBean) {
            this.explainAudioBean = explainAudioBean;
        }

        public ExplainAudioBean getExplainAudioBean() {
            return explainAudioBean;
        }

        public boolean isPrepared() {
            return prepared;
        }

        public int getScenic_id() {
            return explainAudioBean.getScenicId();
        }

        public int getSpot_id() {
            return explainAudioBean.getSpotId();
        }

        public String getImage_url() {
            return explainAudioBean.getImageUrl();
        }

        /** Pauses playback; with notify, posts PLAY_PAUSE so the play buttons reset. */
        public void stop(boolean notify) {
            // The ticker is cancelled even when notify is false, so a silent stop also ends the
            // progress events.
            handler.removeCallbacks(ticker);
            if (isPlaying()) {
                pause();
            }
            // Only the current player may notify, because post tags every event with
            // mMediaPlayer's bean.
            if (notify && mMediaPlayer == this) {
                post(AudioEvent.PLAY_PAUSE);
            }
        }

        @Override
        public boolean isPlaying() {
            return prepared && super.isPlaying();
        }

        @Override
        public int getCurrentPosition() {
            return prepared ? super.getCurrentPosition() : 0;
        }

        @Override
        public int getDuration() {
            return prepared ? super.getDuration() : 0;
        }
    }
}
