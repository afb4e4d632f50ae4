/*
 * Wraps a single album: result.album is an FmAudioItemBean whose own audio list holds the album's
 * tracks, so albums and tracks share one item type.
 */
package com.bratetra.fmmodule.model;

import com.bratetra.basecomponet.audioPlayer.FmAudioItemBean;

import java.io.Serializable;

/** One FM album with its audios (album.audios). */
public class FmAlbumDetailResponse extends BaseResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        private FmAudioItemBean album;

        public FmAudioItemBean getAlbum() {
            return album;
        }

        public void setAlbum(FmAudioItemBean album) {
            this.album = album;
        }
    }
}
