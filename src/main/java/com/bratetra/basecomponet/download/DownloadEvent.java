package com.bratetra.basecomponet.download;

/** Posted when a download changes state; status 5 means the download is complete. */
public class DownloadEvent {
    public static final int STATUS_COMPLETE = 5;
    private int id;
    private int status;

    public DownloadEvent(int id, int status) {
        this.id = id;
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }
}
