/*
 * Holds the result of a comment response: Result carries two pairs of fields, each an image bean
 * and a list bean, one pair plain and one pair prefixed zhanlan. The outer object creates an empty
 * Result up front, so getResult returns non-null until setResult is handed null. Every field
 * inside Result stays null until its own setter runs, so readers must check each of the four
 * separately.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

public class CommentResponse extends BaseResponseBean implements Serializable{

    /**
     * Starts non-null so getResult can be read on a fresh instance; only setResult(null) makes it
     * null.
     */
    private Result result = new Result();

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable{

        private CommentImgsBean comment_imgs;
        private CommentListBean comment_list;
        private CommentImgsBean zhanlan_comment_imgs;
        private CommentListBean zhanlan_comment_list;

        public CommentImgsBean getComment_imgs() {
            return comment_imgs;
        }

        public void setComment_imgs(CommentImgsBean comment_imgs) {
            this.comment_imgs = comment_imgs;
        }

        public CommentListBean getComment_list() {
            return comment_list;
        }

        public void setComment_list(CommentListBean comment_list) {
            this.comment_list = comment_list;
        }

        public CommentImgsBean getZhanlan_comment_imgs() {
            return zhanlan_comment_imgs;
        }

        public void setZhanlan_comment_imgs(CommentImgsBean zhanlan_comment_imgs) {
            this.zhanlan_comment_imgs = zhanlan_comment_imgs;
        }

        public CommentListBean getZhanlan_comment_list() {
            return zhanlan_comment_list;
        }

        public void setZhanlan_comment_list(CommentListBean zhanlan_comment_list) {
            this.zhanlan_comment_list = zhanlan_comment_list;
        }
    }
}
