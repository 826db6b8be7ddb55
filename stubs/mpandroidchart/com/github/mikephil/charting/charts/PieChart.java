// Replacement for MPAndroidChart (com.github.mikephil.charting), written from the app's calls: a
// View drawing a pie from PieData: one slice per PieEntry, sized by its share of the total,
// coloured from the data set's colours in turn, starting at the top and going clockwise; an
// optional hole in the middle, the formatted values (and entry labels) on the slices, a legend
// under the pie and a description at the bottom right. animateY grows the slices in; with touch
// and rotation enabled a drag turns the pie.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class PieChart extends View {

    private PieData data;
    private boolean usePercentValues;
    private boolean drawEntryLabels = true;
    private boolean drawHole = true;
    private boolean rotationEnabled = true;
    private boolean touchEnabled = true;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private Highlight[] highlighted;

    private float phase = 1f;
    private float rotationAngle = 270f;
    private float lastTouchAngle;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float density;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = getResources().getDisplayMetrics().density;
        slicePaint.setStyle(Paint.Style.FILL);
    }

    /** true: values are drawn as each slice's percentage of the total. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
        invalidate();
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
        invalidate();
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
        invalidate();
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDescription(Description description) {
        this.description = description;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    /** The slices to show as selected; null selects none. */
    public void highlightValues(Highlight[] highs) {
        // The stored highlights are never read when drawing, so a selected slice looks like every
        // other slice, while the real chart draws it pulled out from the centre.
        highlighted = highs;
        invalidate();
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    /** Grows the slices from nothing to full size over durationMillis. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        if (easing != null) {
            animator.setInterpolator(easing);
        }
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        phase = 0f;
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        List<PieEntry> entries = data == null || data.getDataSet() == null ? null : data.getDataSet().getEntries();
        if (entries == null || entries.isEmpty()) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextSize(12 * density);
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", left + width / 2, top + height / 2, textPaint);
            return;
        }
        float legendHeight = legend.isEnabled() ? 20 * density : 0;
        float radius = Math.min(width, height - legendHeight) / 2 - 4 * density;
        if (radius <= 0) {
            return;
        }
        float cx = left + width / 2;
        float cy = top + (height - legendHeight) / 2;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float total = 0;
        for (PieEntry e : entries) {
            total += Math.abs(e.getValue());
        }
        List<Integer> colors = data.getDataSet().getColors();
        float angle = rotationAngle;
        float holeRadius = drawHole ? radius * 0.5f : 0;
        ValueFormatter formatter = data.getValueFormatter();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(data.getValueTextSize() * density);
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float share = total == 0 ? 0 : Math.abs(e.getValue()) / total;
            float sweep = share * 360f * phase;
            slicePaint.setColor(colors == null || colors.isEmpty() ? Color.GRAY : colors.get(i % colors.size()));
            if (sweep > 0) {
                canvas.drawArc(oval, angle, sweep, true, slicePaint);
            }
            float mid = (float) Math.toRadians(angle + sweep / 2);
            float textRadius = drawHole ? (radius + holeRadius) / 2 : radius * 0.65f;
            float tx = cx + (float) Math.cos(mid) * textRadius;
            float ty = cy + (float) Math.sin(mid) * textRadius;
            if (data.isDrawValuesEnabled() && sweep > 0) {
                float value = usePercentValues ? share * 100f : e.getValue();
                // Without a formatter the raw float is printed (for example 12.5 or 40.0), whereas
                // the real chart falls back to its default value formatter.
                String text = formatter != null ? formatter.getFormattedValue(value) : String.valueOf(value);
                textPaint.setColor(data.getValueTextColor());
                canvas.drawText(text, tx, ty, textPaint);
                ty += textPaint.getTextSize();
            }
            if (drawEntryLabels && sweep > 0 && e.getLabel() != null && !e.getLabel().isEmpty()) {
                textPaint.setColor(Color.WHITE);
                canvas.drawText(e.getLabel(), tx, ty, textPaint);
            }
            angle += sweep;
        }
        // Only a plain white hole is drawn. By default the real chart also draws a
        // half-transparent ring around the hole.
        if (drawHole) {
            slicePaint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, holeRadius, slicePaint);
        }
        if (legend.isEnabled()) {
            drawLegend(canvas, entries, colors, left, top + height - legendHeight / 2);
        }
        if (description != null && description.isEnabled() && description.getText() != null
                && !description.getText().isEmpty()) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(8 * density);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), left + width - 4 * density, top + height - 4 * density, textPaint);
        }
    }

    private void drawLegend(Canvas canvas, List<PieEntry> entries, List<Integer> colors, float x, float centerY) {
        float box = 8 * density;
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        x += 4 * density;
        for (int i = 0; i < entries.size(); i++) {
            String label = entries.get(i).getLabel();
            if (label == null || label.isEmpty()) {
                continue;
            }
            slicePaint.setColor(colors == null || colors.isEmpty() ? Color.GRAY : colors.get(i % colors.size()));
            canvas.drawRect(x, centerY - box / 2, x + box, centerY + box / 2, slicePaint);
            x += box + 4 * density;
            canvas.drawText(label, x, centerY - (fm.ascent + fm.descent) / 2, textPaint);
            x += textPaint.measureText(label) + 10 * density;
        }
    }

    /**
     * A drag only turns the pie. Taps select no slice and fire no value-selected callback, and the
     * pie stops as soon as the finger lifts, where the real chart keeps turning and slows down.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !rotationEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        float angle = (float) Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchAngle = angle;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                rotationAngle = (rotationAngle + angle - lastTouchAngle + 360f) % 360f;
                lastTouchAngle = angle;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
