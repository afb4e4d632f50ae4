/*
 * Carries a list of FeedbackListBean under result.items, reached through getResult().getItems();
 * both levels remain null until set, so a response without a payload yields null rather than an
 * empty list.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.List;

public class FeedBackListResponse extends BaseResponseBean implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        private List<FeedbackListBean> items;

        public List<FeedbackListBean> getItems() {
            return items;
        }

        public void setItems(List<FeedbackListBean> items) {
            this.items = items;
        }
    }
}
