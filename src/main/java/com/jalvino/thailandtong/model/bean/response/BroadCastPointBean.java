/*
 * Describes one broadcast point with ids, text, media and access flags. Media is held both as
 * single values (icon_url, pic_url, audio_id) and as the pics and audios lists.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.List;
import com.bratetra.basecomponet.showBigPhoto.PicBean;

/** A broadcast (audio) point of a scenic spot. */
public class BroadCastPointBean implements Serializable {
    /**
     * id and scenic_id are ints, so an unset value reads as 0 rather than null.
     */
    private int id;
    private int scenic_id;
    private String name;
    private String intro;
    private String icon_url;
    private String pic_url;
    private String audio_id;
    /**
     * can_listen is an int flag, is_museum_online is a String, and the two flags below are
     * booleans, so each needs its own kind of comparison.
     */
    private int can_listen;
    private String is_museum_online;
    /**
     * isLock() reads this field but setIsLock() writes it, so JavaBeans naming sees two different
     * properties, lock and isLock.
     */
    private boolean isLock;
    private boolean mustLis;
    /**
     * Both lists stay null, not empty, until set.
     */
    private List<PicBean> pics;
    private List<AudioBean> audios;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getScenic_id() {
        return scenic_id;
    }

    public void setScenic_id(int scenic_id) {
        this.scenic_id = scenic_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getAudio_id() {
        return audio_id;
    }

    public void setAudio_id(String audio_id) {
        this.audio_id = audio_id;
    }

    public int getCan_listen() {
        return can_listen;
    }

    public void setCan_listen(int can_listen) {
        this.can_listen = can_listen;
    }

    public String getIs_museum_online() {
        return is_museum_online;
    }

    public void setIs_museum_online(String is_museum_online) {
        this.is_museum_online = is_museum_online;
    }

    /**
     * Reads the isLock field; it is false until setIsLock is called.
     */
    public boolean isLock() {
        return isLock;
    }

    public void setIsLock(boolean isLock) {
        this.isLock = isLock;
    }

    /**
     * mustLis is false until setMustLis is called.
     */
    public boolean isMustLis() {
        return mustLis;
    }

    public void setMustLis(boolean mustLis) {
        this.mustLis = mustLis;
    }

    public List<PicBean> getPics() {
        return pics;
    }

    public void setPics(List<PicBean> pics) {
        this.pics = pics;
    }

    public List<AudioBean> getAudios() {
        return audios;
    }

    public void setAudios(List<AudioBean> audios) {
        this.audios = audios;
    }
}
