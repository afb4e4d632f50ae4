/*
 * Turns a style string into a Universal Image Loader DisplayImageOptions by comparing it with
 * equals against four named constants. Rectangle and square options cache in memory and on disk
 * and differ only in their placeholder drawables. The two circle variants skip the memory cache,
 * decode as RGB_565 and use Displayer(0). Any other string, NOLOADINGIMG included, gets a fallback
 * with no loading placeholder. Each call to getImageOptions builds a fresh options object.
 */
package com.jalvino.thailandtong.component.utils.ImageLoader.config;

import android.graphics.Bitmap;

import com.jalvino.thailandtong.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.bratetra.basecomponet.common.view.base.Displayer;

public class MainDisplayImageOption {

    /**
     * Holds the latest options built by a named branch. The fallback branch returns its options
     * without storing them here.
     */
    private DisplayImageOptions imageOptions;

    /** 下载正常长方形图 */
    public static String RECTANGLE = "rectangle";

    /** 下载正常正方形 */
    public static String SQUARE = "square";

    /** 圆形图片 */
    public static String CIRCLE = "circle";

    /** 圆形图片，Uri为空时显示应用图标 */
    public static String CIRCLE_SANMAOYOU = "circle_sanmaoyou";

    /** 加载时不显示占位图 */
    public static String NOLOADINGIMG = "noloadingimg";

    /** 图片样式类型 **/
    private String logoType = "";

    /**
     * A null type is stored as is, and the first equals call in getImageOptions then throws
     * NullPointerException.
     */
    public MainDisplayImageOption(String logoType) {
        this.logoType = logoType;
    }

    public DisplayImageOptions getImageOptions() {

        if (logoType.equals(CIRCLE_SANMAOYOU)) {
            // Same as getCircleImageOptions, except that an empty URI shows the round launcher
            // icon instead of the failed-head image.
            imageOptions = new DisplayImageOptions.Builder().cacheInMemory(false)
                    .bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisk(true)
                    .showImageOnFail(R.mipmap.head_fail_circle)
                    .imageScaleType(ImageScaleType.NONE).showImageForEmptyUri(R.mipmap.ic_launcher_round).displayer(new Displayer(0))//实现圆形图片的
                    .build();

            return imageOptions;
        } else if (logoType.equals(SQUARE)) {
            return getSquareImageOptions();
        } else if (logoType.equals(CIRCLE)) {
            return getCircleImageOptions();
        } else if (logoType.equals(RECTANGLE)) {
            return getRectangleImageOptions();
        }
        // Like the square options but without showImageOnLoading, so no placeholder is shown while
        // the image loads.
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .showImageOnFail(R.mipmap.square_loading_failed)//加载失败时显示
                .showImageForEmptyUri(R.mipmap.square_loading_failed)
                .imageScaleType(ImageScaleType.NONE)
                .build();
    }

    // 小正方形
    private DisplayImageOptions getSquareImageOptions() {
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .showImageOnLoading(R.mipmap.square_loading)//加载图片时显示
                .showImageOnFail(R.mipmap.square_loading_failed)//加载失败时显示
                .showImageForEmptyUri(R.mipmap.square_loading_failed)
                .imageScaleType(ImageScaleType.NONE)
                .build();
        return imageOptions;
    }

    // 长方形
    private DisplayImageOptions getRectangleImageOptions() {
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .showImageOnLoading(R.mipmap.rectangle_loading)//加载图片时显示
                .showImageOnFail(R.mipmap.rectangle_loading_failed)//加载失败时显示
                .showImageForEmptyUri(R.mipmap.rectangle_loading_failed)//Uri为空时显示
                .imageScaleType(ImageScaleType.NONE)
                .build();
        return imageOptions;
    }

    // 圆形
    private DisplayImageOptions getCircleImageOptions() {
        // RGB_565 stores 2 bytes per pixel with no alpha, half the size of ARGB_8888. Memory
        // caching is off here, so only the disk cache keeps these images.
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(false)
                .bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisk(true)
                .showImageOnFail(R.mipmap.head_fail_circle)//加载失败时显示
                .showImageForEmptyUri(R.mipmap.head_fail_circle)//Uri为空时显示
                .displayer(new Displayer(0))//实现圆形图片的
                .imageScaleType(ImageScaleType.NONE)
                .build();
        return imageOptions;
    }
}
