package com.bratetra.basecomponet.audioPlayer.audio;

import com.bratetra.basecomponet.audioPlayer.ExplainAudioBean;

/** Posted on the EventBus by the audio player: start, progress (about once a second), pause and end. */
public class AudioEvent {
    public static final int PLAY_START = 1;
    public static final int PLAYING = 2;
    public static final int PLAY_PAUSE = 3;
    public static final int PLAY_END = 4;

    private int code;
    private ExplainAudioBean explainAudioBean;

    public AudioEvent(int code, ExplainAudioBean explainAudioBean) {
        this.code = code;
        this.explainAudioBean = explainAudioBean;
    }

    public int getCode() {
        return code;
    }

    public ExplainAudioBean getExplainAudioBean() {
        return explainAudioBean;
    }
}
