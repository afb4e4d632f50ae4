// Stand-in for Umeng's UMImage: an image to share, from a url, a file or a drawable resource.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage extends BaseMediaObject {
    public enum CompressStyle {SCALE, QUALITY}

    public CompressStyle compressStyle = CompressStyle.SCALE;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private int resId;
    private File file;

    public UMImage(Context context, String imageUrl) {
        url = imageUrl;
    }

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public UMImage(Context context, File file) {
        this.file = file;
        url = file.getAbsolutePath();
    }

    public int getResId() {
        return resId;
    }

    public File asFile() {
        return file;
    }
}
