/*
 * Fills each question row of a class summary with its title, a progress bar and a percentage of
 * students who committed it, and, when the row is visible, the names from its error data joined
 * into one line. totalStudentCount is read during binding, so set it before the list is drawn or
 * refreshed.
 */
package com.peltanix.zdap.zyw.adapter;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.zyw.entity.CourseResultBeanOut;
import com.peltanix.zdap.zyw.entity.ErrorStuBeanOut;

import java.util.List;

public class AccountTotalAdapter extends BaseQuickAdapter<CourseResultBeanOut.QuestionDetailsBean, BaseViewHolder> {
    private int totalStudentCount;

    public int getTotalStudentCount() {
        return totalStudentCount;
    }

    public void setTotalStudentCount(int totalStudentCount) {
        this.totalStudentCount = totalStudentCount;
    }

    public AccountTotalAdapter(int layoutResId, List<CourseResultBeanOut.QuestionDetailsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseResultBeanOut.QuestionDetailsBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        ProgressBar mpb = (ProgressBar) helper.getView(R.id.mpb);
        // The bar's maximum is the class size, so the raw commit count can be used as progress
        // without scaling.
        mpb.setMax(totalStudentCount);
        mpb.setProgress(item.getCommitCount());
        // The percentage is rounded down by integer division, e.g. 7 commits of 30 students gives
        // 700 / 30 = 23%. With a total of 0 the division is skipped and tv_progress is not
        // updated.
        if (totalStudentCount != 0)
            helper.setText(R.id.tv_progress, (item.getCommitCount() * 100) / totalStudentCount + "%");
        helper.setVisible(R.id.tv_students, item.isVisible());
        if (item.isVisible()) {
            ErrorStuBeanOut errorStuBeanOut = item.getErrorStuBeanOut();
            if (errorStuBeanOut != null) {
                List<String> students = errorStuBeanOut.getStudents();
                StringBuilder studentsStr = new StringBuilder();
                // Names are joined with "、" and no trailing separator, e.g. [A, B, C] gives
                // "A、B、C". An empty list gives an empty string.
                for (int i = 0; i < students.size(); i++) {
                    if (i == 0) {
                        studentsStr.append(students.get(i));
                    } else {
                        studentsStr.append("、" + students.get(i));
                    }
                }
                helper.setText(R.id.tv_students, studentsStr.toString());
            }
        }
    }

}
