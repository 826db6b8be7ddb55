// Replacement for PhotoView (com.github.chrisbanes.photoview), written from the app's calls: an
// ImageView (filled by Glide in the app) that can be zoomed: pinch to zoom up to 4x, drag to move
// a zoomed image, double tap to zoom in 2x or back out. A new image starts unzoomed.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    /**
     * PhotoView's own default maximum is 3x.
     */
    private static final float MAX_SCALE = 4f;

    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private final Matrix matrix = new Matrix();
    private final float[] values = new float[9];
    private ScaleType restingScaleType;
    private float baseScale;
    private boolean zoomed;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        restingScaleType = getScaleType() == ScaleType.MATRIX ? ScaleType.FIT_CENTER : getScaleType();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles between 2x and unzoomed; PhotoView instead steps through 1.75x and 3x
                // before returning to 1x.
                if (zoomed) {
                    unzoom();
                } else {
                    zoomBy(2f, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (zoomed) {
                    // Not bounded, so the image can leave the view; PhotoView keeps its edges in
                    // bounds.
                    matrix.postTranslate(-dx, -dy);
                    setImageMatrix(matrix);
                }
                return zoomed;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if (zoomed) {
            unzoom();
        }
        super.setImageDrawable(drawable);
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        if (getDrawable() == null) {
            return;
        }
        if (!zoomed) {
            matrix.set(getImageMatrix());
            matrix.getValues(values);
            baseScale = values[Matrix.MSCALE_X] == 0 ? 1f : values[Matrix.MSCALE_X];
            zoomed = true;
            super.setScaleType(ScaleType.MATRIX);
        }
        matrix.getValues(values);
        float scale = values[Matrix.MSCALE_X] * factor / baseScale;
        if (scale < 1f) {
            factor = baseScale / values[Matrix.MSCALE_X];
        } else if (scale > MAX_SCALE) {
            factor = MAX_SCALE * baseScale / values[Matrix.MSCALE_X];
        }
        matrix.postScale(factor, factor, focusX, focusY);
        setImageMatrix(matrix);
    }

    private void unzoom() {
        zoomed = false;
        super.setScaleType(restingScaleType);
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType != ScaleType.MATRIX) {
            restingScaleType = scaleType;
            zoomed = false;
        }
        super.setScaleType(scaleType);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scaleDetector == null || getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (zoomed && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
