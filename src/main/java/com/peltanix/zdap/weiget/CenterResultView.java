/*
 * Shows a centered result popup after a bill check, with the layout and behaviour chosen by the
 * mode given to the constructor. Mode 1 runs a three-second countdown, and when it ends or the
 * close icon is tapped it calls the OnTimer listener and closes. Modes 2, 3 and 5 hide the close
 * icon; their button closes this popup and opens CheckPushNowPoup when isPush is true, or
 * CheckPushLaterPoup otherwise. Mode 4's button opens CheckSkipPoup. The OnTimer listener can be
 * taken from the context on attach, and both it and the countdown are released on dismiss.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.CheckDtBeanIn;
import com.peltanix.zdap.utils.DateUtils;
import com.peltanix.zdap.utils.StringUtil;

public class CenterResultView extends CenterPopupView {

    private CheckDtBeanIn compInfBean;
    private OnItemClk onItemClk;
    private Context context;
    private OnTimer onTimer;
    private CountDownTimer mCountDownTimer;
    /**
     * Day text built from pushDate in initPopupContent. Mode 2 passes it to CheckPushLaterPoup,
     * while modes 3 and 5 pass the raw pushDate.
     */
    private String dayFormate;
    private String imgUrl, text, hint;
    /**
     * Chooses both the layout in getImplLayoutId and the branch taken in initPopupContent, so the
     * two switches must stay in step.
     */
    private int mode;
    /**
     * Set only by the seven-argument constructor. With the other constructors it stays false,
     * which sends modes 2, 3 and 5 to CheckPushLaterPoup.
     */
    private boolean isPush;
    private String pushDate; // 时间

    public OnTimer getOnTimer() {
        return onTimer;
    }

    public void setOnTimer(OnTimer onTimer) {
        this.onTimer = onTimer;
    }

    public OnItemClk getOnItemClk() {
        return onItemClk;
    }

    public void setOnItemClk(OnItemClk onItemClk) {
        this.onItemClk = onItemClk;
    }

    public CenterResultView(Context context, CheckDtBeanIn compInfBean) {
        super(context);
        this.context = context;
        this.compInfBean = compInfBean;
    }

    public CenterResultView(Context context, String imgUrl, String text, String hint, int mode, boolean isPush, String pushDate) {
        super(context);
        this.context = context;
        this.imgUrl = imgUrl;
        this.text = text;
        this.hint = hint;
        this.mode = mode;
        this.isPush = isPush;
        this.pushDate = pushDate;
    }

    /**
     * Leaves isPush false and pushDate null, so no day text is formatted.
     */
    public CenterResultView(Context context, String imgUrl, String text, String hint, int mode) {
        super(context);
        this.context = context;
        this.imgUrl = imgUrl;
        this.text = text;
        this.hint = hint;
        this.mode = mode;
    }

    @Override
    protected int getImplLayoutId() {
        int layoutId = 0;
        // Modes 2 and 5 use the same layout; initPopupContent then fills that layout in almost the
        // same way for both.
        switch (mode) {
            case 1:
                layoutId = R.layout.pop_result_right;
                break;
            case 2:
                layoutId = R.layout.pop_result_check_error;
                break;
            case 3:
                layoutId = R.layout.pop_result_back_right;
                break;
            case 4:
                layoutId = R.layout.pop_result_error;
                break;
            case 5:
                layoutId = R.layout.pop_result_check_error;
                break;
        }
        return layoutId;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        ImageView iv_pop_del = findViewById(R.id.iv_pop_del);
        SimpleDraweeView iv_tip = findViewById(R.id.iv_tip);
        TextView tv_cont = findViewById(R.id.tv_cont);
        TextView tv_bot = findViewById(R.id.tv_bot);

        iv_tip.setImageURI(Uri.parse(imgUrl));
        iv_pop_del.setColorFilter(Color.parseColor("#DCDCDC"));
        // The day is formatted only when pushDate has content; otherwise dayFormate stays null.
        if (pushDate != null && StringUtil.isNotEmpty(pushDate, true)) {
            dayFormate = DateUtils.getDayFormate(pushDate);
        }
        // Default close handler. Mode 1 replaces it below so that closing also stops the
        // countdown.
        iv_pop_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        if (mode == 1) {
            TextView tv_time_count = findViewById(R.id.tv_time_count);
            // The countdown runs for 3000 ms with a tick every 1000 ms. The label shows l / 1000,
            // which truncates; for example, 2999 ms left is shown as 2s.
            mCountDownTimer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long l) {
                    tv_time_count.setText(l / 1000 + "s/打开下一笔票据审核");
                }

                @Override
                public void onFinish() {
                    // The listener is called before dismiss because onDismiss sets onTimer to
                    // null.
                    if (onTimer != null)
                        onTimer.onFirstPopFinish();
                    dismiss();
                }
            }.start();
            iv_pop_del.setOnClickListener(view -> {
                // Cancelling first stops onFinish from calling onFirstPopFinish a second time
                // after the user has already closed the popup.
                mCountDownTimer.cancel();
                if (onTimer != null)
                    onTimer.onFirstPopFinish();
                dismiss();
            });
            tv_bot.setText(hint + "票据已进入[已审票据]");
            tv_cont.setText(text);
        } else if (mode == 2) {
            tv_bot.setText(text);
            Button btn_recheck = findViewById(R.id.btn_recheck);
            TextView tv_answer = findViewById(R.id.tv_answer);
            // With the close icon hidden, the recheck button is the way forward.
            iv_pop_del.setVisibility(View.GONE);
            tv_answer.setText("答案错误: " + hint);
            btn_recheck.setOnClickListener(view -> {
                // This popup is dismissed first, then the next popup is built on the same context.
                dismiss();
                if (isPush) {
                    new XPopup.Builder(context).
                            popupAnimation(PopupAnimation.TranslateAlphaFromBottom).
                            asCustom(new CheckPushNowPoup(context)).show();
                } else {
                    new XPopup.Builder(context).
                            popupAnimation(PopupAnimation.TranslateAlphaFromBottom).
                            asCustom(new CheckPushLaterPoup(context, dayFormate)).show();
                }
            });
        } else if (mode == 3) {
            // Mode 3 replaces the image loaded from imgUrl with a local resource.
            iv_tip.setImageResource(R.mipmap.img_hint_r);
            tv_bot.setText("票据进入已退票据，你需要新的票据");
            iv_pop_del.setVisibility(View.GONE);
            Button btn_recheck = findViewById(R.id.btn_recheck);
            btn_recheck.setOnClickListener(view -> {
                dismiss();
                if (isPush) {
                    new XPopup.Builder(context).
                            popupAnimation(PopupAnimation.TranslateAlphaFromBottom).
                            asCustom(new CheckPushNowPoup(context)).show();
                } else {
                    new XPopup.Builder(context).
                            popupAnimation(PopupAnimation.TranslateAlphaFromBottom).
                            asCustom(new CheckPushLaterPoup(context, pushDate)).show();
                }
            });
        } else if (mode == 4) {
            tv_bot.setText(text);
            Button btn_recheck = findViewById(R.id.btn_recheck);
            // Mode 4 ignores isPush and leads to the skip popup.
            btn_recheck.setOnClickListener(view -> {
                dismiss();
                new XPopup.Builder(context).
                        popupAnimation(PopupAnimation.TranslateAlphaFromBottom).
                        asCustom(new CheckSkipPoup(context)).show();
            });
        } else if (mode == 5) {
            tv_bot.setText(text);
            iv_pop_del.setVisibility(View.GONE);
            Button btn_recheck = findViewById(R.id.btn_recheck);
            TextView tv_answer = findViewById(R.id.tv_answer);
            tv_answer.setText("答案错误: " + hint);
            btn_recheck.setOnClickListener(view -> {
                dismiss();
                if (isPush) {
                    new XPopup.Builder(context).
                            popupAnimation(PopupAnimation.TranslateAlphaFromBottom).
                            asCustom(new CheckPushNowPoup(context)).show();
                } else {
                    new XPopup.Builder(context).
                            popupAnimation(PopupAnimation.TranslateAlphaFromBottom).
                            asCustom(new CheckPushLaterPoup(context, pushDate)).show();
                }
            });
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A context that implements OnTimer replaces any listener set through setOnTimer, because
        // this runs when the view attaches.
        if (context instanceof OnTimer) {
            onTimer = (OnTimer) context;
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Cleared so that the closed popup no longer calls back into the listener.
        onTimer = null;
        //记得销毁
        if (mCountDownTimer != null) {
            // Cancelling the countdown stops ticks and onFinish from running after the popup has
            // been dismissed.
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    public interface OnTimer {
        void onFirstPopFinish();
    }

    public interface OnItemClk {
        void onConfirmBtn(long pos);
    }
}
