/*
 * Holds an editor's id, nickname and head image as plain fields with getters and setters and no
 * logic. Being Serializable lets it travel inside FmAudioItemBean's editors_voice list.
 */
package com.bratetra.basecomponet.audioPlayer;

import java.io.Serializable;

/** An editor (voice) credited on an FM audio. */
public class EditorItemBean implements Serializable {
    private int id;
    private String nick_name;
    private String headimg;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }
}
