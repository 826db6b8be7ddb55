/*
 * Asks the user to confirm submitting, or cancelling a submission, in a centered popup with a
 * title, a message and two buttons whose texts the caller supplies. A DialogInt set through
 * setDialogInt routes the left button to onLeftClick and the right button to onRightClick. Each
 * button dismisses the popup before calling back, and the close icon only dismisses. Without a
 * DialogInt the buttons just close the popup.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.other.DialogInt;

/**
 * 交卷/取消交卷确认弹窗。按钮排布与 LoginOutPoup 相同：btn_save 显示左按钮文字，btn_cancel 显示右按钮文字；
 * 点左按钮回调 onLeftClick，点右按钮回调 onRightClick，关闭图标只关闭。
 */
public class SubmitAskPoup extends CenterPopupView {
    private final String leftStr;
    private final String rightStr;
    private final String title;
    private final String content;
    /**
     * This field is read only when a button is clicked, so setDialogInt may be called at any time
     * before the user taps.
     */
    private DialogInt dialogInt;

    public SubmitAskPoup(Context context, String leftStr, String rightStr, String title, String content) {
        super(context);
        this.leftStr = leftStr;
        this.rightStr = rightStr;
        this.title = title;
        this.content = content;
    }

    public void setDialogInt(DialogInt dialogInt) {
        this.dialogInt = dialogInt;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_confirm_cancel4;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        TextView tv_1 = findViewById(R.id.tv_1);
        TextView tv_content_r = findViewById(R.id.tv_content_r);
        ImageView iv_del = findViewById(R.id.iv_del);
        Button btn_save = findViewById(R.id.btn_save);
        Button btn_cancel = findViewById(R.id.btn_cancel);
        tv_1.setText(title);
        tv_content_r.setText(content);
        iv_del.setColorFilter(Color.parseColor("#DCDCDC"));
        btn_save.setText(leftStr);
        btn_cancel.setText(rightStr);
        iv_del.setOnClickListener(v -> dismiss());
        // btn_save carries the left label and fires onLeftClick; btn_cancel carries the right
        // label and fires onRightClick.
        btn_save.setOnClickListener(v -> {
            dismiss();
            if (dialogInt != null) {
                dialogInt.onLeftClick();
            }
        });
        btn_cancel.setOnClickListener(v -> {
            dismiss();
            if (dialogInt != null) {
                dialogInt.onRightClick();
            }
        });
    }
}
