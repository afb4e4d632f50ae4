/*
 * Wraps a Result that pairs one BaoBean with an int lock flag; callers go through getResult() and
 * then getData() and getIs_lock().
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/** Home page treasure/painting section: one item and whether it is locked (0 = unlocked). */
public class SimpleBaoResponse extends BaseResponseBean implements Serializable {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {

        private BaoBean data;

        /**
         * An int rather than a boolean, left at 0 until setIs_lock runs, so an untouched Result
         * reads as unlocked.
         */
        private int is_lock;

        public BaoBean getData() {
            return data;
        }

        public void setData(BaoBean data) {
            this.data = data;
        }

        public int getIs_lock() {
            return is_lock;
        }

        public void setIs_lock(int is_lock) {
            this.is_lock = is_lock;
        }
    }
}
