/*
 * Builds an exam answer card in which each row shows a question's title and whether it has been
 * answered. The row container is registered for child clicks so the host can react to a tapped
 * question, and the last row also makes its divider line visible.
 */
package com.peltanix.zdap.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.CourseExamBeanOut;

import java.util.List;

public class ExamCardAdapter1 extends BaseQuickAdapter<CourseExamBeanOut.QuestionInfoListBean, BaseViewHolder> {

    public ExamCardAdapter1(int layoutResId, @Nullable List<CourseExamBeanOut.QuestionInfoListBean> data,int id) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseExamBeanOut.QuestionInfoListBean item) {
        helper.addOnClickListener(R.id.practical_taksk_item);

        TextView textView1 = helper.getView(R.id.practical_taks_item_complete);
        TextView textView2 = helper.getView(R.id.practical_taksk_child_item_content);
        ConstraintLayout context = helper.getView(R.id.practical_taksk_item);

        textView2.setText(item.getTitle());
        View line = helper.getView(R.id.transaction_line2);
        // Any non-zero answer status counts as done and shows 已做 in a highlight colour; zero shows
        // 未做.
        if(item.getQuestionAnswerStatus() != 0){
            textView1.setText("已做");
            textView1.setTextColor(Color.parseColor("#F44235"));
        }else{
            textView1.setText("未做");
        }

        // With five questions, only layout position 4 matches the data size minus one.
        if(helper.getLayoutPosition() == getData().size()-1){
            line.setVisibility(View.VISIBLE);
        }
    }
}
