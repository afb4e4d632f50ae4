/*
 * Same shape as FmAudioResponse but typed to comments: result holds one page of FmCommentItemBean
 * items and their FmPagination.
 */
package com.bratetra.fmmodule.model;

import com.bratetra.basecomponet.audioPlayer.FmCommentItemBean;
import com.bratetra.basecomponet.audioPlayer.FmPagination;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A page of comments. */
public class FmCommentListResponse extends BaseResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        /**
         * Initialized empty, so getItems returns a list unless setItems(null) has been called.
         */
        private List<FmCommentItemBean> items = new ArrayList<>();
        private FmPagination pagination;

        public List<FmCommentItemBean> getItems() {
            return items;
        }

        public void setItems(List<FmCommentItemBean> items) {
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
