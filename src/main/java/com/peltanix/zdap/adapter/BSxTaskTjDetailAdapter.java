/*
 * Binds one row of a student grade table: a striped background, the real name directly followed by
 * the student number, done and total question counts, the score, the rank from getSort, and a
 * right arrow shown only for some rows.
 */
package com.peltanix.zdap.adapter;

import android.graphics.Color;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.BSXtaskTjBean;

public class BSxTaskTjDetailAdapter extends BaseQuickAdapter<BSXtaskTjBean.DataBean.GradeDetailBean, BaseViewHolder> {

    public BSxTaskTjDetailAdapter() {
        super(R.layout.item_b_sx_task_tj_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, BSXtaskTjBean.DataBean.GradeDetailBean item) {
        RelativeLayout relativeLayout = helper.getView(R.id.item_b_sx_task_tjdetail_bg);
        // Even layout positions get #F8F8F8 and odd ones get white, so every bind overwrites the
        // stripe.
        if (helper.getLayoutPosition() % 2 == 0) {
            relativeLayout.setBackgroundColor(Color.parseColor("#F8F8F8"));
        } else {
            //白色
            relativeLayout.setBackgroundColor(Color.WHITE);
        }
        // No separator is added, so the name and the number run together.
        helper.setText(R.id.item_b_sx_task_tjdetailname, item.getRealName() + item.getStudentNo());
        // For example, 4 done out of 10 questions shows "4/10".
        helper.setText(R.id.item_b_sx_task_tjdetail1, item.getDoCount() + "/" + item.getQuestionCount());
        helper.setText(R.id.item_b_sx_task_tjdetail2, item.getScore() + "");
        helper.setText(R.id.item_b_sx_task_tjdetail3, item.getSort() + "");
        // The arrow shows when status is 2 or doCount is above 0. For example, status 1 with
        // doCount 0 hides it, and status 0 with doCount 3 shows it.
        if (item.getStatus() == 2) {
            helper.setVisible(R.id.iv_arr_right, true);
        } else if (item.getDoCount() > 0) {
            helper.setVisible(R.id.iv_arr_right, true);
        } else {
            helper.setVisible(R.id.iv_arr_right, false);
        }
    }
}
