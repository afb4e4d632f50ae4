/*
 * Extends the app's envelope with a result object that wraps a tips list of ActivityEntity. Both
 * are null until set, so callers check result before calling getTips.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.List;

public class ActivityListResponse extends BaseResponseBean implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        private List<ActivityEntity> tips;

        public List<ActivityEntity> getTips() {
            return tips;
        }

        public void setTips(List<ActivityEntity> tips) {
            this.tips = tips;
        }
    }
}
