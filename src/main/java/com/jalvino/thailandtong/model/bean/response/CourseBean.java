/*
 * Groups a title, the album it belongs to and its chapter list; the album id is reached through
 * getAlbum_info().getId(), which throws a NullPointerException when album_info was never set.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.List;

/** A course section with its chapters. */
public class CourseBean implements Serializable {
    private String title;
    private AlbumInfo album_info;
    private List<ChapterBean> chapter;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public AlbumInfo getAlbum_info() {
        return album_info;
    }

    public void setAlbum_info(AlbumInfo album_info) {
        this.album_info = album_info;
    }

    public List<ChapterBean> getChapter() {
        return chapter;
    }

    public void setChapter(List<ChapterBean> chapter) {
        this.chapter = chapter;
    }

    /**
     * Implements Serializable so it does not by itself block serializing the enclosing CourseBean;
     * the id is kept as a String, not a number.
     */
    public static class AlbumInfo implements Serializable {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
