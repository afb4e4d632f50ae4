package com.bratetra.basecomponet.common.eventbean;

import com.bratetra.basecomponet.audioPlayer.FmCommentItemBean;

/** A comment at a list position was liked or changed. */
public class CommentEvent {
    private FmCommentItemBean bean;
    private int position;

    public CommentEvent(FmCommentItemBean bean, int position) {
        this.bean = bean;
        this.position = position;
    }

    public FmCommentItemBean getBean() {
        return bean;
    }

    public int getPosition() {
        return position;
    }
}
