/*
 * Binds one case row in the item_b_sx_task_detail layout. It sets a fixed "查看成绩统计" button text and
 * the case name, and registers the button so its clicks reach the adapter's child-click listener.
 */
package com.peltanix.zdap.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.postbean.TrainTaskBeanOut;

public class BSxTaskTjAdapter extends BaseQuickAdapter<TrainTaskBeanOut.DataBean, BaseViewHolder> {

    public BSxTaskTjAdapter() {
        super(R.layout.item_b_sx_task_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainTaskBeanOut.DataBean item) {
        helper.addOnClickListener(R.id.item_b_sx_task_detail_btn);
        //绑定数据
        helper.setText(R.id.item_b_sx_task_detail_btn, "查看成绩统计")
                .setText(R.id.item_b_sx_task_detail_name, item.getCaseName() + "");
    }
}
