/*
 * Nests the list of SimpleScenicOrderBean items three wrappers deep, reached through
 * getResult().getScenic_order().getResult().getItems(). Only the innermost list has an
 * initialiser. The wrapper objects are null until set, so each step of the chain needs a null
 * check.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The user's own data: the scenics bought. */
public class MyDataResponse extends BaseResponseBean implements Serializable {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {

        private ScenicOrder scenic_order;

        public ScenicOrder getScenic_order() {
            return scenic_order;
        }

        public void setScenic_order(ScenicOrder scenic_order) {
            this.scenic_order = scenic_order;
        }
    }

    /**
     * A plain Serializable rather than a BaseResponseBean, so this inner level has no status of
     * its own.
     */
    public static class ScenicOrder implements Serializable {

        private ScenicOrderResult result;

        public ScenicOrderResult getResult() {
            return result;
        }

        public void setResult(ScenicOrderResult result) {
            this.result = result;
        }
    }

    public static class ScenicOrderResult implements Serializable {

        /**
         * Starts empty, so once the chain is reached an unset list reads as no orders.
         */
        private List<SimpleScenicOrderBean> items = new ArrayList<>();

        public List<SimpleScenicOrderBean> getItems() {
            return items;
        }

        public void setItems(List<SimpleScenicOrderBean> items) {
            this.items = items;
        }
    }
}
