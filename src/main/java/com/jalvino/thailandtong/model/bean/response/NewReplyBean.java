/*
 * Holds one reply as three strings (a nickname, a parent nickname and the content), with plain
 * accessors.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/** A reply to a comment, possibly to another reply (parent_nickname). */
public class NewReplyBean implements Serializable {

    private String nickname;

    /**
     * Null when never set, so code building display text from it needs a null or empty check.
     */
    private String parent_nickname;

    private String content;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getParent_nickname() {
        return parent_nickname;
    }

    public void setParent_nickname(String parent_nickname) {
        this.parent_nickname = parent_nickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
