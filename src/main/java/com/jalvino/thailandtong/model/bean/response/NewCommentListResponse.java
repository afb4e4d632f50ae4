/*
 * Offers two slots of the same CommentListBean type under result. They are independent fields with
 * plain accessors, and nothing here fills one from the other.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/** Comment page of a scenic/destination (comment_list) or show (zhanlan_comment). */
public class NewCommentListResponse extends BaseResponseBean implements Serializable {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {

        private CommentListBean comment_list;

        /**
         * Null when not set, so a caller reading one slot should not assume the other is filled.
         */
        private CommentListBean zhanlan_comment;

        public CommentListBean getComment_list() {
            return comment_list;
        }

        public void setComment_list(CommentListBean comment_list) {
            this.comment_list = comment_list;
        }

        public CommentListBean getZhanlan_comment() {
            return zhanlan_comment;
        }

        public void setZhanlan_comment(CommentListBean zhanlan_comment) {
            this.zhanlan_comment = zhanlan_comment;
        }
    }
}
