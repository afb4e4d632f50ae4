/*
 * Nests a destination's current weather four levels deep under the shared response status, so
 * getResult().getData().getToday() yields the Today holder with status and temperature. Each
 * wrapper has one field and plain accessors. Any level is null until set, so callers must
 * null-check along the chain.
 */
package com.jalvino.thailandtong.model.bean.response.ImpressionResponse;

import com.jalvino.thailandtong.model.bean.response.BaseResponseBean;

import java.io.Serializable;

/** Today's weather of a destination. */
public class Weather extends BaseResponseBean implements Serializable {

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

        private Today today;

        public Today getToday() {
            return today;
        }

        public void setToday(Today today) {
            this.today = today;
        }
    }

    public static class Today implements Serializable {

        private String status;
        /**
         * Held as a String, not a number, so any unit or formatting passes through unchanged and
         * must be parsed by the caller before arithmetic.
         */
        private String temperature;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }
    }
}
