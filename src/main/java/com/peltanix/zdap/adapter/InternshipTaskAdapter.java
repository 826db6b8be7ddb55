/*
 * Binds internship task questions as rows showing title, department, flow node, score, suggested
 * time and a finished mark. The caller supplies the layout id and the list, and the layout must
 * contain all six view ids read here.
 */
package com.peltanix.zdap.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.InternshipTaskEntity;

import java.util.List;

public class InternshipTaskAdapter extends BaseQuickAdapter<InternshipTaskEntity.DataBean.QuestionInfoListBean, BaseViewHolder> {

    public InternshipTaskAdapter(int layoutResId, List<InternshipTaskEntity.DataBean.QuestionInfoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InternshipTaskEntity.DataBean.QuestionInfoListBean item) {
        ImageView finshed = helper.getView(R.id.task_calenda_finished_img);
        TextView time = helper.getView(R.id.task_calenda_date);
        TextView voucher = helper.getView(R.id.task_calenda_voucher);
        TextView taxReturns = helper.getView(R.id.task_calenda_tax_returns);
        TextView auditSupervisor = helper.getView(R.id.task_calenda_supervisor_audit);
        TextView timeText = helper.getView(R.id.task_calenda_time_text);
        time.setText(item.getTitle());
        voucher.setText("来源部门: " + item.getDepartmentName());
        taxReturns.setText("实习节点: " + item.getFlowName());
        // The cast to int truncates toward zero, so a score of 8.7 would be shown as 8.
        auditSupervisor.setText("实习分数: " + (int) item.getScore() + "分");
        timeText.setText("建议用时: " + item.getAdviceTime());
        // Status 0 hides the finished mark. Any other value shows it, and the visibility is set in
        // both cases so that a recycled row never keeps the old state.
        if (item.getQuestionAnswerStatus() == 0) {
            finshed.setVisibility(View.GONE);
        } else {
            finshed.setVisibility(View.VISIBLE);
        }
    }
}
