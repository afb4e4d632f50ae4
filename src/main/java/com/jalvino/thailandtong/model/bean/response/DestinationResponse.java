/*
 * Wraps a Result with is_destination, title, destination_id and city_id under the fm module's
 * BaseResponse. Unlike most beans in this package, result is not created up front, so getResult
 * returns null until setResult runs. Both classes override toString so the whole response prints
 * on one line.
 */
package com.jalvino.thailandtong.model.bean.response;

import com.bratetra.fmmodule.model.BaseResponse;

import java.io.Serializable;

public class DestinationResponse extends BaseResponse  {


    /**
     * result : {"is_destination":0,"title":"","destination_id":"14","city_id":"1"}
     */

    Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Delegates to Result.toString through string concatenation; a null result prints as
        // result=null.
        return "DestinationResponse{" +
                "result=" + result +
                '}';
    }


    public static class Result implements Serializable{

        @Override
        public String toString() {
            // String fields are wrapped in single quotes and the int is not, so the sample values
            // 0, empty title, 14 and 1 print as Result{is_destination=0, title='',
            // destination_id='14', city_id='1'}.
            return "Result{" +
                    "is_destination=" + is_destination +
                    ", title='" + title + '\'' +
                    ", destination_id='" + destination_id + '\'' +
                    ", city_id='" + city_id + '\'' +
                    '}';
        }

        /**
         * is_destination : 0
         * title :
         * destination_id : 14
         * city_id : 1
         */

        int is_destination;
        String title;
        String destination_id;
        String city_id;

        public int getIs_destination() {
            return is_destination;
        }

        public void setIs_destination(int is_destination) {
            this.is_destination = is_destination;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDestination_id() {
            return destination_id;
        }

        public void setDestination_id(String destination_id) {
            this.destination_id = destination_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }
    }
}
