/*
 * A confirm dialog that builds its own layout in onCreate: a title that is hidden when empty, the
 * content text, and a row with cancel and confirm buttons. setTitle can be called before the
 * dialog is created; the value is stored and applied once titleTv exists. Both buttons go through
 * onClick, which dismisses the dialog and then reports confirm as true for any view other than
 * cancelTv.
 */
package com.peltanix.zdap.weiget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltanix.zdap.utils.DensityUtils;

/**
 * 带标题、说明文字和"取消/确定"两个按钮的对话框（权限申请说明等）。
 * 点任一按钮都关闭对话框并回调 onClick(dialog, 是否点了确定)。
 */
public class CommomDialog extends Dialog implements View.OnClickListener {
    private final String content;
    private final OnCloseListener listener;
    /**
     * Holds a title set before onCreate so it can be applied to the view once it exists.
     */
    private String title;
    private TextView titleTv;
    private TextView cancelTv;

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title == null ? null : title.toString();
        // Before onCreate there is no view yet, so the title is only stored.
        if (titleTv != null) {
            titleTv.setText(title);
            titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context c = getContext();
        int pad = DensityUtils.dp2px(c, 20);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, DensityUtils.dp2px(c, 10));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(DensityUtils.dp2px(c, 8));
        root.setBackground(bg);

        titleTv = new TextView(c);
        titleTv.setTextSize(17);
        titleTv.setTextColor(Color.parseColor("#333333"));
        titleTv.setGravity(Gravity.CENTER);
        root.addView(titleTv);
        // Applies the stored title, hiding the title view when it is null or empty.
        setTitle(title);

        TextView contentTv = new TextView(c);
        contentTv.setTextSize(15);
        contentTv.setTextColor(Color.parseColor("#666666"));
        contentTv.setText(content);
        contentTv.setPadding(0, pad / 2, 0, pad);
        root.addView(contentTv);

        LinearLayout buttons = new LinearLayout(c);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        cancelTv = button(c, "取消", "#999999");
        TextView submitTv = button(c, "确定", "#048FFB");
        // Both buttons get zero width and weight 1, so each takes half the row; each is 44dp high.
        buttons.addView(cancelTv, new LinearLayout.LayoutParams(0, DensityUtils.dp2px(c, 44), 1));
        buttons.addView(submitTv, new LinearLayout.LayoutParams(0, DensityUtils.dp2px(c, 44), 1));
        root.addView(buttons);

        setContentView(root);
        // Touching outside does not close the dialog. The back key can still cancel it through the
        // default Dialog behaviour, and that path does not call the listener.
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            // 80% of the screen width, multiplied before dividing: 1080px gives 864.
            getWindow().setLayout(c.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView button(Context c, String text, String color) {
        TextView tv = new TextView(c);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor(color));
        tv.setGravity(Gravity.CENTER);
        tv.setOnClickListener(this);
        return tv;
    }

    @Override
    public void onClick(View v) {
        // Identity check against cancelTv; only cancel yields false.
        boolean confirm = v != cancelTv;
        // The dialog is already dismissed when the listener runs.
        dismiss();
        if (listener != null) {
            listener.onClick(this, confirm);
        }
    }
}
