/*
 * Nests two independent status objects, upvote and upvote_cnt, under result, beside the outer
 * status inherited from BaseResponseBean. Reading one tells nothing about the other, so after
 * checking the outer status a caller checks the part it needs.
 */
package com.jalvino.thailandtong.model.bean.response.ImpressionResponse;

import com.jalvino.thailandtong.model.bean.response.BaseResponseBean;

import java.io.Serializable;

/** Result of an upvote or upvote count request; each part carries its own errorCode/errorMsg. */
public class setLikesResponse extends BaseResponseBean implements Serializable {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {

        /**
         * Null when never set, so check it before reading its status; upvote_cnt below follows the
         * same rule.
         */
        private BaseResponseBean upvote;

        private BaseResponseBean upvote_cnt;

        public BaseResponseBean getUpvote() {
            return upvote;
        }

        public void setUpvote(BaseResponseBean upvote) {
            this.upvote = upvote;
        }

        public BaseResponseBean getUpvote_cnt() {
            return upvote_cnt;
        }

        public void setUpvote_cnt(BaseResponseBean upvote_cnt) {
            this.upvote_cnt = upvote_cnt;
        }
    }
}
