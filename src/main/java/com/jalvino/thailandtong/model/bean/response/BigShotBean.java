package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/**
 * A profile entry made only of Strings (display text, an avatar and a link), with no logic. Each
 * field stays null until its setter runs.
 */
public class BigShotBean implements Serializable {
    private String name;
    private String avatar;
    private String intro;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    /**
     * url is stored raw; nothing here checks its form.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
