/*
 * Binds one class in the practice class list: the class name, certificate type with its level in
 * brackets, and the class size and attendance counts.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.XClassBean;

/**
 * 练习版/X类班级学生Adapter
 */

public class XClassStudentAdapter extends BaseQuickAdapter<XClassBean.DataBean, BaseViewHolder> {
    public XClassStudentAdapter() {
        super(R.layout.item_x_class_student);
    }

    @Override
    protected void convert(BaseViewHolder helper, XClassBean.DataBean item) {
        if (!TextUtils.isEmpty(item.getName()))
            helper.setText(R.id.item_x_class_student_name, item.getName());
        // Only the type is checked for empty; for type "A" and level "B" the text is "A(B)".
        if (!TextUtils.isEmpty(item.getCertificateTypeName()))
            helper.setText(R.id.item_x_class_student_zs, item.getCertificateTypeName() + "(" + item.getCertificateLevelName() + ")");
        // Both counts always get the "人" suffix, e.g. 30 becomes "30人".
        helper.setText(R.id.x_class_student_num, item.getClassSize() + "人");
        helper.setText(R.id.x_class_student_num1, item.getAttendance() + "人");
    }
}
