/*
 * Lists exam questions, each with a 1-based number and a title. The isHistory flag fixed at
 * construction decides whether a row shows the question's score or its answered state.
 */
package com.peltanix.zdap.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.XExamPaperBean;

public class XTaskQuestionListAdapter extends BaseQuickAdapter<XExamPaperBean.DataBean.QuestionInfoListBean, BaseViewHolder> {

    /**
     * When true, rows show answer scores; when false, rows show answered or unanswered markers.
     */
    private boolean isHistory;

    public XTaskQuestionListAdapter(boolean isHistory){
        super(R.layout.item_x_task_question_list);
        this.isHistory=isHistory;
    }

    @Override
    protected void convert(BaseViewHolder helper, XExamPaperBean.DataBean.QuestionInfoListBean item) {
        // The number comes from the row's layout position plus one, so the first row shows 1
        // whatever the question's data holds.
        helper.setText(R.id.x_task_question_list_index,""+(helper.getLayoutPosition()+1));
        if (!TextUtils.isEmpty(item.getTitle())){
            helper.setText(R.id.x_task_question_list_name,item.getTitle());
        }
        TextView statue = helper.getView(R.id.x_task_question_list_statue);
        if (isHistory){
            helper.setText(R.id.item_x_task_question_score,item.getAnswerScore()+"分");
            // In BaseViewHolder, setGone(id, true) makes a view visible and false makes it GONE,
            // so history rows show the score and drop the status.
            helper.setGone(R.id.item_x_task_question_score,true);
            helper.setGone(R.id.x_task_question_list_statue,false);
        }else {
            helper.setGone(R.id.item_x_task_question_score,false);
            helper.setGone(R.id.x_task_question_list_statue,true);
            // Only 0 counts as unanswered; any other value shows the answered label in red.
            if (item.getQuestionAnswerStatus()==0){
                statue.setText("未作答");
                statue.setTextColor(Color.parseColor("#A0A2AA"));
            }else {
                statue.setText("已做答");
                statue.setTextColor(Color.parseColor("#F44235"));
            }
        }
    }
}
