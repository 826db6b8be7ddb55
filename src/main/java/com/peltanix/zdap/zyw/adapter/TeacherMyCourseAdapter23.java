/*
 * Binds JobTrainBean training rows for a RecyclerView. convert fills each row with the task name,
 * the train start and end times and their duration, a training-kind label, an exam-kind badge and
 * a final-status label. Finished rows also get a score line unless the stored user type is 2.
 * onBindViewHolder adds a long-press popup, built from the constructor's activity, for any user
 * type other than 1 while isUpdate is true. The popup's entries depend on the row's final status
 * at press time, and the choice goes to OnSelectListener together with the row's adapter position.
 */
package com.peltanix.zdap.zyw.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.utils.DateUtils;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.zyw.entity.JobTrainBean;

import java.util.List;

public class TeacherMyCourseAdapter23 extends BaseQuickAdapter<JobTrainBean, BaseViewHolder> {
    /**
     * Anchor context for the popup builder. It is set only by the constructors.
     */
    private Activity activity;

    public OnSelectListener getOnSelectListener() {
        return onSelectListener;
    }

    /**
     * Defaults to true. When false, long presses are consumed but no menu is shown.
     */
    private boolean isUpdate =true;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    private OnSelectListener onSelectListener;
    /**
     * Overwritten by each long press from stored preferences; convert reads its own local copy
     * instead.
     */
    private int type;

