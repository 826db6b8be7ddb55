/*
 * A touch listener that moves and scales an ImageView by editing its image matrix. On the first
 * touch it copies the current image matrix and switches the view to MATRIX scale type. One finger
 * drags; a second finger more than 10px away starts a pinch around the midpoint of the two
 * fingers. Every MOVE rebuilds the matrix from the copy saved when the gesture began, and the zoom
 * level is kept in scale and clamped to 0.5–5.
 */
package com.peltanix.zdap.weiget;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * 图片触摸监听：单指拖动、双指缩放（缩放范围 0.5～5 倍），给证书大图用。
 */
public class BitMapImageView implements View.OnTouchListener {
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    /**
     * Live matrix pushed to the view after every event; savedMatrix is its snapshot from the start
     * of the current drag or pinch.
     */
    private final Matrix matrix = new Matrix();
    private final Matrix savedMatrix = new Matrix();
    private final PointF start = new PointF();
    private final PointF mid = new PointF();
    private int mode = NONE;
    private float oldDist = 1f;
    /**
     * scale is the total zoom relative to the matrix copied on first touch; savedScale is its
     * value when the current pinch began.
     */
    private float savedScale = 1f;
    private float scale = 1f;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!(v instanceof ImageView)) {
            return false;
        }
        ImageView view = (ImageView) v;
        if (view.getScaleType() != ImageView.ScaleType.MATRIX) {
            // 第一次触摸时接管当前显示的矩阵，避免图片跳动
            matrix.set(view.getImageMatrix());
            view.setScaleType(ImageView.ScaleType.MATRIX);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Snapshot taken on every new gesture, so a drag continues from wherever the last
                // gesture left the image.
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // Fingers 10px or closer are ignored, which keeps newDist / oldDist from blowing
                // up on a tiny divisor.
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    savedScale = scale;
                    mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    // Restoring the snapshot first makes the translation relative to the gesture
                    // start instead of adding up across MOVE events.
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                } else if (mode == ZOOM) {
                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        float factor = newDist / oldDist;
                        // Clamp worked through: savedScale 4 with the finger spread doubled gives
                        // 8, clamped to 5, so factor becomes 5 / 4 = 1.25 applied to the snapshot.
                        float target = Math.max(0.5f, Math.min(5f, savedScale * factor));
                        factor = target / savedScale;
                        matrix.set(savedMatrix);
                        matrix.postScale(factor, factor, mid.x, mid.y);
                        scale = target;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            // Lifting either finger ends the gesture, so the remaining finger does not drag until
            // a new ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                break;
            default:
                break;
        }
        view.setImageMatrix(matrix);
        // Consuming the event is what keeps the MOVE and UP events coming for this gesture.
        return true;
    }

    private static float spacing(MotionEvent event) {
        // With one pointer it returns 0, which is below the 10px threshold, so no zoom starts.
        if (event.getPointerCount() < 2) {
            return 0f;
        }
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
