/*
 * Maps the nested comment-list JSON into four small serializable classes. The outer result holds a
 * comment object, whose own result holds the pagination and the comment items. Each level can be
 * null, so callers check them in turn before reading
 * getResult().getComment().getResult().getItems().
 */
package com.jalvino.thailandtong.model.bean.request;

import com.jalvino.thailandtong.model.bean.CourseCommentBean;
import com.jalvino.thailandtong.model.bean.response.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

/** 课程评论列表响应：result.comment.result 下为分页信息与评论。 */
public class CourseCommentResponse extends BaseResponseBean implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        private Comment comment;

        public Comment getComment() {
            return comment;
        }

        public void setComment(Comment comment) {
            this.comment = comment;
        }
    }

    public static class Comment implements Serializable {
        private CommentResult result;

        public CommentResult getResult() {
            return result;
        }

        public void setResult(CommentResult result) {
            this.result = result;
        }
    }

    public static class CommentResult implements Serializable {
        private Pagination pagination;
        /**
         * Comments for the requested page, null if absent.
         */
        private List<CourseCommentBean> items;

        public Pagination getPagination() {
            return pagination;
        }

        public void setPagination(Pagination pagination) {
            this.pagination = pagination;
        }

        public List<CourseCommentBean> getItems() {
            return items;
        }

        public void setItems(List<CourseCommentBean> items) {
            this.items = items;
        }
    }

    public static class Pagination implements Serializable {
        /**
         * Total number of pages: a reader on page 3 of 3 knows none remain. It reads 0 if missing.
         */
        private int total_pages;

        public int getTotal_pages() {
            return total_pages;
        }

        public void setTotal_pages(int total_pages) {
            this.total_pages = total_pages;
        }
    }
}
