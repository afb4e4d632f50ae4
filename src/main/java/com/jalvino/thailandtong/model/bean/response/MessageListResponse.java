/*
 * Wraps one page of MessageBean items and its FmPagination under result, below the shared response
 * status. getResult().getItems() gives the page and getPagination() gives the paging data.
 */
package com.jalvino.thailandtong.model.bean.response;

import com.bratetra.basecomponet.audioPlayer.FmPagination;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A page of system messages. */
public class MessageListResponse extends BaseResponseBean implements Serializable {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {

        /**
         * Empty by default, so a page that was never set reads as no messages rather than null.
         */
        private List<MessageBean> items = new ArrayList<>();

        /**
         * Not initialised, so it is null until set and must be checked before use.
         */
        private FmPagination pagination;

        public List<MessageBean> getItems() {
            return items;
        }

        public void setItems(List<MessageBean> items) {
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
