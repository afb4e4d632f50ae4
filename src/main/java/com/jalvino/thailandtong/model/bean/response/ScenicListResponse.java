/*
 * Wraps a list of ScenicBean items under result; the list starts empty, so getItems() on an
 * existing Result returns an empty list rather than null.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A page of scenic/museum items. */
public class ScenicListResponse extends BaseResponseBean implements Serializable {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {

        /**
         * setItems replaces the list object rather than adding to it.
         */
        private List<ScenicBean> items = new ArrayList<>();

        public List<ScenicBean> getItems() {
            return items;
        }

        public void setItems(List<ScenicBean> items) {
            this.items = items;
        }
    }
}
