/*
 * Holds one comment: two int fields that read 0 until set, the text content, and create_time kept
 * as an unparsed String.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

public class CommentsEntity implements Serializable {
    private int id;
    private int type;
    private String content;
    /**
     * Stored as given; nothing here parses it, so ordering by time needs parsing by the caller.
     */
    private String create_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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
}
