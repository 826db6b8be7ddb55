/*
 * Turns a button into a countdown control for requesting codes. After initClick installs the
 * listener, a click reports FSEND on the first round or RSEND afterwards to OnStatusChange,
 * disables the button and starts a once-per-second countdown. When the countdown ends, the button
 * is enabled again, reports RSEND and marks later clicks as resends.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import java.util.Timer;
import java.util.TimerTask;

public class VerifyButton extends AppCompatButton {
    public static final int FSEND = 1;
    public static final int RSEND = 2;
    //120s后可重发
    private int timess = 120;
    private Timer timer;
    private TimerTask timerTask;
    private OnStatusChange onStatusChange;
    /**
     * Becomes true only when a countdown runs to its end; until then, clicks report FSEND.
     */
    private boolean noFirst;

    public void setOnStatusChange(OnStatusChange onStatusChange) {
        this.onStatusChange = onStatusChange;
    }

    public VerifyButton(Context context) {
        this(context, null);
    }

    public VerifyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Must be called for clicks to start the countdown, because the constructors attach no
     * listener.
     */
    public void initClick() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                initClickContent(v);
            }
        });

    }

    public void startTimer() {
        timess = 120;
        setText(timess + "s");
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // The TimerTask runs on the Timer's own thread, so text and clickable changes
                    // are posted to the view's UI thread.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // Shows the value before decrementing it: startTimer shows 120s, tick
                            // 1 runs at once and shows 120s again, tick n shows 121 - n, and tick
                            // 120, about 119 seconds in, shows 1s and ends the countdown.
                            setText(timess + "s");
                            timess--;
                            if (timess <= 0) {
                                stopTimer();
                                setText("重新获取");
                                setClickable(true);
                                if (onStatusChange != null)
                                    onStatusChange.statusChange(VerifyButton.this, RSEND);
                                noFirst = true;
                            }
                        }
                    });
                }
            };
        }
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(timerTask, 0, 1000);
    }

    public void initClickContent(View view) {
        if (onStatusChange != null) {
            //这里可以放网络请求了
            if (!noFirst)
                onStatusChange.statusChange(view, FSEND);
            else
                onStatusChange.statusChange(view, RSEND);
        }
        startTimer();
        setClickable(false);
    }

    /**
     * Cancels both objects and drops them, because a cancelled Timer cannot schedule again; the
     * next startTimer builds a fresh pair.
     */
    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopTimer();
    }

    public interface OnStatusChange {
        void statusChange(View view, int type);
    }
}
