/*
 * A loading dialog that builds its layout in onCreate: a centered vertical column on a rounded,
 * mostly opaque black background, holding an indeterminate ProgressBar above white text. Outside
 * touches are ignored, while the back key keeps the default Dialog cancel behaviour.
 */
package com.peltanix.zdap.weiget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.peltanix.zdap.utils.DensityUtils;

/**
 * 加载中对话框：转圈加"加载中..."，点外面不消失。
 */
public class MyProgressDialog extends Dialog {

    public MyProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context c = getContext();
        int pad = DensityUtils.dp2px(c, 16);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // Alpha 0xCC is 204 of 255, about 80% opaque.
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(DensityUtils.dp2px(c, 8));
        root.setBackground(bg);
        root.addView(new ProgressBar(c));
        TextView tv = new TextView(c);
        tv.setText("加载中...");
        tv.setTextColor(Color.WHITE);
        // Half the 16dp padding separates the text from the spinner.
        tv.setPadding(0, pad / 2, 0, 0);
        root.addView(tv);
        setContentView(root);
        setCanceledOnTouchOutside(false);
    }
}
