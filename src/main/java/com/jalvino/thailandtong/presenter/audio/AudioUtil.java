/*
 * Holds one static lookup over a list of AudioBean.
 */
package com.jalvino.thailandtong.presenter.audio;

import android.text.TextUtils;

import com.jalvino.thailandtong.model.bean.response.AudioBean;

import java.util.List;

/** 讲解音频工具。 */
public class AudioUtil {

    /** 取景区第一条有地址的讲解音频，没有则返回 null。 */
    public static AudioBean getAudioBean(List<AudioBean> audios, int scenicId) {
        // A null list gives null, the same as a list with no usable entry.
        if (audios == null) {
            return null;
        }
        for (AudioBean audio : audios) {
            // Skips null entries and empty URLs: for entries null, URL "" and URL "a.mp3", the
            // third is returned.
            if (audio != null && !TextUtils.isEmpty(audio.getAudio_url())) {
                return audio;
            }
        }
        return null;
    }
}
