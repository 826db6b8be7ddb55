/*
 * Fills each row of the student score list for an online drawing review with the student's real
 * name, student number and score.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.TeacherRecordListBean;

import java.util.List;

/**
 * 在线审图学生成绩列表
 */
public class TrainTaskReviewStudentListAdapter extends BaseQuickAdapter<TeacherRecordListBean.DataBean.TeacherReviewListBean, BaseViewHolder> {

    public TrainTaskReviewStudentListAdapter(List<TeacherRecordListBean.DataBean.TeacherReviewListBean> recordListBeans) {
        super(R.layout.item_review_student_list, recordListBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherRecordListBean.DataBean.TeacherReviewListBean recordListBean) {
        // Name and number are written only when non-empty; otherwise the view keeps whatever text
        // it already holds.
        if (!TextUtils.isEmpty(recordListBean.getRealName()))
            helper.setText(R.id.item_review_student_name, recordListBean.getRealName());
        if (!TextUtils.isEmpty(recordListBean.getStudentNo()))
            helper.setText(R.id.item_review_student_no, recordListBean.getStudentNo());
        // The score is always written, converted to text by appending "".
        helper.setText(R.id.item_review_student_score, recordListBean.getScore() + "");
    }
}
