/*
 * Carries a list of HotCountryBean under result.items; callers read getResult().getItems(), and
 * both levels stay null until set, so an unfilled response gives null rather than an empty list.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.List;

public class HotCountryResponse extends BaseResponseBean implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        private List<HotCountryBean> items;

        public List<HotCountryBean> getItems() {
            return items;
        }

        public void setItems(List<HotCountryBean> items) {
            this.items = items;
        }
    }
}
