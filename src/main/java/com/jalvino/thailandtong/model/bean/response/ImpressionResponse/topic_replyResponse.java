/*
 * Wraps a single nested status object, topic_reply, under result, so the outcome sits two levels
 * below the outer status inherited from BaseResponseBean. Callers read
 * getResult().getTopic_reply() and must handle either result or topic_reply being null when unset.
 */
package com.jalvino.thailandtong.model.bean.response.ImpressionResponse;

import com.jalvino.thailandtong.model.bean.response.BaseResponseBean;

import java.io.Serializable;

/** Result of a voice reply to a topic; topic_reply carries its own errorCode/errorMsg. */
public class topic_replyResponse extends BaseResponseBean implements Serializable {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {

        private BaseResponseBean topic_reply;

        public BaseResponseBean getTopic_reply() {
            return topic_reply;
        }

        public void setTopic_reply(BaseResponseBean topic_reply) {
            this.topic_reply = topic_reply;
        }
    }
}
