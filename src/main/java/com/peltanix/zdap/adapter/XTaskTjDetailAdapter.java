/*
 * Renders per-student statistics rows for a task: "name/work number", answered over total
 * questions, score and ranking. The row backgrounds alternate between grey and white.
 */
package com.peltanix.zdap.adapter;

import android.graphics.Color;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.XTaskTjDetailBean;

public class XTaskTjDetailAdapter extends BaseQuickAdapter<XTaskTjDetailBean.DataBean.StatisticalDetaiListBean, BaseViewHolder> {

    public XTaskTjDetailAdapter(){
        super(R.layout.item_x_task_tj_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, XTaskTjDetailBean.DataBean.StatisticalDetaiListBean item) {
        RelativeLayout rl = helper.getView(R.id.item_x_sx_task_tjdetail_bg);
        // Even layout positions get the grey background and odd ones white, so rows 0 and 2 are
        // grey and row 1 is white; both branches set a colour, so no row keeps the other shade.
        if (helper.getLayoutPosition()%2==0){
            rl.setBackgroundColor(Color.parseColor("#F8F8F8"));
        }else {
            rl.setBackgroundColor(Color.WHITE);
        }
        helper.setText(R.id.item_x_sx_task_tjdetailname,item.getName()+"/"+item.getWorkNumber());

        // With 8 answered out of 10 questions, this shows "8/10".
        helper.setText(R.id.item_x_sx_task_tjdetail1,item.getAnsweredCount()+"/"+item.getTotalQuestionCount());
        // Concatenating with an empty string hands setText a String, so the value is shown as
        // text.
        helper.setText(R.id.item_x_sx_task_tjdetail2,""+item.getScore());
        helper.setText(R.id.item_x_sx_task_tjdetail3,""+item.getRanking());
    }
}
