/*
 * Wraps a single nested status object, topic_add, under result, so the outcome sits two levels
 * below the outer status inherited from BaseResponseBean. Callers read getResult().getTopic_add()
 * and must handle either result or topic_add being null when unset.
 */
package com.jalvino.thailandtong.model.bean.response.ImpressionResponse;

import com.jalvino.thailandtong.model.bean.response.BaseResponseBean;

import java.io.Serializable;

/** Result of starting a topic; topic_add carries its own errorCode/errorMsg. */
public class topic_addResponse extends BaseResponseBean implements Serializable {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {

        private BaseResponseBean topic_add;

        public BaseResponseBean getTopic_add() {
            return topic_add;
        }

        public void setTopic_add(BaseResponseBean topic_add) {
            this.topic_add = topic_add;
        }
    }
}
