/*
 * Models one FM entry as a serializable bag of fields. Its list fields start as empty ArrayLists,
 * so reading a list yields null only if a setter stored null. The type nests itself: album_info
 * and audios hold further FmAudioItemBean objects, so one class stands for an audio, its albums
 * and an album's tracks. getCover is the only derived value, taken from imgs. ImgsItem and
 * CatesItem are small nested holders for an image url and a category.
 */
package com.bratetra.basecomponet.audioPlayer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** An FM audio, video or album item; album_info holds its album(s), audios an album's audios. */
public class FmAudioItemBean implements Serializable {
    private int id;
    private int album_id;
    private String title;
    private String intro;
    private String audio_url;
    private String vod_url;
    private String audio_time;
    /**
     * clicks and upvote_cnt are kept as text, not numbers, so callers must parse them before doing
     * arithmetic.
     */
    private String clicks;
    private String upvote_cnt;
    /**
     * This is stored as an int, and no range is checked here.
     */
    private int is_upvote;
    /**
     * The lists start empty, so callers can iterate without a null check. A setter can still store
     * null, which getCover guards against for imgs.
     */
    private List<ImgsItem> imgs = new ArrayList<>();
    private List<EditorItemBean> editors_voice = new ArrayList<>();
    private List<CatesItem> cates = new ArrayList<>();
    /**
     * These lists refer back to this type, so serializing one item also serializes every album and
     * audio nested under it.
     */
    private List<FmAudioItemBean> album_info = new ArrayList<>();
    private List<FmAudioItemBean> audios = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(int album_id) {
        this.album_id = album_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public String getVod_url() {
        return vod_url;
    }

    public void setVod_url(String vod_url) {
        this.vod_url = vod_url;
    }

    public String getAudio_time() {
        return audio_time;
    }

    public void setAudio_time(String audio_time) {
        this.audio_time = audio_time;
    }

    public String getClicks() {
        return clicks;
    }

    public void setClicks(String clicks) {
        this.clicks = clicks;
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

    public List<ImgsItem> getImgs() {
        return imgs;
    }

    /**
     * The setters store the given list itself, without copying and without rejecting null, so the
     * caller's later changes show through.
     */
    public void setImgs(List<ImgsItem> imgs) {
        this.imgs = imgs;
    }

    public List<EditorItemBean> getEditors_voice() {
        return editors_voice;
    }

    public void setEditors_voice(List<EditorItemBean> editors_voice) {
        this.editors_voice = editors_voice;
    }

    public List<CatesItem> getCates() {
        return cates;
    }

    public void setCates(List<CatesItem> cates) {
        this.cates = cates;
    }

    public List<FmAudioItemBean> getAlbum_info() {
        return album_info;
    }

    public void setAlbum_info(List<FmAudioItemBean> album_info) {
        this.album_info = album_info;
    }

    public List<FmAudioItemBean> getAudios() {
        return audios;
    }

    public void setAudios(List<FmAudioItemBean> audios) {
        this.audios = audios;
    }

    /** First image url, or "" when there is none. */
    public String getCover() {
        // The checks run in order: null list, empty list, then a null first url. For example, imgs
        // holding one item with a null url returns "", while a first item with url "a" returns
        // "a". Later images are never looked at.
        return imgs != null && imgs.size() > 0 && imgs.get(0).getImg_url() != null ? imgs.get(0).getImg_url() : "";
    }

    /**
     * An image entry; getCover reads only the first one in the list.
     */
    public static class ImgsItem implements Serializable {
        private String img_url;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }

    /**
     * A category of an item: a numeric id plus its cate text.
     */
    public static class CatesItem implements Serializable {
        private int id;
        private String cate;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCate() {
            return cate;
        }

        public void setCate(String cate) {
            this.cate = cate;
        }
    }
}
