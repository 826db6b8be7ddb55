/*
 * Binds a student row for a training task. Every row gets the name, the student number (through
 * StringUtil.get) and the class. Only when isCls is set does the row also show submission state
 * from studentTaskStatus. Submitted rows offer a clickable restart label only while
 * taskFinalStatus is 1.
 */
package com.peltanix.zdap.zyw.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.zyw.entity.TrianStuBeanOut;

import java.util.List;

public class MineChildAdapter7 extends BaseQuickAdapter<TrianStuBeanOut.StudentListBean, BaseViewHolder> {
    public int getTaskFinalStatus() {
        return taskFinalStatus;
    }

    public void setTaskFinalStatus(int taskFinalStatus) {
        this.taskFinalStatus = taskFinalStatus;
    }

    /**
     * Only the value 1 is tested. It enables the restart label on submitted rows.
     */
    private int taskFinalStatus;//试卷状态

    public boolean isCls() {
        return isCls;
    }

    public void setCls(boolean cls) {
        isCls = cls;
    }

    private boolean isCls;

    public MineChildAdapter7(int layoutResId, List<TrianStuBeanOut.StudentListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrianStuBeanOut.StudentListBean item) {
        helper.addOnClickListener(R.id.ll_content);

        helper.setText(R.id.tv_content, item.getName()).
                setText(R.id.tv_bel1, "" + StringUtil.get(item.getStudentNo())).
                setText(R.id.tv_bel3, "" + item.getClassName());
        // Without isCls, just the three text fields above are written for the row.
        if (isCls) {
            helper.setText(R.id.tv_bel4, "");
            // BaseViewHolder.setVisible(false) makes the view invisible, so it keeps its space,
            // unlike setGone.
            helper.setVisible(R.id.tv_bel6, false);
            // Status 0 means not submitted and 1 means submitted. Any other value matches no case
            // and leaves tv_bel5 and tv_absent as they were.
            switch (item.getStudentTaskStatus()) {
                case 0:
                    helper.setText(R.id.tv_bel5, "未交卷");
                    helper.setText(R.id.tv_absent, "");
                    break;
                case 1:
                    helper.setText(R.id.tv_bel5, "已交卷");
                    // The restart click is registered only when the paper status is 1. Otherwise
                    // the label is cleared.
                    if (taskFinalStatus==1){
                        helper.setText(R.id.tv_bel5, "已交卷");
                        helper.setText(R.id.tv_absent, "重启");
                        helper.addOnClickListener(R.id.tv_absent);
                    }else {
                        helper.setText(R.id.tv_absent, "");
                    }

                    break;
            }



        }
    }
}
