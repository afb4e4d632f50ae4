/*
 * A response whose result is a Result, a nested subclass of PrePayInfo.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/** Pay order response; result carries the prepay parameters. */
public class WeixinResponse extends BaseResponseBean implements Serializable {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Adds no members, so a Result has exactly the fields and methods of PrePayInfo.
     */
    public static class Result extends PrePayInfo implements Serializable {
    }
}
