/*
 * Binds one student task row: a start--close date range, the title and course name when present, a
 * description link shown only when the task has content, and a status icon picked from
 * getExamStatus. The total score appears only for status 2. Clicks on the description view and on
 * item_stu_ll are registered, so the adapter's child-click listener receives them.
 */
package com.peltanix.zdap.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.BKcTaskStudentListBean;

public class BKcTaskStudentAdapter extends BaseQuickAdapter<BKcTaskStudentListBean.DataBean, BaseViewHolder> {

    public BKcTaskStudentAdapter() {
        super(R.layout.item_b_sx_task_student);
    }

    /**
     * Passing true selects the home layout. Both layouts are bound by the same convert, which
     * null-checks the score view because it is looked up by id.
     */
    public BKcTaskStudentAdapter(boolean type) {
        super(type ? R.layout.item_b_sx_task_student_home : R.layout.item_b_sx_task_student);
    }

    @Override
    protected void convert(BaseViewHolder helper, BKcTaskStudentListBean.DataBean item) {
        helper.addOnClickListener(R.id.item_b_sx_node);
        helper.addOnClickListener(R.id.item_stu_ll);
        //获取控件； 绑定数据
        helper.setText(R.id.item_b_sx_task_date, item.getStartTime() + "--" + item.getCloseTime());
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.item_b_sx_task_title, item.getName());
        }
        //总得分
        TextView tvScore = helper.getView(R.id.item_b_sx_task_score);
        //任务描述
        TextView tvNote = helper.getView(R.id.item_b_sx_node);
        if (!TextUtils.isEmpty(item.getContent())) {
            tvNote.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the description's space in the row.
            tvNote.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(item.getCourseName())) {
            helper.setText(R.id.item_b_sx_task_name, item.getCourseName());
        }
        // setFlags replaces all paint flags with the underline flag alone.
        tvNote.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //任务状态
        ImageView imageView = helper.getView(R.id.jingxingzhong);
        // Exam status values other than 0, 1 and 2 leave the icon and the score view as they were.
        if (item.getExamStatus() == 0) {
            imageView.setImageResource(R.mipmap.weikaishi);
            if (tvScore != null) {
                tvScore.setVisibility(View.GONE);
            }
        } else if (item.getExamStatus() == 1) {
            imageView.setImageResource(R.mipmap.jinxingzhong);
            if (tvScore != null) {
                tvScore.setVisibility(View.GONE);
            }
        } else if (item.getExamStatus() == 2) {
            imageView.setImageResource(R.mipmap.yijieshu);
            if (tvScore != null) {
                tvScore.setVisibility(View.VISIBLE);
                tvScore.setText("总得分：" + item.getScore());
            }
        }
    }

}
