/*
 * Wraps a list of comments one level down, so callers read getResult().getComments(); both result
 * and comments stay null until their setters run, giving null rather than an empty list.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.List;

public class CommentListResponse extends BaseResponseBean implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        private List<CommentsEntity> comments;

        public List<CommentsEntity> getComments() {
            return comments;
        }

        public void setComments(List<CommentsEntity> comments) {
            this.comments = comments;
        }
    }
}
