/*
 * Builds a two-button confirm dialog for leaving a web page, filling the title, subtitle and both
 * button labels from constructor values. The cancel button closes the dialog and then calls
 * dialogInt.onRightClick, while the confirm button only closes it. The close icon is tinted and
 * then hidden.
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
 * webview点击退出
 **/
public class ExitWebPoup extends CenterPopupView {
    Context context;
    private String title;
    private String subTitle;
    private String confirmstr;
    private DialogInt dialogInt;
    private String cancelStr;

    public ExitWebPoup(Context context, String confirmStr, String cancelStr, String title, String subTitle,DialogInt dialogInt) {
        super(context);
        this.context = context;
        this.confirmstr = confirmStr;
        this.cancelStr = cancelStr;
        this.title = title;
        this.subTitle = subTitle;
        this.dialogInt = dialogInt;
    }

    /**
     * Runs when the popup content is set up, so the texts and listeners are applied from the
     * values given to the constructor.
     */
    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        TextView tvTitle = findViewById(R.id.tv_1);
        ImageView ivDel = findViewById(R.id.iv_del);
        ivDel.setColorFilter(Color.parseColor("#DCDCDC"));
        // Hidden, so the close listener set below has no effect while it stays gone.
        ivDel.setVisibility(View.GONE);
        TextView tvContentR = findViewById(R.id.tv_content_r);
        Button btnCancel = findViewById(R.id.btn_cancel);
        Button btnSave = (Button) findViewById(R.id.btn_save);
        TextView tvContent = findViewById(R.id.tv_content);

        tvContentR.setText(subTitle);
        tvTitle.setText(title);
        btnSave.setText(confirmstr);
        btnCancel.setText(cancelStr);
        // dismiss runs before onRightClick, so the callback fires while the dialog is already
        // closing; dialogInt must be non-null here.
        btnCancel.setOnClickListener(v -> {
            dismiss();
            dialogInt.onRightClick();
        });//取消，否定
        ivDel.setOnClickListener(v -> dismiss());
        btnSave.setOnClickListener(view -> {
            //肯定
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_confirm_cancel_h5;
    }
}
