/*
 * Serializable description of one offline package: id, download url zip_url, size zip_size and a
 * version string, each with a getter and setter. DownloadListBean.Result holds a list of these.
 */
package com.bratetra.basecomponet.download.bean;

import java.io.Serializable;

/** Offline package of a scenic: where to download it and its size in bytes. */
public class ZipInfoBean implements Serializable {
    private int id;
    private String zip_url;
    private long zip_size;
    private String version;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getZip_url() {
        return zip_url;
    }

    public void setZip_url(String zip_url) {
        this.zip_url = zip_url;
    }

    public long getZip_size() {
        return zip_size;
    }

    public void setZip_size(long zip_size) {
        this.zip_size = zip_size;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
