/*
 * Carries a list of GuiderBean under result.scenics, so callers read getResult().getScenics();
 * both levels stay null until set, and the getter hands back the stored list, not a copy.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.List;

public class GuiderListBean extends BaseResponseBean implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        private List<GuiderBean> scenics;

        public List<GuiderBean> getScenics() {
            return scenics;
        }

        public void setScenics(List<GuiderBean> scenics) {
            this.scenics = scenics;
        }
    }
}
