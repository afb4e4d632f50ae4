/*
 * Holds one comment as serializable fields, with replies nested as more FmCommentItemBean objects
 * in replys, so a thread is a tree of one type. Ids are strings, while obj_type_id and is_upvote
 * are ints. upvote_cnt defaults to "0" and replys to an empty list; these are the only fields with
 * non-default starting values. The getters return the stored references directly.
 */
package com.bratetra.basecomponet.audioPlayer;

import java.io.Serializable;
import java.util.ArrayList;

/** A comment on an FM audio, course or exhibition, with its replies. */
public class FmCommentItemBean implements Serializable {
    /**
     * id, uid and obj_id are strings, so compare them with equals rather than ==.
     */
    private String id;
    private String uid;
    private String obj_id;
    /**
     * An int code paired with obj_id; this class defines no values for it.
     */
    private int obj_type_id;
    private String obj_title;
    private String nickname;
    private String headimg;
    private String content;
    private String mdate;
    private String score;
    /**
     * The count defaults to "0" rather than null, so showing it or parsing it as a number works
     * before it is set.
     */
    private String upvote_cnt = "0";
    private int is_upvote;
    /**
     * reply_user_id, reply_user and reply_content are independent of the nested replys list, and
     * both can be set on the same object.
     */
    private String reply_user_id;
    private String reply_user;
    private String reply_content;
    /**
     * Declared as ArrayList, not List, so setReplys accepts only ArrayList instances.
     */
    private ArrayList<FmCommentItemBean> replys = new ArrayList<>();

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

    public String getObj_id() {
        return obj_id;
    }

    public void setObj_id(String obj_id) {
        this.obj_id = obj_id;
    }

    public int getObj_type_id() {
        return obj_type_id;
    }

    public void setObj_type_id(int obj_type_id) {
        this.obj_type_id = obj_type_id;
    }

    public String getObj_title() {
        return obj_title;
    }

    public void setObj_title(String obj_title) {
        this.obj_title = obj_title;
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

    public String getUpvote_cnt() {
        return upvote_cnt;
    }

    public void setUpvote_cnt(String upvote_cnt) {
        this.upvote_cnt = upvote_cnt;
    }

    public int getIs_upvote() {
        return is_upvote;
    }

    public void setIs_upvote(int is_upvote) {
        this.is_upvote = is_upvote;
    }

    public String getReply_user_id() {
        return reply_user_id;
    }

    public void setReply_user_id(String reply_user_id) {
        this.reply_user_id = reply_user_id;
    }

    public String getReply_user() {
        return reply_user;
    }

    public void setReply_user(String reply_user) {
        this.reply_user = reply_user;
    }

    public String getReply_content() {
        return reply_content;
    }

    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }

    public ArrayList<FmCommentItemBean> getReplys() {
        return replys;
    }

    /**
     * Stores the passed list without copying. A null here replaces the empty default, so getReplys
     * can then return null.
     */
    public void setReplys(ArrayList<FmCommentItemBean> replys) {
        this.replys = replys;
    }
}
