/*
 * Fills one item_x_student_detail row per student with the name, work number, phone and join time.
 * The retired button is wired as a child-click target. Each field is set only when it is
 * non-empty, so a blank value keeps the view's current text.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.XStudentDetailBean;

public class XStudentDetailAdapter extends BaseQuickAdapter<XStudentDetailBean.DataBean, BaseViewHolder> {

    public XStudentDetailAdapter(){
        super(R.layout.item_x_student_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, XStudentDetailBean.DataBean item) {
        // The host learns which row's retired button was pressed through the adapter's child-click
        // listener and the row position.
        helper.addOnClickListener(R.id.item_x_student_detail_retired);
        if (!TextUtils.isEmpty(item.getName())){
            helper.setText(R.id.item_x_student_detail_name,item.getName());
        }
        if (!TextUtils.isEmpty(item.getWorkNumber())){
            helper.setText(R.id.item_x_student_detail_id,item.getWorkNumber());
        }
        if (!TextUtils.isEmpty(item.getMobilePhone())){
            helper.setText(R.id.item_x_student_detail_phone,item.getMobilePhone());
        }
        if (!TextUtils.isEmpty(item.getInClassTime())){
            helper.setText(R.id.item_x_student_detail_date,item.getInClassTime());
        }
    }
}
