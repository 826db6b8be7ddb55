/*
 * Shows a full-screen popup with a close icon and left and right buttons. Each button dismisses
 * the popup and then passes its click to OnBtnClickListener, but only when a listener is set, so
 * without one both buttons do nothing.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.peltanix.zdap.R;

public class CustomFullScreenPopup extends FullScreenPopupView {

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    private TextView tv_l, tv_r;

    public interface OnBtnClickListener {
        void clickLeft(View view);

        void clickRight(View view);
    }

    private OnBtnClickListener onBtnClickListener;


    public CustomFullScreenPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_fullscreen_popup;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        tv_l = findViewById(R.id.tv_l);
        tv_r = findViewById(R.id.tv_r);
        ((ImageView) findViewById(R.id.iv_close_p)).setOnClickListener(v -> dismiss());
        tv_l.setOnClickListener(v -> {
            // Dismissal starts before the callback runs, so the listener acts while the popup is
            // already closing.
            if (onBtnClickListener != null) {
                dismiss();
                onBtnClickListener.clickLeft(v);
            }
        });
        tv_r.setOnClickListener(v -> {
            if (onBtnClickListener != null) {
                dismiss();
                onBtnClickListener.clickRight(v);
            }
        });
    }
}
