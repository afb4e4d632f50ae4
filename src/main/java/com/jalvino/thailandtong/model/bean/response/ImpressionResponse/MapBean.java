/*
 * Wraps one picture string in a response envelope that nests it two levels deep, so callers reach
 * it through getResult().getData().getMap_pic(). The outer class inherits the shared response
 * status from BaseResponseBean. Every level implements Serializable so the whole tree can be
 * serialized together.
 */
package com.jalvino.thailandtong.model.bean.response.ImpressionResponse;

import com.jalvino.thailandtong.model.bean.response.BaseResponseBean;

import java.io.Serializable;

/** Map picture of a destination. */
public class MapBean extends BaseResponseBean implements Serializable {

    /**
     * Null until set, and the same holds for data inside Result, so each step of the chain needs a
     * null check.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {

        private Data data;

        public Data getData() {
            return data;
        }

        public void setData(Data data) {
            this.data = data;
        }
    }

    public static class Data implements Serializable {

        private String map_pic;

        public String getMap_pic() {
            return map_pic;
        }

        public void setMap_pic(String map_pic) {
            this.map_pic = map_pic;
        }
    }
}
