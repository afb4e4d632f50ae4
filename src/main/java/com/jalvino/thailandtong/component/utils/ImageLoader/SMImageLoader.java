package com.jalvino.thailandtong.component.utils.ImageLoader;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.bratetra.basecomponet.common.utils.data.XLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SMImageLoader {
	
	/**
	 * Static, so it is shared by every instance. Keyed by URL, each entry counts the displays
	 * using its bitmap.
	 */
	public static Map<String, PointBitmap> bitmaps = new HashMap<String, PointBitmap>();
	
	private List<String> urls = new ArrayList<String>();
	
	private ImageLoader imageLoader = ImageLoader.getInstance();
	
	public void displayImage(final String url,ImageSize imageSize,DisplayImageOptions options, final ImageView imageView) {
		
		// On a cache hit the count grows and the URL is added to urls, so clearBitmaps on this
		// instance releases this use.
		if (bitmaps.containsKey(url)) {
			PointBitmap pointBitmap = bitmaps.get(url);
			pointBitmap.addCount();
			urls.add(url);
			imageView.setImageBitmap(pointBitmap.getBitmap());
		} else {
			// The URL is recorded before loading starts. Two requests made before completion list
			// it twice.
			urls.add(url);
			imageLoader.loadImage(url, imageSize,options, new ImageLoadingListener() {
					
					@Override
					public void onLoadingStarted(String imageUri, View view) {
						
					}
					
					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
						
					}
					
					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						
						XLog.i("ycc", "testIL###"+imageUri);
						// A new entry starts at count 1 and is keyed by the URI the loader
						// reports. A later completion for the same URI adds a use to the entry.
						PointBitmap pointBitmap = bitmaps.get(imageUri);
						if (pointBitmap == null) {
							pointBitmap = new PointBitmap();
							pointBitmap.setBitmap(loadedImage);
							bitmaps.put(imageUri, pointBitmap);
						}
						pointBitmap.addCount();
						imageView.setImageBitmap(pointBitmap.getBitmap());
					}
					
					@Override
					public void onLoadingCancelled(String imageUri, View view) {
						
					}
				});
		}

       
	}
	
	/**
	 * Drops one use per recorded URL and removes entries that reach zero. The list is then
	 * emptied, so each use is released once.
	 */
	public void clearBitmaps() {
		
		for (String url : urls) {
			
			XLog.i("ycc", "123456 --");
			if (bitmaps.containsKey(url)) {
				XLog.i("ycc", "123aaaaaa");
				bitmaps.get(url).delCount();
				
				if (bitmaps.get(url).getCount() == 0) {
					bitmaps.remove(url);
				}
			}
		}
		urls.clear();
	}
	

}
