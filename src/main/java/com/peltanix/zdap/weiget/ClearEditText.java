/*
 * An EditText that puts a clear icon in the right-hand compound slot while it is focused and has
 * text; a tap on that icon empties the field. init picks the icon and registers this object as
 * both focus listener and text watcher. onFocusChange and onTextChanged decide visibility through
 * setClearIconVisible. onTouchEvent treats a non-null right drawable as the sign that the icon is
 * showing.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 带清除按钮的输入框：获得焦点且有内容时右侧显示一个灰色圆形"×"，点它清空内容。
 * 若布局给了 drawableRight/End，就用那张图作为清除按钮。
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    /**
     * Uses the layout's drawableEnd or drawableRight if one is set; otherwise a drawn
     * ClearDrawable.
     */
    private Drawable clearDrawable;
    private boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 is the end slot in the relative array and the right slot in the absolute array.
        clearDrawable = getCompoundDrawablesRelative()[2];
        if (clearDrawable == null) {
            clearDrawable = getCompoundDrawables()[2];
        }
        if (clearDrawable == null) {
            // 18dp rounded to pixels, e.g. 54 at density 3.
            int size = (int) (getResources().getDisplayMetrics().density * 18 + 0.5f);
            clearDrawable = new ClearDrawable(size);
        }
        // setCompoundDrawables draws a drawable at its existing bounds, so without this the icon
        // would have zero size.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        // Starts hidden; this also clears any right drawable the layout put in that slot until
        // focus and text bring it back.
        setClearIconVisible(false);
        // Registered through super. A later setOnFocusChangeListener call replaces this object and
        // stops focus-based toggling.
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only on the finger lift, and only while the icon is in the slot.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            // The hit band is the icon's width ending at the right padding edge, over the full
            // height: with width 600, paddingRight 20 and a 54px icon, x from 526 to 580 clears
            // the field.
            int left = right - clearDrawable.getBounds().width();
            if (event.getX() >= left && event.getX() <= right) {
                // Clearing fires onTextChanged with length 0, which hides the icon while the field
                // is focused.
                setText("");
                // The lift is consumed here and not passed to super.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        // Losing focus always hides the icon; gaining focus shows it only if there is text.
        setClearIconVisible(hasFocus && getText() != null && getText().length() > 0);
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable[] d = getCompoundDrawables();
        // Only the right slot changes; the left, top and bottom drawables are kept.
        setCompoundDrawables(d[0], d[1], visible ? clearDrawable : null, d[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // Text set while unfocused leaves the icon as it is.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /** 灰色圆底白色叉 */
    private static class ClearDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;

        ClearDrawable(int size) {
            this.size = size;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            // Radius is half the shorter side; for a 54px icon r = 27, the stroke is 6.75 and each
            // arm reaches 12.15px from the centre.
            float r = Math.min(b.width(), b.height()) / 2f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#CCCCCC"));
            canvas.drawCircle(cx, cy, r, paint);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(r / 4);
            float d = r * 0.45f;
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, paint);
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Reported as translucent because the circle leaves transparent corners.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
