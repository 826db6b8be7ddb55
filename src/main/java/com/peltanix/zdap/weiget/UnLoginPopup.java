/*
 * Presents a full-screen prompt with a tip line and one action button, whose texts are set through
 * the three-argument constructor. The back icon dismisses the popup, while the action button only
 * forwards the click to OnClickLsn when one is set and leaves the popup open.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.peltanix.zdap.R;

public class UnLoginPopup extends FullScreenPopupView {
    private String hint;
    private String strBtn;
    private OnClickLsn onClickLsn;

    public void setOnClickLsn(OnClickLsn onClickLsn) {
        this.onClickLsn = onClickLsn;
    }


    public UnLoginPopup(@NonNull Context context, String s, String btn) {
        super(context);
        this.hint = s;
        this.strBtn = btn;
    }

    /**
     * Leaves the tip and the button label unset, so this class gives neither view any text.
     */
    public UnLoginPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView view = findViewById(R.id.tv_tip);
        Button button = findViewById(R.id.btn_enter);
        findViewById(R.id.iv_back).setOnClickListener(v -> dismiss());
        view.setText(hint);
        button.setText(strBtn);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onClickLsn)
                    onClickLsn.onClick(v);
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_ful_login;
    }

    public interface OnClickLsn {
        void onClick(View v);
    }
}
