/*
 * Wraps the search page's tags in the app's response envelope, which carries the error code and
 * message inherited from BaseResponseBean.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/** Tags of the search page. */
public class SearchTagsResponse extends BaseResponseBean implements Serializable {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
    }
}
