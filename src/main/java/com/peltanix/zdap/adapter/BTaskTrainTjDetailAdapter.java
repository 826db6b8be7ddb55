/*
 * Binds one row of a training-task grade table from its grade details: a striped background, the
 * real name directly followed by the student number, done and total question counts, the score,
 * the rank from getSort, and a right arrow shown only for some rows.
 */
package com.peltanix.zdap.adapter;

import android.graphics.Color;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.TrainTaskTjBeanOut;

public class BTaskTrainTjDetailAdapter extends BaseQuickAdapter<TrainTaskTjBeanOut.DataBean.GradeDetailBean, BaseViewHolder> {

    public BTaskTrainTjDetailAdapter() {
        super(R.layout.item_b_sx_task_tj_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainTaskTjBeanOut.DataBean.GradeDetailBean item) {
        RelativeLayout relativeLayout = helper.getView(R.id.item_b_sx_task_tjdetail_bg);
        // Even layout positions get #F8F8F8 and odd ones get white.
        if (helper.getLayoutPosition() % 2 == 0) {
            relativeLayout.setBackgroundColor(Color.parseColor("#F8F8F8"));
        } else {
            //白色
            relativeLayout.setBackgroundColor(Color.WHITE);
        }
        // No separator is added between the name and the student number.
        helper.setText(R.id.item_b_sx_task_tjdetailname, item.getRealName() + item.getStudentNo());
        // For example, doCount 4 and questionCount 10 show "4/10".
        helper.setText(R.id.item_b_sx_task_tjdetail1, item.getDoCount() + "/" + item.getQuestionCount());
        helper.setText(R.id.item_b_sx_task_tjdetail2, item.getScore() + "");
        helper.setText(R.id.item_b_sx_task_tjdetail3, item.getSort() + "");
        // Status 2 shows the arrow regardless of doCount. Otherwise it shows only when at least
        // one question was done, so status 0 with doCount 0 hides it.
        if (item.getStatus() == 2) {
            helper.setVisible(R.id.iv_arr_right, true);
        } else if (item.getDoCount() > 0) {
            helper.setVisible(R.id.iv_arr_right, true);
        } else {
            helper.setVisible(R.id.iv_arr_right, false);
        }
    }
}
