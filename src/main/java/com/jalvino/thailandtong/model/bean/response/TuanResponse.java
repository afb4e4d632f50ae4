/*
 * A response whose result is one TuanDetailBean, which is the course fields plus intro, teacher
 * and group price; result is null until setResult runs.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/** Group tour or course detail. */
public class TuanResponse extends BaseResponseBean implements Serializable {

    private TuanDetailBean result;

    public TuanDetailBean getResult() {
        return result;
    }

    public void setResult(TuanDetailBean result) {
        this.result = result;
    }
}
