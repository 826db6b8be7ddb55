/*
 * Binds one case row in a task detail list. The case name is always set. For userType other than
 * 2, a button text is chosen from the adapter-wide status and taskType plus the item's
 * getUserGradeStatus. The three fields are shared by every row and come only from setters, so the
 * caller must set them before rows are bound. Rows already bound keep their text until they are
 * bound again.
 */
package com.peltanix.zdap.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.TrainTaskDetailBeanOut;

import java.util.List;

public class BSxTaskDetailAdapter extends BaseQuickAdapter<TrainTaskDetailBeanOut.DataBean.CaseListBean, BaseViewHolder> {

    /**
     * All three fields default to 0, which binds every row as status 0 until a setter runs.
     */
    private int status;
    private int taskType;
    private int userType;

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public BSxTaskDetailAdapter(int layoutResId, List<TrainTaskDetailBeanOut.DataBean.CaseListBean> data) {
        super(layoutResId, data);
    }


    public BSxTaskDetailAdapter(List<TrainTaskDetailBeanOut.DataBean.CaseListBean> data) {
        super(R.layout.item_b_sx_task_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainTaskDetailBeanOut.DataBean.CaseListBean item) {
        //绑定数据
        helper.setText(R.id.item_b_sx_task_detail_name, item.getCaseName());
        // With userType 2 only the case name is set, so the button keeps whatever text the layout
        // or an earlier bind gave it.
        if (userType != 2) {
            // Status values other than 0, 1 and 2 leave the button text unchanged.
            if (status == 0) {
                helper.setText(R.id.item_b_sx_task_detail_btn, "任务未开始");
            } else if (status == 1) {
                // Under status 1, user grade status 2 shows "已交卷" and any other value shows the
                // entry text.
                if (item.getUserGradeStatus() == 2) {
                    //已交卷
                    helper.setText(R.id.item_b_sx_task_detail_btn, "已交卷");
                } else {
                    helper.setText(R.id.item_b_sx_task_detail_btn, "进入信息化处理");
                }
            } else if (status == 2) {
                // Under status 2 with taskType 0, any nonzero user grade status shows "查看作答" and 0
                // shows "未作答". Any other taskType shows the not-viewable text.
                if (taskType == 0) {
                    if (item.getUserGradeStatus() != 0) {
                        helper.setText(R.id.item_b_sx_task_detail_btn, "查看作答");
                    } else {
                        helper.setText(R.id.item_b_sx_task_detail_btn, "未作答");
                    }
                } else {
                    helper.setText(R.id.item_b_sx_task_detail_btn, "任务设置不可查看");
                }
            }
        }

    }

}
