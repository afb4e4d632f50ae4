package com.jalvino.thailandtong.presenter.scenic;

/** 图片墙的来源类型（传给 PictureGridActivity）。 */
public class ImagesManager {
    /** 来自目的地页 */
    public static final int IMG_FROM_DESTINATION = 2;
}
