package com.peltanix.zdap.weiget;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown that writes the remaining seconds to a TextView and keeps it unclickable until the
 * count ends.
 */
public class MyCountDownTimer extends CountDownTimer {

    private TextView timeButton;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and
     *                          {@link #onFinish()} is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public MyCountDownTimer(long millisInFuture, long countDownInterval,TextView textView) {
        super(millisInFuture, countDownInterval);

        this.timeButton = textView;
    }

    public void onTick(long millisUntilFinished) {
        timeButton.setClickable(false);
        // Seconds are truncated, e.g. 59999 ms shows 59秒.
        timeButton.setText((millisUntilFinished / 1000) + "秒");
    }

    public void onFinish() {
        // At the end the view becomes clickable again so the user can request another code.
        timeButton.setText("重新获取");
        timeButton.setClickable(true);
    }
}
