/*
 * Carries a list of CourseOrderBean under result.items. The list is typed ArrayList rather than
 * List, so setItems accepts only an ArrayList, and getItems hands back the stored list itself, not
 * a copy.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.ArrayList;

public class CourseOrderResponse extends BaseResponseBean implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        private ArrayList<CourseOrderBean> items;

        public ArrayList<CourseOrderBean> getItems() {
            return items;
        }

        public void setItems(ArrayList<CourseOrderBean> items) {
            this.items = items;
        }
    }
}
