/*
 * Lists student score records with name, student number, class, ranking, rounded total score,
 * correct count, answered count over total questions, and time spent. An answer button is shown
 * only for finished students when the final status allows it. The host sets totalCount and
 * taskFinalStatus before binding, and handles clicks on the row and the button.
 */
package com.peltanix.zdap.zyw.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.utils.CommonUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.zyw.entity.TrianStuRecordBeanOut;

import java.math.BigDecimal;
import java.util.List;

public class ScoreChildAdapter4 extends BaseQuickAdapter<TrianStuRecordBeanOut, BaseViewHolder> {

    /**
     * totalCount is the denominator in the answered-count text, e.g. 8 answered of 10 shows
     * "8/10".
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * 总大题数
     */
    private int totalCount;
    /**
     * 用于标识是否显示答案按钮 1：显示
     */
    private int taskFinalStatus;

    public int getTaskFinalStatus() {
        return taskFinalStatus;
    }

    public void setTaskFinalStatus(int taskFinalStatus) {
        this.taskFinalStatus = taskFinalStatus;
    }

    public ScoreChildAdapter4(int layoutResId, @Nullable List<TrianStuRecordBeanOut> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrianStuRecordBeanOut t) {
        helper.addOnClickListener(R.id.ll_content);



        helper.setText(R.id.tv_name, StringUtil.get(t.getName()))
                .setText(R.id.tv_bel1, StringUtil.get(t.getStudentNo()))
                .setText(R.id.tv_bel3, t.getClassName())
                .setText(R.id.tv_score_order, t.getRanking() + "")
                .setText(R.id.tv_bel5_copy4, new BigDecimal(StringUtil.get(t.getTotalScore())).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "分")//总分
                .setText(R.id.tv_bel5_copy2, t.getCorrectCount() + "")//正确
                .setText(R.id.tv_bel5, t.getAnswerCount() + "/" + totalCount);//作答/题目
        //用时
        helper.setText(R.id.tv_bel7, "" + CommonUtils.parseDate((long) t.getTotalSeconds()));


        // The answer button is visible and clickable only when taskFinalStatus is 1 and the
        // student's exam status is 2; otherwise it is hidden.
        if (taskFinalStatus == 1) {
            if (t.getStudentExamStatus() == 2) {
                helper.setVisible(R.id.tv_score_order1, true);
                helper.addOnClickListener(R.id.tv_score_order1);
            } else {
                helper.setVisible(R.id.tv_score_order1, false);
            }

        } else {//不显示
            helper.setVisible(R.id.tv_score_order1, false);
        }

    }
}
