/*
 * Serializable record pairing an id and a local image path with a boolean isHD flag that defaults
 * to false.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

//是否下载高清图
public class LocalHDBean implements Serializable {

    String id;
    String localImg;
    boolean isHD;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLocalImg() {
        return localImg;
    }

    public void setLocalImg(String localImg) {
        this.localImg = localImg;
    }

    public boolean isHD() {
        return isHD;
    }

    /**
     * Named setHD, so the bean property is HD; it assigns isHD.
     */
    public void setHD(boolean HD) {
        isHD = HD;
    }
}
