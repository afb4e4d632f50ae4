/*
 * Envelope whose result wraps an items list of BigShotBean, the same shape as the banner response.
 * result and items are null until set, so check result before calling getItems.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.List;

public class BigShotResponse extends BaseResponseBean implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        private List<BigShotBean> items;

        public List<BigShotBean> getItems() {
            return items;
        }

        public void setItems(List<BigShotBean> items) {
            this.items = items;
        }
    }
}
