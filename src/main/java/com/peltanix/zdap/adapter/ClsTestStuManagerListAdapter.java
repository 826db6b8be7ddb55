/*
 * Lists student test sessions for any bean type that implements ClsTestStuManagerListBeanInt. Rows
 * use item_clsmid_stu_list by default, or a layout the caller passes. The status code picks three
 * things: the badge colour, whether the score is shown, and the end button label. The total score
 * is always shown. No child views are registered for clicks here.
 */
package com.peltanix.zdap.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.ClsTestStuManagerListBeanInt;
import com.peltanix.zdap.utils.CommonUtils;

import java.util.List;

/**
 * 课中列表的通用适配器
 */
public class ClsTestStuManagerListAdapter<T extends ClsTestStuManagerListBeanInt> extends BaseQuickAdapter<T, BaseViewHolder> {


    public ClsTestStuManagerListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ClsTestStuManagerListAdapter() {
        super(R.layout.item_clsmid_stu_list);
    }

    public ClsTestStuManagerListAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, T item) {


        // tv_cls_name receives the class time, not a class name. The score written to tv_cls_time1
        // here is overwritten by every branch below.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_status, item.getStatuStr())
                .setText(R.id.tv_cls_name, item.getClsTime())
                .setText(R.id.tv_cls_time1, ""+item.getScore())
                .setText(R.id.tv_cls_time3, ""+item.getTotalScore());

        TextView textView = helper.getView(R.id.tv_status);
        // The score appears only for status 2. For status 1, or any other value such as 0,
        // tv_cls_time1 shows "-". For example, status 1 with a score of 80 still shows "-".
        if (item.getStatus() == 2){
            textView.setBackgroundResource(R.drawable.shanpe_grey_2);
            helper.setText(R.id.tv_cls_time1, ""+item.getScore());
        }else if (item.getStatus() == 1){
            textView.setBackgroundResource(R.drawable.shanpe_red_2);
            helper.setText(R.id.tv_cls_time1, "-");
        }else {
            textView.setBackgroundResource(R.drawable.shanpe_yellow_2);
            helper.setText(R.id.tv_cls_time1, "-");
        }

        // Status 2 labels the end button with str_tj. Every other status uses str_end_cls.
        if (item.getStatus() == 2){
            helper.setText(R.id.tv_end_cls, CommonUtils.getResourceStr(R.string.str_tj));
        }else {
            helper.setText(R.id.tv_end_cls, CommonUtils.getResourceStr(R.string.str_end_cls));
        }
    }
}
