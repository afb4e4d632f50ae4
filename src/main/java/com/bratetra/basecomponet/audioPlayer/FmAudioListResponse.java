/*
 * Adds a result block to BaseResponseBean, holding the page's items, its pagination and an
 * audio_detail whose data is one FmAudioItemBean. Every nested object except pagination is created
 * up front. This means getResult().getAudio_detail().getData() can be chained without null checks
 * unless a setter stored null.
 */
package com.bratetra.basecomponet.audioPlayer;

import com.bratetra.basecomponet.umeng.BaseResponseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A list of FM audios (items) and, for the audio detail request, the audio itself (audio_detail.data). */
public class FmAudioListResponse extends BaseResponseBean {
    /**
     * result starts non-null here, unlike in ListenAreaMainResponse.
     */
    private Result result = new Result();

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        private List<FmAudioItemBean> items = new ArrayList<>();
        /**
         * Only pagination has no default, so check it for null before reading page counts.
         */
        private FmPagination pagination;
        private AudioDetail audio_detail = new AudioDetail();

        public List<FmAudioItemBean> getItems() {
            return items;
        }

        public void setItems(List<FmAudioItemBean> items) {
            this.items = items;
        }

        public FmPagination getPagination() {
            return pagination;
        }

        public void setPagination(FmPagination pagination) {
            this.pagination = pagination;
        }

        public AudioDetail getAudio_detail() {
            return audio_detail;
        }

        public void setAudio_detail(AudioDetail audio_detail) {
            this.audio_detail = audio_detail;
        }
    }

    public static class AudioDetail implements Serializable {
        /**
         * data defaults to an empty item, so a list response without a detail still yields an
         * object whose fields are null or 0.
         */
        private FmAudioItemBean data = new FmAudioItemBean();

        public FmAudioItemBean getData() {
            return data;
        }

        public void setData(FmAudioItemBean data) {
            this.data = data;
        }
    }
}
