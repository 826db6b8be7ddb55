/*
 * Shows a centered notice whose three-second countdown closes the popup and then calls the
 * OnTimeFinish listener. It has no close control of its own. The listener comes from setOnTimer
 * or, on attach, from a context that implements OnTimeFinish. Dismissal cancels the timer and
 * drops the listener.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.other.OnTimeFinish;

public class CheckSkipPoup extends CenterPopupView {
    private OnTimeFinish onTimer;
    private CountDownTimer mCountDownTimer; // 计时器

    Context context;

    public CheckSkipPoup(Context context) {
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
        // The countdown runs for 3000 ms with 1000 ms ticks; the label shows l / 1000 truncated to
        // whole seconds.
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
    }

    @Override
    protected void onDismiss() {
        // Guarded because the popup can be dismissed before its content has been set up.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        onTimer = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On attach, a context that implements OnTimeFinish replaces any listener given to
        // setOnTimer.
        if (context instanceof OnTimeFinish) {
            onTimer = (OnTimeFinish) context;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_center_skip;
    }

}
