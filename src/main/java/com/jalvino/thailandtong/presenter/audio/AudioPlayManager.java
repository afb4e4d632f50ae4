package com.jalvino.thailandtong.presenter.audio;

/** 应用内的音频播放入口，即 basecomponet 的 AudioPlayManager（静态方法继承而来）。 */
public class AudioPlayManager extends com.bratetra.basecomponet.audioPlayer.audio.AudioPlayManager {
}
