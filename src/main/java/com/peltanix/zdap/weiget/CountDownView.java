/*
 * A timer widget shown as a horizontal row of five TextViews, hh : mm : ss. A single Runnable
 * posted on a main-looper Handler once a second drives both modes: the countDown flag picks the
 * direction and running keeps it going. timeStamp is the seconds value that both modes share.
 * setCountTime halts any run and sets the value; start posts the first tick one second later.
 * stopCountUp and detaching from the window remove pending ticks, and a countdown that reaches 0
 * halts itself and calls the end listener.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 时:分:秒 计时控件。setCountTime(秒) 后 startCountDown() 每秒减一，到 0 停止并回调 onCountDownEnd；
 * startCountUp() 每秒加一（正计时）。stopCountUp() 停止任一种计时，getTimeStamp() 取当前秒数。
 */
public class CountDownView extends LinearLayout {
    /**
     * Public so callers can style or relabel the digit views directly, e.g. through updateTvText.
     */
    public TextView hourTv;
    public TextView minuteTv;
    public TextView secondTv;
    private final TextView hourColonTv;
    private final TextView minuteColonTv;

    /**
     * The main looper makes every tick run on the UI thread, where it may update the TextViews.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Seconds remaining in a countdown or elapsed in a count-up.
     */
    private long timeStamp;
    private boolean countDown;
    private boolean running;
    private CountDownEndListener countDownEndListener;

    public interface CountDownEndListener {
        void onCountDownEnd();
    }

    /**
     * Its single value wraps Gravity.CENTER for the gravity setters.
     */
    public enum CountDownViewGravity {
        GRAVITY_CENTER(Gravity.CENTER);

        final int gravity;

