/*
 * Carries payment data three levels deep, read as
 * getResult().getUnifiedorder().getResult().getPrepay_info(); any of these steps is null until its
 * setter runs.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

public class CoursePayResponse extends BaseResponseBean implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        private Unifiedorder unifiedorder;

        public Unifiedorder getUnifiedorder() {
            return unifiedorder;
        }

        public void setUnifiedorder(Unifiedorder unifiedorder) {
            this.unifiedorder = unifiedorder;
        }
    }

    /**
     * Extends BaseResponseBean like the outer class, so the inner order carries its own set of the
     * base response members alongside its own result.
     */
    public static class Unifiedorder extends BaseResponseBean implements Serializable {
        private UnifiedResult result;

        public UnifiedResult getResult() {
            return result;
        }

        public void setResult(UnifiedResult result) {
            this.result = result;
        }
    }

    /**
     * Innermost wrapper; its one field is the PrePayInfo that the chain of getters above leads to.
     */
    public static class UnifiedResult implements Serializable {
        private PrePayInfo prepay_info;

        public PrePayInfo getPrepay_info() {
            return prepay_info;
        }

        public void setPrepay_info(PrePayInfo prepay_info) {
            this.prepay_info = prepay_info;
        }
    }
}
