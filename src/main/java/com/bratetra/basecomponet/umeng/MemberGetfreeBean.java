/*
 * Adds a result object to the shared status envelope; result carries an info message and a
 * free_days value, both kept as plain strings with no parsing here.
 */
package com.bratetra.basecomponet.umeng;

import java.io.Serializable;

/** Response of the "free listening time for new members" request. */
public class MemberGetfreeBean extends BaseResponseBean {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        private String info;
        /**
         * The day count is text, so any caller that needs a number must parse it itself.
         */
        private String free_days;

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getFree_days() {
            return free_days;
        }

        public void setFree_days(String free_days) {
            this.free_days = free_days;
        }
    }
}
