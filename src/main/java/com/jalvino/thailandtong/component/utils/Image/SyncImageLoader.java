/*
 * Declares only the ImageCallback interface, through which a loaded image drawable is handed to
 * the caller.
 */
package com.jalvino.thailandtong.component.utils.Image;

import android.graphics.drawable.Drawable;

/** 异步图片加载：图片就绪后通过 ImageCallback 交给调用方。 */
public class SyncImageLoader {

    public interface ImageCallback {
        void imageLoaded(Drawable imageDrawable);
    }
}
