/*
 * Shows each student of a course as a checkbox in a caller-chosen layout, labelled with the
 * student's name and checked from the item's selected flag. Taps arrive as child clicks on
 * tv_content. The item's flag is only read here, so whatever handles the click has to update it.
 */
package com.peltanix.zdap.zyw.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.zyw.entity.CourseStudentsBeanOut;

import java.util.List;

public class StuChildAdapter1 extends BaseQuickAdapter<CourseStudentsBeanOut.StudentListBean, BaseViewHolder> {
    public StuChildAdapter1(int layoutResId, List<CourseStudentsBeanOut.StudentListBean> beanList) {
        super(layoutResId, beanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseStudentsBeanOut.StudentListBean item) {
        // The checked state is set on every bind, so a recycled checkbox shows the current student
        // rather than the last one.
        CheckBox tv_content = (CheckBox) helper.getView(R.id.tv_content);
        tv_content.setText(item.getName());
        // setChecked runs on every bind so a recycled checkbox takes the current student's state
        // and not the previous row's.
        tv_content.setChecked(item.isSel());
        helper.addOnClickListener(R.id.tv_content);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

}
