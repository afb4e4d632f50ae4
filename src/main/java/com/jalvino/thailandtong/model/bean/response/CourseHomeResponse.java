package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.List;

/** The course home page: its hot courses and the course categories. */
public class CourseHomeResponse extends BaseResponseBean implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result extends CourseListResponse.Result {
        private List<TagsBean> tags;

        public List<TagsBean> getTags() {
            return tags;
        }
    }
}
