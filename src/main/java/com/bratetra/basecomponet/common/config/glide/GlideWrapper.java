/*
 * Thin helpers over Glide.with(context): each builds one load request and sends the result into
 * the given ImageView. loadImageYX instead routes the bitmap through its own target, which wraps
 * it in a circular drawable before setting it.
 */
package com.bratetra.basecomponet.common.config.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/** Image loading through Glide: resources, pictures that may be animated GIFs, and round pictures. */
public class GlideWrapper {
    public static RequestManager getGlide(Context context) {
        return Glide.with(context);
    }

    public static void loadImage(Context context, int resId, ImageView view) {
        Glide.with(context).load(resId).into(view);
    }

    /** Loads a picture; an animated GIF plays. */
    public static void loadImageGIF(Context context, String url, ImageView view) {
        // SOURCE keeps the original downloaded data in the disk cache, so later loads of the same
        // url decode it again rather than read a transformed copy.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(view);
    }

    /** Loads a picture cropped to a circle. */
    public static void loadImageYX(Context context, String url, final ImageView view) {
        // asBitmap decodes a single still image, so a GIF url shows one frame here. centerCrop
        // fills the view's bounds before the circle is cut.
        Glide.with(context).load(url).asBitmap().centerCrop().into(new BitmapImageViewTarget(view) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable round = RoundedBitmapDrawableFactory.create(view.getResources(), resource);
                // setCircular makes the corner radius half the shorter side, so even a non-square
                // bitmap is drawn as a circle.
                round.setCircular(true);
                view.setImageDrawable(round);
            }
        });
    }
}
