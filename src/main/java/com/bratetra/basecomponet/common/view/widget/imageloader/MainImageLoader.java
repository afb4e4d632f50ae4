/*
 * Displays pictures from urls in ImageViews through the shared Universal Image Loader instance,
 * initialising it with default settings on first use. Every call builds its options from the app's
 * rectangle options and swaps only the displayer. A RoundedBitmapDisplayer handles a single corner
 * radius, and a custom displayer clips each corner to its own radius.
 */
package com.bratetra.basecomponet.common.view.widget.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

import com.bratetra.basecomponet.common.utils.view.DisplayUtil;
import com.bratetra.basecomponet.common.view.base.DisplayImageOption;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/** Loads pictures into ImageViews (Universal Image Loader), plain or with rounded corners given in dp. */
public class MainImageLoader {
    private final Context context;

    public MainImageLoader(Context context, String tag) {
        this.context = context;
    }

    public void displayImage(String url, ImageView view) {
        loader(context).displayImage(url, view, DisplayImageOption.getRectangleImageOptions());
    }

    public void displayImageViewRound(String url, ImageView view, int radiusDp) {
        displayImageViewRound_dp3(context, url, view, radiusDp);
    }

    public static void displayImageViewRound_dp3(Context context, String url, ImageView view, int radiusDp) {
        // Static, so it can be used without an instance; the instance method passes its own
        // context.
        loader(context).displayImage(url, view, options(new RoundedBitmapDisplayer(DisplayUtil.dip2px(context, radiusDp))));
    }

    /** Rounds each corner by its own radius in dp: left-top, right-top, left-bottom, right-bottom. */
    public void setCustomradiusImage(Context context, String url, ImageView view, int leftTop, int rightTop, int leftBottom, int rightBottom) {
        // Path.addRoundRect takes eight values, an x and a y radius per corner, clockwise from
        // top-left. dp is therefore reordered to left-top, right-top, right-bottom, left-bottom,
        // and each corner gets equal x and y radii.
        final float[] radii = new float[8];
        int[] dp = {leftTop, rightTop, rightBottom, leftBottom};
        for (int i = 0; i < 4; i++) {
            radii[2 * i] = radii[2 * i + 1] = DisplayUtil.dip2px(context, dp[i]);
        }
        loader(context).displayImage(url, view, options(new BitmapDisplayer() {
            @Override
            public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
                // Draws the loaded bitmap into a new ARGB_8888 bitmap of the same size through the
                // clip path, so the cut corners become transparent. The radii are measured in the
                // bitmap's own pixels, not the view's.
                Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Path path = new Path();
                path.addRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radii, Path.Direction.CW);
                Canvas canvas = new Canvas(out);
                canvas.clipPath(path);
                canvas.drawBitmap(bitmap, 0, 0, null);
                imageAware.setImageBitmap(out);
            }
        }));
    }

    private static DisplayImageOptions options(BitmapDisplayer displayer) {
        // cloneFrom keeps every other setting of the rectangle options; only the displayer
        // differs.
        return new DisplayImageOptions.Builder().cloneFrom(DisplayImageOption.getRectangleImageOptions()).displayer(displayer).build();
    }

    private static ImageLoader loader(Context context) {
        ImageLoader loader = ImageLoader.getInstance();
        // init runs once per process and gets the application context, so the singleton is not
        // tied to the caller's context.
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        return loader;
    }
}
