/*
 * Paged list envelope that the album, category and home responses extend; result pairs one page of
 * FmAudioItemBean items with an FmPagination.
 */
package com.bratetra.fmmodule.model;

import com.bratetra.basecomponet.audioPlayer.FmAudioItemBean;
import com.bratetra.basecomponet.audioPlayer.FmPagination;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A page of FM items (audios, videos or albums). */
public class FmAudioResponse extends BaseResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        /**
         * Starts as an empty list, so getItems returns non-null until setItems is called, possibly
         * with null.
         */
        private List<FmAudioItemBean> items = new ArrayList<>();
        private FmPagination pagination;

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
    }
}
