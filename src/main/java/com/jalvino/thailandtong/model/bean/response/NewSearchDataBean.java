/*
 * Groups three tag lists under result, beside the shared response status. All three element types
 * share one shape: CourseTagsBean defines an int id and a name, and the keyword and hot-keyword
 * beans subclass it without adding anything. Code written for CourseTagsBean therefore handles
 * every list.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.List;

/** Hot search words of the search page: course tags, course keywords and hot keywords. */
public class NewSearchDataBean extends BaseResponseBean implements Serializable {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {

        /**
         * None of the three lists is initialised, so each is null until set.
         */
        private List<CourseTagsBean> course_tags;

        private List<CourseKeywordTagsBean> course_keyword_tags;

        private List<HotKeywordTagsBean> hot_keyword_tags;

        public List<CourseTagsBean> getCourse_tags() {
            return course_tags;
        }

        public void setCourse_tags(List<CourseTagsBean> course_tags) {
            this.course_tags = course_tags;
        }

        public List<CourseKeywordTagsBean> getCourse_keyword_tags() {
            return course_keyword_tags;
        }

        public void setCourse_keyword_tags(List<CourseKeywordTagsBean> course_keyword_tags) {
            this.course_keyword_tags = course_keyword_tags;
        }

        public List<HotKeywordTagsBean> getHot_keyword_tags() {
            return hot_keyword_tags;
        }

        public void setHot_keyword_tags(List<HotKeywordTagsBean> hot_keyword_tags) {
            this.hot_keyword_tags = hot_keyword_tags;
        }

        public static class CourseTagsBean implements Serializable {

            private int id;

            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * An empty subclass that exists as a distinct type while inheriting id and name unchanged,
         * so a CourseKeywordTagsBean can be passed wherever a CourseTagsBean is expected.
         */
        public static class CourseKeywordTagsBean extends CourseTagsBean {
        }

        /**
         * Like CourseKeywordTagsBean, a distinct type with no added fields.
         */
        public static class HotKeywordTagsBean extends CourseTagsBean {
        }
    }
}
