/*
 * Carries one page of ActivityEntity items under result, below the shared response status, with no
 * paging data of its own.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A page of exhibition/news items. */
public class NewsListsResponse extends BaseResponseBean implements Serializable {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {

        /**
         * Starts empty, so an unset page reads as no items unless setItems stores null.
         */
        private List<ActivityEntity> items = new ArrayList<>();

        public List<ActivityEntity> getItems() {
            return items;
        }

        public void setItems(List<ActivityEntity> items) {
            this.items = items;
        }
    }
}
