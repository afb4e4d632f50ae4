/*
 * Describes one playable audio as plain fields with getters and setters. AudioService sets the
 * player's source from audioUrl. AudioPlayManager compares audioUrl to decide whether a request
 * targets the audio already loaded. AudioService.Player exposes scenicId, spotId and imageUrl
 * through its own getters.
 */
package com.bratetra.basecomponet.audioPlayer;

import java.io.Serializable;

/** One audio to be played by AudioPlayManager, with the scenic/spot it belongs to. */
public class ExplainAudioBean implements Serializable {
    private String title;
    private String intro;
    private String imageUrl;
    /**
     * For AudioPlayManager this is the audio's identity: two beans with equal audioUrl count as
     * the same audio, whatever their other fields hold.
     */
    private String audioUrl;
    private String audioTime;
    private int scenicId;
    private int spotId;
    private int id;
    private int parentId;
    private int type;

    /**
     * The no-argument constructor leaves every field at its default, meaning null strings and 0
     * numbers.
     */
    public ExplainAudioBean() {
    }

    /**
     * parentId and audioTime are not parameters here. They stay 0 and null until their setters
     * run, as AudioPlayManager.play does right after construction.
     */
    public ExplainAudioBean(String title, String intro, String imageUrl, String audioUrl,
                            int scenicId, int spotId, int id, int type) {
        this.title = title;
        this.intro = intro;
        this.imageUrl = imageUrl;
        this.audioUrl = audioUrl;
        this.scenicId = scenicId;
        this.spotId = spotId;
        this.id = id;
        this.type = type;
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getAudioTime() {
        return audioTime;
    }

    public void setAudioTime(String audioTime) {
        this.audioTime = audioTime;
    }

    public int getScenicId() {
        return scenicId;
    }

    public void setScenicId(int scenicId) {
        this.scenicId = scenicId;
    }

    public int getSpotId() {
        return spotId;
    }

    public void setSpotId(int spotId) {
        this.spotId = spotId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
