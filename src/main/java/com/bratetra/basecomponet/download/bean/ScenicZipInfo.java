/*
 * Serializable record of one download, mirroring one row of ScenicZipDao's table column for
 * column, with a getter and setter per field. ScenicZipDao.query builds these from cursor columns.
 */
package com.bratetra.basecomponet.download.bean;

import java.io.Serializable;

/** A downloaded (or downloading) package record: type "scenic" or "fm", its id, status (5 = done), sizes and the item's JSON. */
public class ScenicZipInfo implements Serializable {
    private String type;
    /**
     * Holds the item's id whatever the type; ScenicZipDao matches it against the scenic_id column.
     */
    private int scenicId;
    /**
     * Groups records of one album; queryFileAlbum filters on it.
     */
    private int albumId;
    private String scenicName;
    private int downloadStatus;
    /**
     * Total and loaded lengths. Their ratio gives progress, e.g. 2,500,000 of 10,000,000 is 25%.
     */
    private long originalFileLength;
    private long loadedFileLength;
    private String json;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getScenicId() {
        return scenicId;
    }

    public void setScenicId(int scenicId) {
        this.scenicId = scenicId;
    }

    public int getAlbumId() {
        return albumId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public String getScenicName() {
        return scenicName;
    }

    public void setScenicName(String scenicName) {
        this.scenicName = scenicName;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public long getOriginalFileLength() {
        return originalFileLength;
    }

    public void setOriginalFileLength(long originalFileLength) {
        this.originalFileLength = originalFileLength;
    }

    public long getLoadedFileLength() {
        return loadedFileLength;
    }

    public void setLoadedFileLength(long loadedFileLength) {
        this.loadedFileLength = loadedFileLength;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
