/*
 * Turns UI play requests into calls on AudioService. play packs its arguments into an
 * ExplainAudioBean and passes it to playAudio. playAudio compares the bean's audioUrl with the
 * current player's and chooses a pause, a resume, no action or a fresh start. Only a successful
 * fresh start records the bean with SharedPreference.setLastPlayedVoice, and a failed start is
 * reported with a toast.
 */
package com.bratetra.basecomponet.audioPlayer.audio;

import android.app.Activity;

import com.bratetra.basecomponet.audioPlayer.AudioService;
import com.bratetra.basecomponet.audioPlayer.ExplainAudioBean;
import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;

/** Plays, pauses and toggles audios on AudioService's single player ("play", "stop", "toggle"). */
public class AudioPlayManager {
    public static final int TYPE_SCENIC = 1;
    public static final int TYPE_FM = 2;
    public static final int TYPE_COURSE_FREE_LISTEN = 5;

    public static void play(Activity activity, String action, int scenicId, int spotId, int parentId, int index,
                            int id, String title, String intro, String imageUrl, String audioTime,
                            String audioUrl, int type) {
        ExplainAudioBean bean = new ExplainAudioBean(title, intro, imageUrl, audioUrl, scenicId, spotId, id, type);
        bean.setParentId(parentId);
        bean.setAudioTime(audioTime);
        playAudio(activity, bean, action);
    }

    /** "stop" pauses this audio if it is the one playing; "play" starts or resumes it; "toggle" flips it. */
    public static void playAudio(Activity activity, ExplainAudioBean bean, String action) {
        // A null bean, or a null or empty url, does nothing because there is no source to play.
        if (bean == null || bean.getAudioUrl() == null || bean.getAudioUrl().equals("")) {
            return;
        }
        AudioService.Player player = AudioService.getmMediaPlayer();
        // Same audio means same url, whatever the beans' other fields say.
        boolean same = player != null && bean.getAudioUrl().equals(player.getExplainAudioBean().getAudioUrl());
        // Any action other than "stop" or "toggle" behaves like "play". For example, an unknown
        // action on a paused same audio resumes it.
        if ("stop".equals(action)) {
            if (same) {
                player.stop(true);
            }
            return;
        }
        // The same audio still preparing is left alone, since the prepared callback will start it.
        if (same && !player.isPrepared()) {
            return;
        }
        // The same audio already playing: "toggle" pauses it with a notification, and "play" does
        // nothing.
        if (same && player.isPlaying()) {
            if ("toggle".equals(action)) {
                player.stop(true);
            }
            return;
        }
        // The same audio, prepared but paused, resumes from its position instead of being
        // reloaded.
        if (same) {
            AudioService.resume();
            return;
        }
        try {
            AudioService.start(bean);
            // This runs only when start did not throw, so a source that can't be set is never
            // recorded as the last played.
            SharedPreference.setLastPlayedVoice(bean);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showLongToast(activity, "播放失败");
        }
    }
}
