/*
 * Response whose payload is a list of TuanDetailBean under result.course_list; callers go through
 * getResult().getCourse_list() and must allow for either level being null when not filled.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.List;

public class CourseListBean extends BaseResponseBean implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        private List<TuanDetailBean> course_list;

        public List<TuanDetailBean> getCourse_list() {
            return course_list;
        }

        public void setCourse_list(List<TuanDetailBean> course_list) {
            this.course_list = course_list;
        }
    }
}
