/*
 * Binds one assessment plan: the name, a schedule line, the duration in minutes and the exam form
 * derived from the method code.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.XKhBean;

/**
 * X类考核
 */
public class XKhAdapter extends BaseQuickAdapter<XKhBean.DataBean, BaseViewHolder> {

    public XKhAdapter() {
        super(R.layout.item_x_kh);
    }

    @Override
    protected void convert(BaseViewHolder helper, XKhBean.DataBean item) {
        if (!TextUtils.isEmpty(item.getName()))
            helper.setText(R.id.item_x_kh_title, item.getName());
        // The schedule is written only when date, end time and weekday are all non-empty, giving
        // "date-end(weekday)".
        if (!TextUtils.isEmpty(item.getPlanDate()) && !TextUtils.isEmpty(item.getEndTime())
                && !TextUtils.isEmpty(item.getWhatday())) {
            helper.setText(R.id.item_x_kh_time, item.getPlanDate() + "-" + item.getEndTime() + "(" +
                    item.getWhatday() + ")");
        }
        // The duration always gets the minute suffix, e.g. 120 becomes "120分钟".
        helper.setText(R.id.item_x_kh_duration, item.getFormalDuration() + "分钟");
        // Method 0 shows the machine-exam label; every other value shows "其他".
        helper.setText(R.id.item_x_kh_form, item.getMethod() == 0 ? "机考" : "其他");
    }
}
