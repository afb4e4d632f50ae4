/*
 * One message node whose replys list holds further ReplyBean instances, so a thread forms a tree
 * of the same type. position is a plain int that defaults to 0 when never set.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.List;

/** A feedback message followed by its replies; position 0 is the user's own. */
public class ReplyBean implements Serializable {

    private String nickname;

    private String content;

    private String create_time;

    /**
     * Null until set, and a reply's own replys may also be null, so recursive walks need a null
     * check at each level.
     */
    private List<ReplyBean> replys;

    private int position;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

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

    public List<ReplyBean> getReplys() {
        return replys;
    }

    public void setReplys(List<ReplyBean> replys) {
        this.replys = replys;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
