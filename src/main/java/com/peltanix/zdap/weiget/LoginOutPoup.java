/*
 * Centered dialog that shows a caller-supplied title, subtitle and two button labels, plus a grey
 * close icon. Only the cancel button reaches the caller: it dismisses and then calls
 * dialogInt.onRightClick. The confirm button and the close icon only dismiss.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.other.DialogInt;

/**
 * 带标题、副标题和确认/取消按钮的居中弹窗
 */
public class LoginOutPoup extends CenterPopupView {
    //取消按钮的回调
    private DialogInt dialogInt;
    Context context;

    /**
     * Stores the texts for initPopupContent, which fills the views once the popup content is
     * created; rightTitle becomes subTitle. dialogInt is called without a null check, so it must
     * be set if cancel can be pressed.
     */
    public LoginOutPoup(Context context, String confirmstr, String cancelstr, String title, String rightTitle, DialogInt dialogInt) {
        super(context);
        this.context = context;
        this.confirmstr = confirmstr;
        this.cancelStr = cancelstr;
        this.title = title;
        this.subTitle = rightTitle;
        this.dialogInt = dialogInt;
    }

    private String subTitle;
    private String confirmstr;
    private String cancelStr;
    private String title;

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        TextView tv_1 = findViewById(R.id.tv_1);
        ImageView iv_del = findViewById(R.id.iv_del);//关闭
        // Tints the close icon light grey.
        iv_del.setColorFilter(Color.parseColor("#DCDCDC"));
        TextView tv_content_r = findViewById(R.id.tv_content_r);
        Button btn_cancel = findViewById(R.id.btn_cancel);//取消
        Button btn_save = findViewById(R.id.btn_save);//确认
        TextView tv_content = findViewById(R.id.tv_content);//内容
        tv_content_r.setText(subTitle);
        tv_1.setText(title);
        btn_save.setText(confirmstr);
        btn_cancel.setText(cancelStr);
        // Dismisses first and then notifies the caller through onRightClick.
        btn_cancel.setOnClickListener(view -> {
            dismiss();
            dialogInt.onRightClick();
        });

        iv_del.setOnClickListener(view -> {
            dismiss();
        });
        // Confirm only closes the dialog and reports nothing to dialogInt.
        btn_save.setOnClickListener(view -> {
            dismiss();

        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_confirm_cancel4;
    }

}
