/*
 * Carries a guider's profile and a list of GuiderBean together under one result:
 * getResult().getGuider_info() for the profile and getResult().getItems() for the list. The two
 * are set independently, so either may be null while the other is filled.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.List;

public class GuiderHomeResponse extends BaseResponseBean implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        private GuiderInfoBean guider_info;
        private List<GuiderBean> items;

        public GuiderInfoBean getGuider_info() {
            return guider_info;
        }

        public void setGuider_info(GuiderInfoBean guider_info) {
            this.guider_info = guider_info;
        }

        public List<GuiderBean> getItems() {
            return items;
        }

        public void setItems(List<GuiderBean> items) {
            this.items = items;
        }
    }
}
