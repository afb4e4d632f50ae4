/*
 * Wraps one ScenicDetailBean as result, then scenic; both levels are null until set, so callers
 * reading getResult().getScenic() check each step.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/** Scenic detail response, also the offline <id>.json file of a downloaded scenic. */
public class ScenicDetailResponseBean extends BaseResponseBean implements Serializable {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {

        /**
         * Holds the detail record by reference, and the setter stores the given object as is.
         */
        private ScenicDetailBean scenic;

        public ScenicDetailBean getScenic() {
            return scenic;
        }

        public void setScenic(ScenicDetailBean scenic) {
            this.scenic = scenic;
        }
    }
}
