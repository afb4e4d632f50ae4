/*
 * Builds a new set of Universal Image Loader options on each call. Every set caches on disk and
 * leaves images unscaled with ImageScaleType.NONE; the sets differ in memory caching and
 * placeholders.
 */
package com.bratetra.basecomponet.common.view.base;

import android.graphics.Bitmap;

import com.bratetra.basecomponet.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/** Universal Image Loader options for round heads, pictures and squares. */
public class DisplayImageOption {
    public static DisplayImageOptions getCircleImageOptions() {
        // Round heads skip the memory cache and decode as RGB_565, which is 2 bytes a pixel
        // instead of 4. They draw through Displayer with no ring, and one circle picture covers
        // both a failed load and an empty address, with nothing shown while loading.
        return new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnFail(R.mipmap.head_fail_circle).showImageForEmptyUri(R.mipmap.head_fail_circle)
                .displayer(new Displayer(0)).imageScaleType(ImageScaleType.NONE).build();
    }

    public static DisplayImageOptions getRectangleImageOptions() {
        // Uses the failed picture both for a failed load and for an empty address.
        return getRectangleImageOptions(R.mipmap.rectangle_loading, R.mipmap.rectangle_loading_failed, R.mipmap.rectangle_loading_failed);
    }

    /** With the given placeholders for loading, failure and an empty address (0 = none). */
    public static DisplayImageOptions getRectangleImageOptions(int loadingRes, int failRes, int emptyRes) {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .showImageOnLoading(loadingRes).showImageOnFail(failRes).showImageForEmptyUri(emptyRes)
                .imageScaleType(ImageScaleType.NONE).build();
    }

    public static DisplayImageOptions getSquareImageOptions() {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .showImageOnLoading(R.mipmap.square_loading).showImageOnFail(R.mipmap.square_loading_failed)
                .showImageForEmptyUri(R.mipmap.square_loading_failed).imageScaleType(ImageScaleType.NONE).build();
    }
}
