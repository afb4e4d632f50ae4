// Stand-in for largeimage's LargeImageView_LU: shows a (large) picture fitted to the view, with pinch zoom and drag.
package com.shizhefei.view.largeimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;
import android.widget.TextView;

import com.shizhefei.view.largeimage.factory.FileBitmapDecoderFactory;

public class LargeImageView_LU extends ImageView {
    private static final int MAX_DECODE_SIDE = 4096;
    private CriticalScaleValueHook criticalScaleValueHook;
    private TextView tvScale;
    private float scale = 1f;
    private float dx;
    private float dy;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public LargeImageView_LU(Context context) {
        this(context, null);
    }

    public LargeImageView_LU(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setScale(scale * detector.getScaleFactor());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                dx -= distanceX;
                dy -= distanceY;
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    public interface CriticalScaleValueHook {
        float getMinScale(LargeImageView_LU largeImageView, int imageWidth, int imageHeight, float suggestMinScale);

        float getMaxScale(LargeImageView_LU largeImageView, int imageWidth, int imageHeight, float suggestMaxScale);
    }

    public void setCriticalScaleValueHook(CriticalScaleValueHook hook) {
        criticalScaleValueHook = hook;
    }

    public void setTvScale(TextView tvScale) {
        this.tvScale = tvScale;
    }

    public void setImage(FileBitmapDecoderFactory factory) {
        setImage(factory.made(MAX_DECODE_SIDE));
    }

    public void setImage(Bitmap bitmap) {
        setImageBitmap(bitmap);
        reset();
    }

    public void setImage(int drawableRes) {
        setImageResource(drawableRes);
        reset();
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float newScale) {
        Drawable d = getDrawable();
        int w = d == null ? 0 : d.getIntrinsicWidth();
        int h = d == null ? 0 : d.getIntrinsicHeight();
        float min = 1f;
        float max = 4f;
        if (criticalScaleValueHook != null) {
            min = criticalScaleValueHook.getMinScale(this, w, h, min);
            max = criticalScaleValueHook.getMaxScale(this, w, h, max);
        }
        scale = Math.max(min, Math.min(max, newScale));
        applyMatrix();
    }

    private void reset() {
        scale = 1f;
        dx = 0;
        dy = 0;
        applyMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private void applyMatrix() {
        if (tvScale != null) tvScale.setText(Math.round(scale * 100) + "%");
        Drawable d = getDrawable();
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return;
        float fit = Math.min(getWidth() / (float) d.getIntrinsicWidth(), getHeight() / (float) d.getIntrinsicHeight()) * scale;
        Matrix m = new Matrix();
        m.postScale(fit, fit);
        m.postTranslate((getWidth() - d.getIntrinsicWidth() * fit) / 2f + dx, (getHeight() - d.getIntrinsicHeight() * fit) / 2f + dy);
        setImageMatrix(m);
    }
}
