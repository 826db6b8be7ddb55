/*
 * Shows a centered notice with a three-second countdown that closes the popup. The OnTimeFinish
 * listener is called when the countdown ends or when the close icon is tapped. The listener comes
 * from setOnTimer or, on attach, from a context that implements OnTimeFinish. onDismiss cancels
 * the timer and drops the listener.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.other.OnTimeFinish;

public class CheckPushNowPoup extends CenterPopupView {
    private boolean isRight;
    private OnTimeFinish onTimer;
    private CountDownTimer mCountDownTimer; // 计时器

    Context context;

    public CheckPushNowPoup(Context context) {
        super(context);
        this.context = context;
    }

    public OnTimeFinish getOnTimer() {
        return onTimer;
    }

    public void setOnTimer(OnTimeFinish onTimer) {
        this.onTimer = onTimer;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        TextView tv_bot_cont = findViewById(R.id.tv_bot_cont);
        ImageView iv_del = findViewById(R.id.iv_del);
        // The countdown runs for 3000 ms with 1000 ms ticks, and l / 1000 truncates to whole
        // seconds shown in the label.
        mCountDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long l) {
                tv_bot_cont.setText(l / 1000 + "s/打开下一笔票据审核");
            }

            @Override
            public void onFinish() {
                dismiss();
                if (onTimer != null)
                    onTimer.onTimeFinish();
            }
        }.start();
        // The click handler does not stop the timer itself; the cancel in onDismiss does that.
        iv_del.setOnClickListener(view -> {
            if (onTimer != null)
                onTimer.onTimeFinish();
            dismiss();
        });
    }

    @Override
    protected void onDismiss() {
        // Stops further ticks and onFinish once the popup is closed, so they cannot touch its
        // views.
        mCountDownTimer.cancel();
        mCountDownTimer = null;
        onTimer = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A context that implements OnTimeFinish replaces any listener set through setOnTimer.
        if (context instanceof OnTimeFinish) {
            onTimer = (OnTimeFinish) context;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_back_r;
    }

}
