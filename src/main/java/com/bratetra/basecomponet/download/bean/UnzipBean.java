package com.bratetra.basecomponet.download.bean;

/** Unzip progress of a scenic package: current entry out of total. */
public class UnzipBean {
    private int scenicId;
    private int current;
    private int total;

    public UnzipBean(int scenicId, int current, int total) {
        this.scenicId = scenicId;
        this.current = current;
        this.total = total;
    }

    public int getScenicId() {
        return scenicId;
    }

    public int getCurrent() {
        return current;
    }

    public int getTotal() {
        return total;
    }
}
