/*
 * Carries a tapped painting thumbnail and its index to listeners. It can be built in one call, or
 * built empty and filled through setters.
 */
package com.jalvino.thailandtong.config.event;

import com.jalvino.thailandtong.model.bean.response.PaintingImgBean;

/** 画作缩略图列表中点击了第 position 张图。 */
public class PaintingClickEvent {
    private PaintingImgBean bean;
    /**
     * Index of the tapped image. It stays 0 when the no-argument constructor is used and no setter
     * runs.
     */
    private int position;

    public PaintingClickEvent() {
    }

    public PaintingClickEvent(PaintingImgBean bean, int position) {
        this.bean = bean;
        this.position = position;
    }

    public PaintingImgBean getBean() {
        return bean;
    }

    public void setBean(PaintingImgBean bean) {
        this.bean = bean;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
