/*
 * Envelope whose result.data is a flat list of BaoBean, unlike BaoListDataBean, which groups
 * entries under a date string. result and data are null until set.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.List;

public class BaoBeanListResponse extends BaseResponseBean implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        private List<BaoBean> data;

        public List<BaoBean> getData() {
            return data;
        }

        public void setData(List<BaoBean> data) {
            this.data = data;
        }
    }
}
