/*
 * Lists the sub-questions of a composite question in the question-list layout, numbering rows from
 * 1 and marking each one answered or unanswered.
 */
package com.peltanix.zdap.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.XQuestionBean;

public class XZongheAdapter extends BaseQuickAdapter<XQuestionBean.DataBean.SubQuestion, BaseViewHolder> {

    public XZongheAdapter(){
        super(R.layout.item_x_task_question_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, XQuestionBean.DataBean.SubQuestion item) {
        TextView statue = helper.getView(R.id.x_task_question_list_statue);
        // The row number is the layout position plus one, so the first sub-question shows 1.
        helper.setText(R.id.x_task_question_list_index,""+(helper.getLayoutPosition()+1));
        if (!TextUtils.isEmpty(item.getTitle())){
            helper.setText(R.id.x_task_question_list_name,item.getTitle());
        }
        // Answered state is taken from whether the student's answer string is non-empty, so a null
        // or empty answer shows the grey unanswered label.
        if (!TextUtils.isEmpty(item.getStudentAnswer())){
            statue.setText("已做答");
            statue.setTextColor(Color.parseColor("#F44235"));
        }else {
            statue.setText("未作答");
            statue.setTextColor(Color.parseColor("#A0A2AA"));
        }
    }
}
