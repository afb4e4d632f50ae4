/*
 * Carries FmAudioItemBean items in the same shape as Culture_package, under result.items via
 * getResult().getItems(); result is null until set.
 */
package com.jalvino.thailandtong.model.bean.response.ImpressionResponse;

import com.bratetra.basecomponet.audioPlayer.FmAudioItemBean;
import com.jalvino.thailandtong.model.bean.response.BaseResponseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** FM audio section of a destination: a list of audio items. */
public class Fm extends BaseResponseBean implements Serializable {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {

        /**
         * Begins as an empty ArrayList, so reading items before any set gives an empty list, not
         * null; setItems swaps in the caller's list itself.
         */
        private List<FmAudioItemBean> items = new ArrayList<>();

        public List<FmAudioItemBean> getItems() {
            return items;
        }

        public void setItems(List<FmAudioItemBean> items) {
            this.items = items;
        }
    }
}