    /**
     * isUpdate stays true, so rows keep their edit menus.
     */
    public TeacherMyCourseAdapter23(int layoutResId, @Nullable List<JobTrainBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    /**
     * Passing false for isUpdate turns off the long-press menus for every row.
     */
    public TeacherMyCourseAdapter23(int layoutResId, @Nullable List<JobTrainBean> data, Activity activity, boolean isUpdate) {
        super(layoutResId, data);
        this.activity = activity;
        this.isUpdate = isUpdate;
    }

    @Override
    protected void convert(BaseViewHolder helper, JobTrainBean item) {

        // tv_3 joins the start and end strings with a hyphen, for example "08:00-10:00".
        helper.setText(R.id.tv_1, item.getTaskName())
                .setText(R.id.tv_3, item.getTrainStartTime() + "-" + item.getTrainEndTime());

        String timeDifference = DateUtils.getTimeDifference(item.getTrainStartTime(), item.getTrainEndTime());
        helper.setText(R.id.task_time, "任务时长: " + timeDifference);

        // The user type is read from stored preferences on every bind, with a default of 0. Only 2
        // hides the score of finished rows.
        int type = ShareUtils.getInt(YsxApplication.getConText(), "type", 0);

        // A train type other than 0 or 1 leaves tv_2 unchanged.
        switch (item.getTrainType()) {
            case 0:
                //综合岗位实训
                helper.setText(R.id.tv_2, "综合岗位实训");
                break;
            case 1:
                //分岗位实训
                helper.setText(R.id.tv_2, "分岗位实训");
                break;
        }
        TextView view = helper.getView(R.id.tv_5);
        // Exam type 0 gives the homework badge and 1 the exam badge. Any other value leaves tv_5's
        // text, color and background unchanged.
        switch (item.getExamType()) {
            case 0:
                //作业
                view.setBackgroundResource(R.drawable.ic_bg_text3);
                helper.setText(R.id.tv_5, "作业");
                helper.setTextColor(R.id.tv_5, Color.parseColor("#FB686C"));
                break;
            case 1:
                //考试
                view.setBackgroundResource(R.drawable.ic_bg_text1);
                helper.setText(R.id.tv_5, "考试");
                helper.setTextColor(R.id.tv_5, Color.parseColor("#FF8B0C"));
                break;
        }
        // Status 0 and 1 hide tv_4 and status 2 may show it. Any other status changes neither tv_4
        // nor tv_status.
        switch (item.getTaskFinalStatus()) {
            case 0:
                //未开始
                helper.setText(R.id.tv_status, "未开始");
                helper.setTextColor(R.id.tv_status, Color.parseColor("#999999"));
                helper.setVisible(R.id.tv_4, false);
                break;
            case 1:
                //进行中
                helper.setText(R.id.tv_status, "进行中");
                helper.setTextColor(R.id.tv_status, Color.parseColor("#0688FA"));
                helper.setVisible(R.id.tv_4, false);

                break;
            case 2:
                //已结束
                helper.setText(R.id.tv_status, "已结束");
                helper.setTextColor(R.id.tv_status, Color.parseColor("#CCCCCC"));
                if (type == 2) {
                    helper.setVisible(R.id.tv_4, false);
                } else {
                    helper.setVisible(R.id.tv_4, true);
                    // With a score of 80 and a paper score of 100 this reads "得分: 80分       总分:
                    // 100分".
                    helper.setText(R.id.tv_4, "得分: " + item.getScore() + "分       总分: " + item.getExamPaperScore() + "分");
                }
                break;
        }
    }

    /**
     * The library bind runs first, so the row is already filled. The long-press listener installed
     * here replaces one from an earlier bind of this holder.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        XPopup.Builder builder = new XPopup.Builder(activity)
                .watchView(holder.itemView);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The type is read at press time with a default of 0. Type 1 never gets a menu.
                type = ShareUtils.getInt(YsxApplication.getConText().getApplicationContext(), "type", 0);
                // positions is read when the row is pressed, so it follows removals made since the bind.
                final int positions = holder.getAdapterPosition();
                // RecyclerView.NO_POSITION, which is -1, means the row has left the adapter, so
                // the press is consumed without a menu.
                if (type != 1 && positions != RecyclerView.NO_POSITION) {
                    // The final status is read from the current list at press time. Status 2 and 0
                    // offer edit and delete, status 1 offers edit and end, and other values show
                    // nothing.
                    if (getData().get(positions).getTaskFinalStatus() == 2) {//已结束

                        if (isUpdate) {
                            if (builder != null) {
                                builder.asAttachList(new String[]{"编辑", "删除"}, null,
                                        0, 10,
                                        new com.lxj.xpopup.interfaces.OnSelectListener() {
                                            @Override
                                            public void onSelect(int position1, String text) {
                                                if (onSelectListener != null) {
                                                    onSelectListener.onSelect(position1, text, positions);
                                                }
                                            }

                                        })
                                        .show();
                            }
                        }
                    } else if (getData().get(positions).getTaskFinalStatus() == 1) {
                        if (isUpdate) {
                            if (builder != null) {
                                builder.asAttachList(new String[]{"编辑", "结束"}, null,
                                        0, 10,
                                        new com.lxj.xpopup.interfaces.OnSelectListener() {
                                            @Override
                                            public void onSelect(int position1, String text) {
                                                if (onSelectListener != null) {
                                                    onSelectListener.onSelect(position1, text, positions);
                                                }
                                            }

                                        })
                                        .show();
                            }
                        }
                    } else if (getData().get(positions).getTaskFinalStatus() == 0) {

                        // Not-started rows offer the same edit and delete entries as finished
                        // ones.
                        if (isUpdate) {

                            builder.asAttachList(new String[]{"编辑", "删除"}, null,
                                            0, 10,
                                            new com.lxj.xpopup.interfaces.OnSelectListener() {
                                                @Override
                                                public void onSelect(int position1, String text) {
                                                    if (onSelectListener != null) {
                                                        onSelectListener.onSelect(position1, text, positions);
                                                    }
                                                }

                                            })
                                            .show();
                        }
                    }

                }
                // The press is consumed whether or not a menu was shown.
                return true;
            }
        });

    }

    /**
     * position and text are the menu entry's index and label, and position0 is the pressed row's
     * adapter position.
     */
    public interface OnSelectListener {
        void onSelect(int position, String text, int position0);

    }


}
