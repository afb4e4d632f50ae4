/*
 * Serializable model for one comment as the server returns it: who wrote it, when, the text and
 * score, a reply and the item it belongs to. Every field is a String with a plain getter and
 * setter, so values are kept exactly as received. Numbers such as the score must be parsed by the
 * reader.
 */
package com.jalvino.thailandtong.model.bean;

import java.io.Serializable;

/** 一条课程（或 FM）评论：评论人、内容、评分、回复与来源。 */
public class CourseCommentBean implements Serializable {
    private String id;
    private String uid;
    private String nickname;
    private String headimg;
    private String content;
    private String mdate;
    /**
     * Score kept as text. Callers convert it before using it as a number, and it is null if never
     * set.
     */
    private String score;
    /**
     * The three reply fields describe a reply to this comment and stay null until set.
     */
    private String reply_user;
    private String reply_user_id;
    private String reply_content;
    /**
     * Id and title of the item the comment belongs to.
     */
    private String obj_id;
    private String obj_title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMdate() {
        return mdate;
    }

    public void setMdate(String mdate) {
        this.mdate = mdate;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getReply_user() {
        return reply_user;
    }

    public void setReply_user(String reply_user) {
        this.reply_user = reply_user;
    }

    public String getReply_user_id() {
        return reply_user_id;
    }

    public void setReply_user_id(String reply_user_id) {
        this.reply_user_id = reply_user_id;
    }

    public String getReply_content() {
        return reply_content;
    }

    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }

    public String getObj_id() {
        return obj_id;
    }

    public void setObj_id(String obj_id) {
        this.obj_id = obj_id;
    }

    public String getObj_title() {
        return obj_title;
    }

    public void setObj_title(String obj_title) {
        this.obj_title = obj_title;
    }
}
