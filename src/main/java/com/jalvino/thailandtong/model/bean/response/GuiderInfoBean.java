/*
 * Holds a nickname, an avatar value and a uid, all as Strings that stay null until set; uid is
 * exposed only through getUid.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

public class GuiderInfoBean implements Serializable {
    private String nick_name;
    private String avatar;
    private String uid;

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUid() {
        return uid;
    }
}
