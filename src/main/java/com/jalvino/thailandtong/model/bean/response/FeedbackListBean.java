/*
 * Holds three Strings: the message content, its create_time as unparsed text, and reply_content.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/** One feedback message with the reply to it. */
public class FeedbackListBean implements Serializable {
    private String content;
    private String create_time;
    /**
     * Stays null unless setReply_content is called, so callers should check for null before using
     * it.
     */
    private String reply_content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getReply_content() {
        return reply_content;
    }

    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }
}
