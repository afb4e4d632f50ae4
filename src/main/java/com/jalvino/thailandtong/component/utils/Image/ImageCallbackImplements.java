/*
 * Receives a loaded Drawable through SyncImageLoader's ImageCallback, and imageLoaded does nothing
 * with it.
 */
package com.jalvino.thailandtong.component.utils.Image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * 异步图片加载回调
 */
public class ImageCallbackImplements implements SyncImageLoader.ImageCallback {
	private ImageView imageView;

	@Override
	public void imageLoaded(Drawable imageDrawable) {
	}
}
