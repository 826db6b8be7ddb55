/*
 * Shows a student's remark in a centered popup with a title and a close icon, and replaces an
 * empty or null remark with a placeholder text.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.peltanix.zdap.R;

/**
 * 居中显示学生备注的弹窗，带关闭按钮（与 MyCenterPop 共用 remark_pop 布局）。
 */
public class RemarkCenterPop extends CenterPopupView {
    private final String remark;

    public RemarkCenterPop(Context context, String remark) {
        super(context);
        this.remark = remark;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.remark_pop;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_remark = findViewById(R.id.tv_remark);
        ImageView iv_del = findViewById(R.id.iv_del);
        // The title view is optional in the shared layout, so it is set only when present; the
        // remark text and close icon are looked up without a null check.
        if (tv_title != null) {
            tv_title.setText("备注");
        }
        tv_remark.setText(TextUtils.isEmpty(remark) ? "暂无备注" : remark);
        iv_del.setOnClickListener(v -> dismiss());
    }
}
