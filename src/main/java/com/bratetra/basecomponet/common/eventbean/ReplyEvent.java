/*
 * Carries what a reply needs: the nickname of the person answered, the object id, the comment
 * replied to and the main object type id. Every field is filled through its setter after the empty
 * constructor, so an unset from reads 0 and an unset string reads null.
 */
package com.bratetra.basecomponet.common.eventbean;

/** The user asked to reply to a comment; from/where tell which list it came from. */
public class ReplyEvent {
    /**
     * 0 until setFrom runs; together with where it tells handlers which list sent the event.
     */
    private int from;
    private String where;
    private String nickname;
    private String obj_id;
    private String reply_comment_id;
    private String main_obj_type_id;

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getWhere() {
        return where;
    }

    public void setWhere(String where) {
        this.where = where;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getObj_id() {
        return obj_id;
    }

    public void setObj_id(String obj_id) {
        this.obj_id = obj_id;
    }

    public String getReply_comment_id() {
        return reply_comment_id;
    }

    public void setReply_comment_id(String reply_comment_id) {
        this.reply_comment_id = reply_comment_id;
    }

    public String getMain_obj_type_id() {
        return main_obj_type_id;
    }

    public void setMain_obj_type_id(String main_obj_type_id) {
        this.main_obj_type_id = main_obj_type_id;
    }
}
