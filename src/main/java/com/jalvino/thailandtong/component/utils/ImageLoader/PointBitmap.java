/*
 * Pairs one Bitmap with a use count. addCount records a use and delCount releases one. When a
 * release brings the count to zero, the bitmap is recycled and the reference is dropped.
 */
package com.jalvino.thailandtong.component.utils.ImageLoader;

import android.graphics.Bitmap;

import com.bratetra.basecomponet.common.utils.data.XLog;

public class PointBitmap {
	
	int count = 0;
	
	Bitmap bitmap = null;

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public int getCount() {
		return count;
	}

	public void addCount() {
		this.count++;
	}
	
	/**
	 * Only a step to exactly 0 recycles, so further calls drive the count negative without effect.
	 */
	public void delCount() {
		count--;
		XLog.i("ycc", "isDelCount ####" + count);
		if (count == 0) {
			XLog.i("ycc", "isDelCount --222");
			if (bitmap != null && !bitmap.isRecycled()) {
				XLog.i("ycc", "isDelCount --333");
				bitmap.recycle();
				bitmap = null;
			}
		}
	}
	
	
	
}
