/*
 * Carries a list of HotCourseBean under result.items. CourseHomeResponse.Result extends this
 * Result and HotCourseResponse extends this class, so renaming or retyping items changes those
 * responses too.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.List;

public class CourseListResponse extends BaseResponseBean implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        private List<HotCourseBean> items;

        public List<HotCourseBean> getItems() {
            return items;
        }

        public void setItems(List<HotCourseBean> items) {
            this.items = items;
        }
    }
}
