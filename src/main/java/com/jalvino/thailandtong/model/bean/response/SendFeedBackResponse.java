/*
 * Carries one FeedbackListBean as its result next to the fields inherited from BaseResponseBean;
 * result stays null until setResult is called.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/** Result of sending feedback: the stored message. */
public class SendFeedBackResponse extends BaseResponseBean implements Serializable {

    private FeedbackListBean result;

    public FeedbackListBean getResult() {
        return result;
    }

    public void setResult(FeedbackListBean result) {
        this.result = result;
    }
}
