/*
 * Wraps an optional inner Glide target, reports download progress through onProgress, and forwards
 * each lifecycle callback to the inner target. Subclasses implement onProgress. The model is kept
 * so they can tell which load the progress belongs to.
 */
package com.jalvino.thailandtong.config.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * Glide 目标：包装另一个目标（可为 null），并通过 onProgress(已下载, 总数) 报告下载进度
 * （开始时 0/-1，完成时为文件大小）。
 */
public abstract class ProgressTarget<T, Z> extends BaseTarget<Z> {
    private final T model;
    private final Target<Z> target;

    public ProgressTarget(T model, Target<Z> target) {
        this.model = model;
        this.target = target;
    }

    public T getModel() {
        return model;
    }

    /**
     * Called with (0, -1) when a load starts, -1 marking an unknown total, and with (length,
     * length) when a File resource arrives.
     */
    public abstract void onProgress(long progress, long total);

    @Override
    public void getSize(SizeReadyCallback cb) {
        if (target != null) {
            target.getSize(cb);
        } else {
            // Without an inner target there is nothing to measure, so the original resource size
            // is requested.
            cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        }
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
        onProgress(0, -1);
        if (target != null) target.onLoadStarted(placeholder);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
        if (target != null) target.onLoadFailed(e, errorDrawable);
    }

    @Override
    public void onResourceReady(Z resource, GlideAnimation<? super Z> animation) {
        // Only File resources report completion: a 2048-byte file gives onProgress(2048, 2048).
        // Other resource types get no final progress call.
        if (resource instanceof File) {
            long length = ((File) resource).length();
            onProgress(length, length);
        }
        // The inner target receives the resource after the final progress call.
        if (target != null) target.onResourceReady(resource, animation);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        super.onLoadCleared(placeholder);
        if (target != null) target.onLoadCleared(placeholder);
    }
}
