/*
 * Builds an exam result card in which each row shows a question's title and its score. The row
 * container is registered for child clicks so the host can open the tapped question, and the last
 * row also makes its divider line visible.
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

import java.text.DecimalFormat;
import java.util.List;

public class ExamCardAdapter2 extends BaseQuickAdapter<CourseExamBeanOut.QuestionInfoListBean, BaseViewHolder> {

    public ExamCardAdapter2(int layoutResId, @Nullable List<CourseExamBeanOut.QuestionInfoListBean> data, int id) {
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
        // The pattern keeps exactly one decimal place and at least one integer digit, so a score
        // of 8 shows as 得分:8.0 and 85.46 as 得分:85.5.
        DecimalFormat df = new DecimalFormat("#########0.0");
        textView1.setText("得分:"+df.format(item.getAnswerScore()));
        textView1.setTextColor(Color.parseColor("#8894A2"));

        // The check compares against the current data size, so the divider appears only on the row
        // bound at the final position.
        if(helper.getLayoutPosition() == getData().size()-1){
            line.setVisibility(View.VISIBLE);
        }
    }
}
