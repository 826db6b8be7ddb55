/*
 * Binds TaskBeanOut rows for a RecyclerView through BaseQuickAdapter. convert fills each row with
 * the name, the start and close times, a computed duration, a kind badge and a status label. A
 * score line appears only for finished rows, and only when the stored user type is not 2.
 * onBindViewHolder runs the library bind and then adds a long-press menu. The menu appears only
 * when the stored type is 2 and isUpdate is true, and it passes the chosen entry plus the row's
 * adapter position to OnSelectListener. The popup builder is created from the activity field,
 * which only setActivity assigns.
 */
package com.peltanix.zdap.zyw.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.utils.DateUtils;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.zyw.entity.TaskBeanOut;

import java.util.List;

public class TeacherMyCourseAdapter22 extends BaseQuickAdapter<TaskBeanOut, BaseViewHolder> {
    /**
     * When true, convert sets the tv_5 badge to GONE instead of filling its text, background and
     * color.
     */
    private boolean hide;
    /**
     * Receives the long-press menu choice; while it is null, choices are ignored.
     */
    private OnSelectListener onSelectListener;
    /**
     * Defaults to true. When false, a long press is still consumed but no menu is shown.
     */
    private boolean isUpdate =true;

    /**
     * Leaves isUpdate at its default of true, so rows keep their edit menus.
     */
    public TeacherMyCourseAdapter22(int layoutResId, @Nullable List<TaskBeanOut> data) {
        super(layoutResId, data);
    }

    /**
     * Passing false for isUpdate turns off the long-press menus for every row.
     */
    public TeacherMyCourseAdapter22(int layoutResId, @Nullable List<TaskBeanOut> data ,boolean isUpdate) {
        super(layoutResId, data);
        this.isUpdate = isUpdate;
    }


    /**
     * Anchor context for the XPopup builder made in each onBindViewHolder.
     */
    private Activity activity;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }


    public OnSelectListener getOnSelectListener() {
        return onSelectListener;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * tv_3 joins the two time strings with a hyphen, for example start "08:00" and close "10:00"
     * give "08:00-10:00".
     */
    @Override
    protected void convert(BaseViewHolder helper, TaskBeanOut item) {
        helper.setText(R.id.tv_1, item.getName())
                .setText(R.id.tv_3, item.getStartTime() + "-" + item.getCloseTime());

        // The user type is read from stored preferences on every bind, with a default of 0. Only 2
        // hides the score of finished rows.
        int type = ShareUtils.getInt(YsxApplication.getConText().getApplicationContext(), "type", 0);

        // The duration is computed from the same two strings that tv_3 shows.
        String timeDifference = DateUtils.getTimeDifference(item.getStartTime(), item.getCloseTime());
        helper.setText(R.id.task_time, "任务时长: " + timeDifference);

        TextView view = helper.getView(R.id.tv_5);
        if (!this.hide) {
            // A taskType other than 0 to 3 matches no case and leaves the badge's text, color and
            // background unchanged.
            switch (item.getTaskType()) {
                case 0:
                    //作业
                    view.setBackgroundResource(R.drawable.ic_bg_text3);
                    helper.setText(R.id.tv_5, "作业");

                    helper.setTextColor(R.id.tv_5, Color.parseColor("#FB686C"));
                    break;
                // Types 1 and 3 share the ic_bg_text2 background and the same blue, and differ
                // only in the label.
                case 1:
                    //任务
                    view.setBackgroundResource(R.drawable.ic_bg_text2);
                    helper.setText(R.id.tv_5, "任务");
                    helper.setTextColor(R.id.tv_5, Color.parseColor("#0688FA"));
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

        // tv_4 holds the score line. Status 0 and 1 hide it, status 2 shows it unless the type is
        // 2, and any other status changes neither tv_4 nor tv_status.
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
     * The library bind runs first, so convert has already filled the row. A fresh long-press
     * listener then replaces any listener set on an earlier bind of this holder.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);

        XPopup.Builder builder = new XPopup.Builder(activity)
                .watchView(holder.itemView);
        List<TaskBeanOut> data = getData();
        // With an empty list no listener is installed, since data.get(positions) would throw.
        if (data.size() == 0) return;

        // The row at bind time. The long-press handler looks up the current row and position when
        // pressed.
        TaskBeanOut taskBeanOut = data.get(positions);

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The type is read again at press time, so a change made after the bind takes
                // effect.
                int type = ShareUtils.getInt(YsxApplication.getConText().getApplicationContext(), "type", 0);
                if (type == 2) {
                    // The position is taken at press time, not from the bind. A press whose
                    // position falls outside the current list is consumed without showing a menu.
                    int pos = holder.getAdapterPosition();
                    if (pos < 0 || pos >= getData().size()) return true;
                    TaskBeanOut current = getData().get(pos);
                    switch (current.getExamStatus()) {
                        // Running rows offer edit and end. The entry index, its label and pos go
                        // to the listener.
                        case 1:
                            //进行中
                            if (isUpdate) {
                                if (builder != null) {
                                    builder.asAttachList(new String[]{"编辑", "结束"}, null,
                                            0, 10,
                                            new com.lxj.xpopup.interfaces.OnSelectListener() {
                                                @Override
                                                public void onSelect(int position0, String text) {
                                                    if (onSelectListener != null) {
                                                        onSelectListener.onSelect(position0, text, pos);
                                                    }
                                                }

                                            })
                                            .show();
                                }
                            }
                            break;
                        // Finished rows fall through to the not-started case, so both offer edit
                        // and delete.
                        case 2:
                            //已结束
                        case 0:
                            //未开始
                            if (isUpdate) {
                                if (builder != null) {
                                    builder.asAttachList(new String[]{"编辑", "删除"}, null,
                                            0, 10,
                                            new com.lxj.xpopup.interfaces.OnSelectListener() {
                                                @Override
                                                public void onSelect(int m, String text) {
                                                    if (onSelectListener != null) {
                                                        onSelectListener.onSelect(m, text, pos);
                                                    }
                                                }

                                            })
                                            .show();
                                }
                            }
                            break;
                    }

                }
                // Returning true consumes the long press in every case, including when no menu is
                // shown.
                return true;
            }
        });

    }

    /**
     * position and text are the chosen menu entry's index and label, and position0 is the pressed
     * row's adapter position.
     */
    public interface OnSelectListener {
        void onSelect(int position, String text, int position0);

    }

}
