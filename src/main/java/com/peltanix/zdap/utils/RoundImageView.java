/*
 * ImageView that clips its drawing to a rounded rectangle the size of the view.
 */
package com.peltanix.zdap.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片（默认圆角 8dp），轮播图用。
 */
public class RoundImageView extends AppCompatImageView {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float radius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = DensityUtils.dp2px(context, 8);
        // Overrides any scaleType from XML, since it runs after the superclass has read attrs.
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        // Rebuilt on every draw from the current size, so resizing needs no extra handling.
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        // Restoring to the saved count removes the clip so later drawing on this canvas is not
        // cut.
        canvas.restoreToCount(save);
    }
}
