/*
 * Centered popup that shows a title and a body text. Both are passed to the constructor and set
 * into the layout's text views when the content is built. Tapping the delete icon closes the
 * popup.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.peltanix.zdap.R;

public class MyCenterPop extends CenterPopupView {

    private Context context;
    private String text;
    private TextView tv_remark;
    private String title;
    private TextView tv_title;

    public MyCenterPop(Context context, String text, String title) {
        super(context);
        this.context = context;
        this.text = text;
        this.title = title;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        tv_remark = findViewById(R.id.tv_remark);
        tv_title = findViewById(R.id.tv_title);
        ImageView iv_del = findViewById(R.id.iv_del);
        tv_remark.setText(text);
        tv_title.setText(title);
        iv_del.setOnClickListener(view1 -> {
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.remark_pop;
    }
}
