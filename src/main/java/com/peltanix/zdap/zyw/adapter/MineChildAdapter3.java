/*
 * Binds one student's exam-result row. Every row gets the name, student number and class. When
 * isCls is set, the score and progress views are hidden. Otherwise the score, answered count,
 * correct count and total time are filled in, and the right-hand label shows a restart action, an
 * absence mark or nothing. Which of these it shows depends on the adapter-level status and the
 * item's own state. Clicks on the row, and on the restart label when it is offered, reach the host
 * through the child-click listener.
 */
package com.peltanix.zdap.zyw.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.zyw.entity.TaskStuBeanOut;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class MineChildAdapter3 extends BaseQuickAdapter<TaskStuBeanOut, BaseViewHolder> {
    /**
     * Denominator of the progress text, e.g. 12 answered with totalCount 20 shows "12/20". Set it
     * before rows bind, or the default 0 shows "12/0".
     */
    private int totalCount;//总题目数量
    /**
     * Adapter-wide exam state. Only the value 1 is tested, and it selects the restart branch in
     * convert.
     */
    private int status;//考试状态 1考试中

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isCls() {
        return isCls;
    }

    public void setCls(boolean cls) {
        isCls = cls;
    }

    /**
     * When true, convert fills only the identity fields and hides the score, progress and time
     * views.
     */
    private boolean isCls;

    public MineChildAdapter3(int layoutResId, List<TaskStuBeanOut> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskStuBeanOut item) {
        DecimalFormat df = new DecimalFormat("#.#");
        double many = item.getScore();
        helper.addOnClickListener(R.id.ll_content);
        df.format(many);

        helper.setText(R.id.tv_content, item.getUserName()).
                setText(R.id.tv_bel1, "" + item.getStudentNo()).
                setText(R.id.tv_bel3, "" + item.getClassName());
        // In this mode the absence label is cleared and every score-related view is set gone
        // rather than filled.
        if (isCls) {
            helper.setText(R.id.tv_absent, "");
            helper.setGone(R.id.tv_bel4, false).
                    setGone(R.id.tv_bel5, false);
            helper.setGone(R.id.tv_bel5_copy4, false).
                    setGone(R.id.tv_bel5, false).
                    setGone(R.id.tv_bel5_copy1, false).
                    setGone(R.id.tv_bel5_copy2, false).
                    setGone(R.id.tv_bel5_copy3, false).
                    setGone(R.id.tv_bel5, false).
                    setGone(R.id.tv_bel5_bot, false);

        } else {
            // The score becomes a BigDecimal from StringUtil.get's text and is rounded to one
            // decimal, half up. If that text is "87.25", the label reads "87.3分".
            helper.setText(R.id.tv_bel5_copy4, (new BigDecimal( StringUtil.get(item.getScore()) )).setScale(1, BigDecimal.ROUND_HALF_UP).toString()+ "分").
                    setText(R.id.tv_bel5, item.getDoQuestionCount() + "/" + totalCount).
                    setText(R.id.tv_bel5_copy2, "" + item.getCorrectCount()).
                    setText(R.id.tv_bel5, item.getDoQuestionCount() + "/" + totalCount);
            // Default time text. It is replaced with "-" below for in-progress students who cannot
            // be restarted.
            helper.setText(R.id.tv_bel5_bot, "总用时: " + item.getUsedSecondsDesc());

            // Adapter-level status 1 chooses between restart and hidden time. Any other value
            // chooses between an absence mark and nothing.
            if (status == 1) {
                // Only items whose own status is 2 get the restart label. The label's click is
                // registered only in this branch.
                if (item.getStatus() == 2) {
                    helper.setText(R.id.tv_absent, "重启");
                    helper.addOnClickListener(R.id.tv_absent);
                } else {
                    helper.setText(R.id.tv_bel5_bot, "总用时: " + "-");
                    helper.setText(R.id.tv_absent, "");
                }
            } else {
                // The absence mark is only consulted when the adapter status is not 1.
                if (item.isIsAbsent()) {
                    helper.setText(R.id.tv_absent, "缺考");
                } else {
                    helper.setText(R.id.tv_absent, "");
                }
            }
        }
    }
}
