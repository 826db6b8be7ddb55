/*
 * Read-only list of TaskBeanOut rows with no long-press menu or listener. Each bind shows the name
 * and the start time only, hides the duration view, and fills a kind badge unless hide is set. It
 * then sets the status label, adding a score line for finished rows.
 */
package com.peltanix.zdap.zyw.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.zyw.entity.TaskBeanOut;

import java.util.List;

public class TeacherMyCourseAdapter33 extends BaseQuickAdapter<TaskBeanOut, BaseViewHolder> {
    /**
     * When true, the tv_5 badge is set to GONE instead of being filled.
     */
    private boolean hide;


    public TeacherMyCourseAdapter33(int layoutResId, @Nullable List<TaskBeanOut> data ) {
        super(layoutResId, data);
    }




    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }


    @Override
    protected void convert(BaseViewHolder helper, TaskBeanOut item) {
        // The label is followed directly by the raw start time, for example "开始时间:08:00".
        helper.setText(R.id.tv_1, item.getName())
                .setText(R.id.tv_3, "开始时间:" + item.getStartTime());

        // The user type is read from stored preferences on every bind, with a default of 0.
        int type = ShareUtils.getInt(YsxApplication.getConText().getApplicationContext(), "type", 0);

        TextView taskTime = helper.getView(R.id.task_time);
        // This is set on every bind, so rows in this list never show a duration.
        taskTime.setVisibility(View.GONE);

        TextView view = helper.getView(R.id.tv_5);
        if (!this.hide) {
            // Only 0, 2 and 3 are matched. Any other value, including 1, leaves the badge's text,
            // color and background as they were.
            switch (item.getTaskType()) {
                case 0:
                    //作业
                    view.setBackgroundResource(R.drawable.ic_bg_text3);
                    helper.setText(R.id.tv_5, "作业");

                    helper.setTextColor(R.id.tv_5, Color.parseColor("#FB686C"));
                    break;
                case 2:
                    //考试
                    view.setBackgroundResource(R.drawable.ic_bg_text1);
                    helper.setText(R.id.tv_5, "考试");
                    helper.setTextColor(R.id.tv_5, Color.parseColor("#FF8B0C"));
                    break;
                case 3:
                    //测验
                    view.setBackgroundResource(R.drawable.ic_bg_text2);
                    helper.setText(R.id.tv_5, "测验");
                    helper.setTextColor(R.id.tv_5, Color.parseColor("#0688FA"));
                    break;
            }
        } else {
            view.setVisibility(View.GONE);
        }

        // Rows that are not finished hide tv_4, so a recycled view does not keep an earlier
        // finished row's score line.
        switch (item.getExamStatus()) {
            case 0:
                //未开始
                helper.setVisible(R.id.tv_4, false);
                helper.setText(R.id.tv_status, "未开始");
                helper.setTextColor(R.id.tv_status, Color.parseColor("#999999"));
                break;
            case 1:
                //进行中
                helper.setVisible(R.id.tv_4, false);
                helper.setText(R.id.tv_status, "进行中");
                helper.setTextColor(R.id.tv_status, Color.parseColor("#0688FA"));

                break;
            case 2:
                //已结束
                helper.setText(R.id.tv_status, "已结束");
                helper.setTextColor(R.id.tv_status, Color.parseColor("#CCCCCC"));
                if (type == 2) {
                } else {
                    helper.setVisible(R.id.tv_4, true);
                    // Score and paper score are joined as given, for example 80 and 100 give "得分:
                    // 80分       总分: 100分".
                    helper.setText(R.id.tv_4, "得分: " + item.getScore() + "分       总分: " + item.getExamPaperScore() + "分");
                }
                break;
        }
    }


}
