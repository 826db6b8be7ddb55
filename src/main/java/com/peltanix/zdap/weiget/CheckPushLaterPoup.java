/*
 * Shows a centered notice naming when new bills will be provided, then counts down three seconds
 * and closes. The OnTimeFinish listener is called when the countdown ends or when the close icon
 * is tapped. The listener comes from setOnTimer or, on attach, from a context that implements
 * OnTimeFinish. Both the listener and the timer are released on dismiss.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.other.OnTimeFinish;

public class CheckPushLaterPoup extends CenterPopupView {
    private OnTimeFinish onTimer;
    private CountDownTimer mCountDownTimer; // 计时器

    Context context;
    /**
     * Placed into the message twice. CenterResultView passes either a formatted day or the raw
     * date string.
     */
    private String time;

    public CheckPushLaterPoup(Context context, String time) {
        super(context);
        this.context = context;
        this.time = time;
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
        TextView tv_bot = findViewById(R.id.tv_bot);
        // Html.fromHtml renders the colored span and the line break. The time string is inserted
        // as is.
        tv_bot.setText(Html.fromHtml("新的票据将在<font color='#FD5004'>" + time + "</font>提供<br>将和" + time + "的其他票据一起审核"));
        // The countdown runs for 3000 ms with 1000 ms ticks. The label shows l / 1000 truncated;
        // for example, 1999 ms left is shown as 1s.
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
        iv_del.setOnClickListener(view -> {
            // Cancelling stops onFinish from calling onTimeFinish a second time.
            mCountDownTimer.cancel();
            if (onTimer != null)
                onTimer.onTimeFinish();
            dismiss();
        });
    }

    @Override
    protected void onDismiss() {
        // Null-checked because dismissal can follow the close icon, which has already cancelled
        // the timer.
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
        return R.layout.pop_center_later;
    }


}
