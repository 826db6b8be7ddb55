/*
 * Binds job-training task rows in one of two modes, chosen by an integer stored under "type" and
 * read once per adapter. Value 2 shows counts and a button caption chosen from taskFinalStatus,
 * isTeacherTask and the item's exam status. Any other value shows the score and a submitted or
 * not-submitted tag. The three flags are set from outside and read on each bind, so changing them
 * needs a rebind to show. The button is registered as a child click for the host.
 */
package com.peltanix.zdap.zyw.adapter;

import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.TopicListBean;
import com.peltanix.zdap.utils.ShareUtils;

import java.util.List;

public class TaskTrainListAdapter extends BaseQuickAdapter<TopicListBean.DataBean, BaseViewHolder> {
    public TaskTrainListAdapter(int layoutResId, List<TopicListBean.DataBean> beanList) {
        super(layoutResId, beanList);
    }

    private int status = 3;
    private boolean isTeacherTask;
    private int taskFinalStatus;
    private boolean isSubmit;
    /**
     * Read once when the adapter is built, so a later change to the stored value does not affect
     * this adapter.
     */
    private final int type = ShareUtils.getInt(YsxApplication.getConText(), "type", 0);

    public boolean isTeacherTask() {
        return isTeacherTask;
    }

    public void setTeacherTask(boolean teacherTask) {
        isTeacherTask = teacherTask;
    }

    public int getTaskFinalStatus() {
        return taskFinalStatus;
    }

    public void setTaskFinalStatus(int taskFinalStatus) {
        this.taskFinalStatus = taskFinalStatus;
    }

    public boolean isSubmit() {
        return isSubmit;
    }

    public void setSubmit(boolean submit) {
        isSubmit = submit;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicListBean.DataBean item) {
        helper.setText(R.id.tv_company, item.getJobTrainingName());
        Button btn_save = helper.getView(R.id.btn_save);
        if (type == 2) {
            helper.getView(R.id.task_trainlist_num).setVisibility(View.VISIBLE);
            helper.getView(R.id.task_trainlist_num1).setVisibility(View.VISIBLE);
            // Non-teacher tasks show submitted over total, e.g. 12 submitted of 30 students reads
            // "12/30"; teacher tasks blank both count views instead.
            if (!isTeacherTask) {
                helper.setText(R.id.task_trainlist_num, item.getSubmittedCount() + "/" + item.getStudentCount());
            } else {
                helper.setText(R.id.task_trainlist_num1, "");
                helper.setText(R.id.task_trainlist_num, "");

            }
            helper.setVisible(R.id.iv_tag,false);
            // Final status 0, or any status on a teacher task, gives the entry caption. Otherwise
            // status 1 gives the statistics caption, and status 2 picks by exam status: 0 gives
            // the hand-in caption and 1 gives statistics.
            if (taskFinalStatus == 0) {
                btn_save.setText("进入信息化处理");
            } else {
                if (isTeacherTask) {
                    btn_save.setText("进入信息化处理");
                } else {
                    if (taskFinalStatus == 1) {
                        btn_save.setText("查看成绩统计");
                    } else if (taskFinalStatus == 2) {
                        int examStatus = item.getExamStatus();
                        // Any other exam status, or a final status other than 0, 1 or 2, leaves
                        // the button text untouched, so the button keeps whatever caption it
                        // showed before.
                        switch (examStatus){
                            case 0:
                                btn_save.setText("一键交卷");
                                break;
                            case 1:
                                btn_save.setText("查看成绩统计");
                                break;
                        }
                    }
                }
            }
        } else {
            helper.getView(R.id.task_trainlist_num).setVisibility(View.GONE);
            helper.getView(R.id.task_trainlist_num1).setVisibility(View.GONE);
            // At final status 2 the score is always shown; at any other final status it shows only
            // when the student's exam status is 2.
            if (taskFinalStatus == 2) {
                helper.setVisible(R.id.tv_score, true);
            } else {
                helper.setVisible(R.id.tv_score, item.getStudentExamStatus() == 2);
            }
            // Filled even when hidden; e.g. score 8 of an exam worth 10 reads "得分: 8/10".
            helper.setText(R.id.tv_score, "得分: " + item.getScore()+"/"+item.getExamScore());

            int studentExamStatus = item.getStudentExamStatus();
            // Statuses 0 and 1 share the not-submitted tag and 2 gets the submitted one; any other
            // value keeps the image already in the view.
            switch (studentExamStatus) {
                case 0:
                case 1:
                    helper.setImageResource(R.id.iv_tag, R.drawable.ic_weijiao);
                    break;
                case 2:
                    helper.setImageResource(R.id.iv_tag, R.drawable.ic_yijiao);
                    break;
            }
        }

        helper.addOnClickListener(R.id.btn_save);

    }

}
