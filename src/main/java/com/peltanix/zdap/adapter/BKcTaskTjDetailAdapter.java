package com.peltanix.zdap.adapter;

import android.graphics.Color;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.TaskTjBean;

public class BKcTaskTjDetailAdapter extends BaseQuickAdapter<TaskTjBean.DataBean.GradeDetailBean, BaseViewHolder> {

    public BKcTaskTjDetailAdapter() {
        super(R.layout.item_b_sx_task_tj_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskTjBean.DataBean.GradeDetailBean item) {
        RelativeLayout relativeLayout = helper.getView(R.id.item_b_sx_task_tjdetail_bg);
        // Even layout positions (0, 2, 4) get #F8F8F8 and odd ones get white. Both branches set a
        // color, so a reused row never keeps the other stripe.
        if (helper.getLayoutPosition() % 2 == 0) {
            relativeLayout.setBackgroundColor(Color.parseColor("#F8F8F8"));
        } else {
            //白色
            relativeLayout.setBackgroundColor(Color.WHITE);
        }
        helper.setText(R.id.item_b_sx_task_tjdetailname, item.getUserName() + "/" + item.getStudentNo());
        // For example, 3 questions done out of 10 shows "3/10".
        helper.setText(R.id.item_b_sx_task_tjdetail1, item.getDoQuestionCount() + "/" + item.getTotalQuestionCount());
        helper.setText(R.id.item_b_sx_task_tjdetail2, item.getScore() + "");
        helper.setText(R.id.item_b_sx_task_tjdetail3, item.getRanking() + "");
    }
}
