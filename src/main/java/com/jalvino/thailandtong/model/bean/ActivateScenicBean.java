/*
 * Extends the server's scenic data with fields the app fills in locally for list display. All of
 * them are plain getters and setters with no checks.
 */
package com.jalvino.thailandtong.model.bean;

import com.jalvino.thailandtong.model.bean.response.ScenicBean;

/**
 * 列表里显示的景区：服务器景区信息（ScenicBean）加上本地状态（所属国家、离线包下载状态与进度）。
 */
public class ActivateScenicBean extends ScenicBean {
    private int zip_size;
    private String data_url;
    private String countryName;
    private int countryId;
    /**
     * Download state as an int code; the setters and readers of this bean define the codes. It is
     * 0 until set.
     */
    private int downloadStatus;
    /**
     * Download progress as a float, 0 until set.
     */
    private float progress;

    public int getZip_size() {
        return zip_size;
    }

    public void setZip_size(int zip_size) {
        this.zip_size = zip_size;
    }

    public String getData_url() {
        return data_url;
    }

    public void setData_url(String data_url) {
        this.data_url = data_url;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
