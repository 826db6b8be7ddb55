// Replacement for CalendarView (com.haibin.calendarview), written from the app's calls: a View
// showing one month: a title row with "<" and ">" to change month, the weekday names and a
// Sunday-first grid of days. Days found in the setSchemeDate map carry their marker (a coloured
// circle with the scheme text). Tapping a day selects it and calls onCalendarSelect(day, true);
// scrollToCalendar moves to and selects a day (isClick false). A month change into another year
// calls onYearChange.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CalendarView extends View {

    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2099;
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int ACCENT = Color.rgb(0x1E, 0x88, 0xE5);

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint schemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowHeight;

    private int year;
    private int month;
    private Calendar selected;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener onCalendarSelectListener;
    private OnYearChangeListener onYearChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        // Only View receives the layout attributes; none of the library's own calendar attributes
        // are read here. So the year range (1900 to 2099), the Sunday-first week, the colours and
        // the row height stay fixed, whereas in the library they can be set in XML.
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        rowHeight = 44 * density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        schemePaint.setTextAlign(Paint.Align.CENTER);
        schemePaint.setColor(Color.WHITE);
        schemePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9, getResources().getDisplayMetrics()));
        java.util.Calendar today = java.util.Calendar.getInstance();
        year = today.get(java.util.Calendar.YEAR);
        month = today.get(java.util.Calendar.MONTH) + 1;
    }

    /** Shows the month of the given day (month 1-12) and selects that day. */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        // smoothScroll is ignored, so the month changes at once, whereas the library can animate
        // the move to the target month.
        Calendar calendar = day(year, month, day);
        if (year < MIN_YEAR || year > MAX_YEAR || month < 1 || month > 12
                || day < 1 || day > daysIn(year, month)) {
            if (onCalendarSelectListener != null) {
                onCalendarSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        showMonth(year, month);
        select(calendar, false);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.onCalendarSelectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        this.onYearChangeListener = listener;
    }

    /** Markers by day: keys are Calendar.toString() (yyyyMMdd). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        this.schemes = schemeDates == null ? new HashMap<String, Calendar>() : schemeDates;
        invalidate();
    }

    private void showMonth(int newYear, int newMonth) {
        int oldYear = year;
        year = newYear;
        month = newMonth;
        invalidate();
        if (oldYear != newYear && onYearChangeListener != null) {
            onYearChangeListener.onYearChange(newYear);
        }
    }

    private void select(Calendar calendar, boolean isClick) {
        Calendar scheme = schemes.get(calendar.toString());
        if (scheme != null) {
            calendar.setScheme(scheme.getScheme());
            calendar.setSchemeColor(scheme.getSchemeColor());
        }
        selected = calendar;
        invalidate();
        if (onCalendarSelectListener != null) {
            onCalendarSelectListener.onCalendarSelect(calendar, isClick);
        }
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private static int daysIn(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** 0 for Sunday ... 6 for Saturday: the column of the month's first day. */
    private int firstColumn() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = (int) (rowHeight * 8) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
        float top = getPaddingTop();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textOffset = -(fm.ascent + fm.descent) / 2;

        textPaint.setColor(Color.rgb(0x33, 0x33, 0x33));
        textPaint.setFakeBoldText(true);
        // The library draws no title row and changes month by swiping between month pages. This
        // stub instead draws a year-month title with "<" and ">" cells and offers no swipe, so a
        // tap on those cells is the only way to change month.
        canvas.drawText(String.format(Locale.US, "%d年%d月", year, month), left + cell * 3.5f, top + rowHeight / 2 + textOffset, textPaint);
        canvas.drawText("<", left + cell / 2, top + rowHeight / 2 + textOffset, textPaint);
        canvas.drawText(">", left + cell * 6.5f, top + rowHeight / 2 + textOffset, textPaint);
        textPaint.setFakeBoldText(false);

        textPaint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], left + cell * (i + 0.5f), top + rowHeight * 1.5f + textOffset, textPaint);
        }

        int first = firstColumn();
        int days = daysIn(year, month);
        java.util.Calendar now = java.util.Calendar.getInstance();
        for (int d = 1; d <= days; d++) {
            int index = first + d - 1;
            float cx = left + cell * (index % 7 + 0.5f);
            float cy = top + rowHeight * (index / 7 + 2.5f);
            boolean isSelected = selected != null && selected.getYear() == year
                    && selected.getMonth() == month && selected.getDay() == d;
            if (isSelected) {
                fillPaint.setColor(Color.argb(0x40, 0x1E, 0x88, 0xE5));
                canvas.drawCircle(cx, cy, Math.min(cell, rowHeight) * 0.45f, fillPaint);
            }
            boolean isToday = now.get(java.util.Calendar.YEAR) == year
                    && now.get(java.util.Calendar.MONTH) + 1 == month
                    && now.get(java.util.Calendar.DAY_OF_MONTH) == d;
            textPaint.setColor(isToday ? ACCENT : Color.rgb(0x33, 0x33, 0x33));
            canvas.drawText(String.valueOf(d), cx, cy + textOffset, textPaint);

            Calendar scheme = schemes.get(day(year, month, d).toString());
            if (scheme != null) {
                float r = rowHeight * 0.16f;
                float sx = cx + cell * 0.28f;
                float sy = cy - rowHeight * 0.28f;
                fillPaint.setColor(scheme.getSchemeColor() != 0 ? scheme.getSchemeColor() : ACCENT);
                canvas.drawCircle(sx, sy, r, fillPaint);
                String text = scheme.getScheme();
                if (text != null && !text.isEmpty()) {
                    Paint.FontMetrics sfm = schemePaint.getFontMetrics();
                    canvas.drawText(text.substring(0, 1), sx, sy - (sfm.ascent + sfm.descent) / 2, schemePaint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        performClick();
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
        int column = (int) ((event.getX() - getPaddingLeft()) / cell);
        int row = (int) ((event.getY() - getPaddingTop()) / rowHeight);
        if (column < 0 || column > 6) {
            return true;
        }
        if (row == 0) {
            if (column == 0) {
                moveMonth(-1);
            } else if (column == 6) {
                moveMonth(1);
            }
            return true;
        }
        int d = (row - 2) * 7 + column - firstColumn() + 1;
        if (row >= 2 && d >= 1 && d <= daysIn(year, month)) {
            select(day(year, month, d), true);
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void moveMonth(int delta) {
        int m = month + delta;
        int y = year;
        if (m < 1) {
            m = 12;
            y--;
        } else if (m > 12) {
            m = 1;
            y++;
        }
        if (y >= MIN_YEAR && y <= MAX_YEAR) {
            showMonth(y, m);
        }
    }

    public interface OnCalendarSelectListener {
        /** A day outside the range the view can show was asked for. */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }
}