        CountDownViewGravity(int gravity) {
            this.gravity = gravity;
        }
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Without the running flag set, the loop ends here without posting again.
            if (!running) {
                return;
            }
            if (countDown) {
                // The floor at 0 means a countdown started at 0 still shows 00:00:00 and ends on
                // its first tick.
                timeStamp = Math.max(0, timeStamp - 1);
                showTime();
                if (timeStamp == 0) {
                    // Cleared before the listener runs, so the listener may start a new run.
                    running = false;
                    if (countDownEndListener != null) {
                        countDownEndListener.onCountDownEnd();
                    }
                    // Returning instead of reposting avoids a second chain when the listener has
                    // just called start, which has already posted the next tick.
                    return;
                }
            } else {
                timeStamp++;
                showTime();
            }
            // Each tick schedules the next one a second after it runs, so small delays add up over
            // long runs.
            handler.postDelayed(this, 1000);
        }
    };

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        hourTv = newTv("00");
        hourColonTv = newTv(":");
        minuteTv = newTv("00");
        minuteColonTv = newTv(":");
        secondTv = newTv("00");
    }

    private TextView newTv(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#333333"));
        addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return tv;
    }

    /**
     * Negative input is clamped to 0, and the value is shown at once. It returns this, e.g.
     * setCountTime(90).startCountDown() shows 00:01:30 and counts down from there.
     */
    public CountDownView setCountTime(long seconds) {
        handler.removeCallbacks(tick);
        running = false;
        timeStamp = Math.max(0, seconds);
        showTime();
        return this;
    }

    public void startCountDown() {
        start(true);
    }

    public void startCountUp() {
        start(false);
    }

    private void start(boolean down) {
        // Removing first keeps a second start from running two chains at double speed. timeStamp
        // is not reset, so the timer carries on from its current value.
        handler.removeCallbacks(tick);
        countDown = down;
        running = true;
        handler.postDelayed(tick, 1000);
    }

    /**
     * 停止计时（倒计时、正计时都停），当前秒数保留。
     */
    public void stopCountUp() {
        // The value shown and timeStamp are left as they are.
        running = false;
        handler.removeCallbacks(tick);
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setCountDownEndListener(CountDownEndListener listener) {
        this.countDownEndListener = listener;
    }

    public void updateTvText(String text, TextView tv) {
        if (tv != null) {
            tv.setText(text);
        }
    }

    private void showTime() {
        long h = timeStamp / 3600;
        // 3725 seconds gives 1, 2 and 5, shown as 01:02:05. Hours are not capped, so 360000
        // seconds shows 100.
        long m = timeStamp % 3600 / 60;
        long s = timeStamp % 60;
        hourTv.setText(two(h));
        minuteTv.setText(two(m));
        secondTv.setText(two(s));
    }

    private static String two(long v) {
        // Pads only single digits; 100 or more is shown in full.
        return v < 10 ? "0" + v : String.valueOf(v);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the Handler from reposting after the view leaves the window. Because running is
        // cleared, re-attaching does not resume the timer.
        handler.removeCallbacks(tick);
        running = false;
    }

    // ---------- 样式（链式） ----------

    public CountDownView setHourTvBackgroundRes(int res) {
        hourTv.setBackgroundResource(res);
        return this;
    }

    public CountDownView setHourTvTextColorHex(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse; every Hex
        // setter here has the same behaviour.
        hourTv.setTextColor(Color.parseColor(color));
        return this;
    }

    public CountDownView setHourTvGravity(CountDownViewGravity gravity) {
        hourTv.setGravity(gravity.gravity);
        return this;
    }

    public CountDownView setHourTvTextSize(float sp) {
        // setTextSize(float) takes the value in sp.
        hourTv.setTextSize(sp);
        return this;
    }

    public CountDownView setHourColonTvBackgroundColorHex(String color) {
        hourColonTv.setBackgroundColor(Color.parseColor(color));
        return this;
    }

    /** 宽高单位 dp，0 表示自适应 */
    public CountDownView setHourColonTvSize(float width, float height) {
        size(hourColonTv, width, height);
        return this;
    }

    public CountDownView setHourColonTvTextColorHex(String color) {
        hourColonTv.setTextColor(Color.parseColor(color));
        return this;
    }

    public CountDownView setHourColonTvGravity(CountDownViewGravity gravity) {
        hourColonTv.setGravity(gravity.gravity);
        return this;
    }

    public CountDownView setHourColonTvTextSize(float sp) {
        hourColonTv.setTextSize(sp);
        return this;
    }

    public CountDownView setMinuteTvBackgroundRes(int res) {
        minuteTv.setBackgroundResource(res);
        return this;
    }

    public CountDownView setMinuteTvTextColorHex(String color) {
        minuteTv.setTextColor(Color.parseColor(color));
        return this;
    }

    public CountDownView setMinuteTvTextSize(float sp) {
        minuteTv.setTextSize(sp);
        return this;
    }

    public CountDownView setMinuteColonTvSize(float width, float height) {
        // Same dp rules as setHourColonTvSize.
        size(minuteColonTv, width, height);
        return this;
    }

    public CountDownView setMinuteColonTvTextColorHex(String color) {
        minuteColonTv.setTextColor(Color.parseColor(color));
        return this;
    }

    public CountDownView setMinuteColonTvTextSize(float sp) {
        minuteColonTv.setTextSize(sp);
        return this;
    }

    public CountDownView setSecondTvBackgroundRes(int res) {
        secondTv.setBackgroundResource(res);
        return this;
    }

    public CountDownView setSecondTvTextColorHex(String color) {
        secondTv.setTextColor(Color.parseColor(color));
        return this;
    }

    public CountDownView setSecondTvTextSize(float sp) {
        secondTv.setTextSize(sp);
        return this;
    }

    private void size(TextView tv, float widthDp, float heightDp) {
        // The cast holds because newTv added every TextView with LinearLayout params.
        LayoutParams lp = (LayoutParams) tv.getLayoutParams();
        // Zero or negative means wrap content.
        lp.width = widthDp > 0 ? dp(widthDp) : LayoutParams.WRAP_CONTENT;
        lp.height = heightDp > 0 ? dp(heightDp) : LayoutParams.WRAP_CONTENT;
        tv.setLayoutParams(lp);
    }

    private int dp(float v) {
        // The float result is truncated: 10dp at density 2.625 is 26.25, which becomes 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
