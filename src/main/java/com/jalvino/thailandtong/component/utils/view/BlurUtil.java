/*
 * Blurs a bitmap by copying it to a mutable ARGB_8888 bitmap and reading its pixels into an array.
 * It then runs boxBlur twice in each direction: rows go into a temporary buffer, then columns go
 * back. The pixels are written into the copy, which is returned.
 */
package com.jalvino.thailandtong.component.utils.view;

import android.content.Context;
import android.graphics.Bitmap;

/** 图片模糊：对像素做两轮横向加纵向的盒式模糊（近似高斯），返回新图。 */
public class BlurUtil {

    public static Bitmap fastblur(Context context, Bitmap source, int radius) {
        // Working on a copy keeps the source unchanged. A radius below 1 returns that copy
        // unblurred.
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        int[] tmp = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 2; pass++) {
            boxBlur(pix, tmp, w, h, radius, 1, w);
            // Columns are read from tmp and written to pix. len is the height, the step inside a
            // column is w, and successive columns advance by 1.
            boxBlur(tmp, pix, h, w, radius, w, 1);
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** 沿一个方向模糊：lines 条线，每条 len 个像素，step 为线内步长，lineStep 为线间步长。 */
    private static void boxBlur(int[] in, int[] out, int len, int lines, int r, int step, int lineStep) {
        // Each output is the average of 2r+1 samples. With r=2, five pixels are summed per channel
        // and divided by 5.
        int div = r * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, red = 0, g = 0, b = 0;
            // Primes the running sums with the window around index 0. clamp repeats edge pixels,
            // so with r=2 the first sum counts pixel 0 three times.
            for (int i = -r; i <= r; i++) {
                int p = in[base + clamp(i, len) * step];
                a += p >>> 24; red += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                out[base + i * step] = ((a / div) << 24) | ((red / div) << 16) | ((g / div) << 8) | (b / div);
                // Slides the window by adding the pixel entering at i+r+1 and subtracting the one
                // leaving at i-r. Each pixel therefore costs constant work whatever the radius.
                int pIn = in[base + clamp(i + r + 1, len) * step];
                int pOut = in[base + clamp(i - r, len) * step];
                a += (pIn >>> 24) - (pOut >>> 24);
                red += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
                g += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
                b += (pIn & 0xff) - (pOut & 0xff);
            }
        }
    }

    private static int clamp(int i, int len) {
        // Out-of-range indices snap to the nearest edge: -3 becomes 0 and len+1 becomes len-1.
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }
}
