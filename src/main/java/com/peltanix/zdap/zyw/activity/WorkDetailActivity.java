/*
 * Shows one task's details, score statistics and classes, and lets the user edit its start and
 * close times and whether results can be viewed. Task data comes from two sources: the
 * TaskDetailContract.View callbacks showInf and showScores, after initValue asks the presenter,
 * and a sticky TaskBeanOut EventBus event caught by onEvent. onEvent fills beanIn,
 * beginTime/endingTime and the scaled minute fields that the edit dialog reads later. Time rows in
 * that dialog open the shared pvTime picker, whose callback updates beginMin, endMin, totalMin and
 * isInvalid before the confirm handler checks them and calls the presenter. Success callbacks
 * refresh the display and post EventBus events, and leaving always goes through onFinsh.
 */
package com.peltanix.zdap.zyw.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.JobTaskInfo;
import com.peltanix.zdap.other.DialogInt4;
import com.peltanix.zdap.other.DialogIntShixun;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.DateUtils;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.TimeUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.zyw.contract.TaskDetailContract;
import com.peltanix.zdap.zyw.entity.MakePaperBeanIn1;
import com.peltanix.zdap.zyw.entity.TaskBeanOut;
import com.peltanix.zdap.zyw.entity.TaskDetailInf;
import com.peltanix.zdap.zyw.entity.TaskInfBeanOut;
import com.peltanix.zdap.zyw.presenter.TaskDetailPresenter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkDetailActivity extends BaseMvpActivity<TaskDetailPresenter> implements TaskDetailContract.View, View.OnClickListener {

    /**
     * Id of the first class in the task's class list, set by showInf or onEvent. It stays 0 when
     * that list is null or empty and is only forwarded to TaskClsInfActivity.
     */
    private long ClassId;
    /**
     * Each value is a millisecond time divided by 60 (integer division), then multiplied by 1000,
     * so a difference divided by 1,000,000 gives minutes. A 90-minute span is 5,400,000 ms: /60 =
     * 90,000, *1000 = 90,000,000, and /1,000,000 = 90 for totalMin. An endMin of 0 means no close
     * time has been set yet.
     */
    private long beginMin, endMin, totalMin;
    private long CourseId;
    private TextView et0, et1, et2, et3, et4, et5, et6,et6_copy, et7, et8, et9,et10,et20;
    private TimePickerView pvTime;
    /**
     * Class list from the last showInf call; onFinsh clears and drops it.
     */
    private List<TaskInfBeanOut.ClassDetailBean> classDetail1;
    /**
     * Current time in the same scaled unit as endMin, so endMin - now >= 0 means the close time is
     * not before now.
     */
    private long now;

    /**
     * 做卷子的实体
     */
    private MakePaperBeanIn1 bean;

    /**
     * Start and close times as "yyyy-MM-dd HH:mm" strings. They are sent in edit requests and
     * overwritten by the picker and the dialog rows.
     */
    private String beginTime, endingTime;

    /**
     * Bean from the sticky event. Its id is used by every edit request, so confirming an edit
     * needs onEvent to have run first.
     */
    TaskBeanOut beanIn;
    /**
     * Set to true once a picked end is not after the start, and it blocks confirming. Only a later
     * valid pick resets it.
     */
    private boolean isInvalid;
    /**
     * Start and close strings given to the edit dialog as its initial values. In the finished-task
     * branch they are compared with beginTime/endingTime to tell whether the times were changed.
     */
    private String substring;
    private String substring1;
    /**
     * Type of the loaded task: 0, 1 or 2 pick the label in et1, and it is forwarded to other
     * screens.
     */
    private int taskType;
    private boolean isFinish;
    Button btn_preview;
    /**
     * Last result passed to showInf. The status-2 edit dialog reads its canCheckExam, so that
     * dialog depends on showInf having run.
     */
    private TaskInfBeanOut  taskInfBeanOut;
    private long examId;
    private String name;
    /**
     * Read from the intent with a default of 0. setStatusSuc sets it to 1 and changeTaskExamSuc
     * sets it to 2, and a value of 2 selects the finished-task branch of the edit dialog.
     */
    private int status;
    ImageView iv_back;
    private TextView tv_right, tv_title;
    ConstraintLayout cl_top, cl_8, cl_9, cl_6,cl_10;
    private long taskId;
    private  int TaskType;
    Button btn_save;
    private long gradeId;

    protected int setBaseContextView() {
        return R.layout.activity_work_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setBaseContextView());
        initWedgit();
        initLHView(savedInstanceState);
        initValue(savedInstanceState);
    }

    /**
     * Binds every view field, gives the title bar dark icons and text on a white background, then
     * attaches click listeners. It must run before anything reads these fields.
     */
    private void initWedgit() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_right = (TextView) findViewById(R.id.tv_right);
        et0 = (TextView) findViewById(R.id.et0);
        et1 = (TextView) findViewById(R.id.et1);
        et2 = (TextView) findViewById(R.id.et2);
        et3 = (TextView) findViewById(R.id.et3);
        et4 = (TextView) findViewById(R.id.et4);
        et5 = (TextView) findViewById(R.id.et5);
        et6 = (TextView) findViewById(R.id.et6);
        et7 = (TextView) findViewById(R.id.et7);
        et8 = (TextView) findViewById(R.id.et8);
        et9 = (TextView) findViewById(R.id.et9);
        et6_copy = (TextView) findViewById(R.id.et6_copy);
        et10 = (TextView) findViewById(R.id.et10);
        et20 = (TextView) findViewById(R.id.et20);
        cl_top = (ConstraintLayout) findViewById(R.id.cl_top);
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_preview = (Button) findViewById(R.id.btn_preview);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        cl_8 = (ConstraintLayout) findViewById(R.id.cl_8);
        cl_9 = (ConstraintLayout) findViewById(R.id.cl_9);
        cl_10 = (ConstraintLayout) findViewById(R.id.cl_10);
        cl_6 = (ConstraintLayout) findViewById(R.id.cl_6);
        iv_back.setColorFilter(Color.parseColor("#333333"));
        tv_title.setTextColor(Color.parseColor("#333333"));
        tv_right.setTextColor(Color.parseColor("#333333"));
        cl_top.setBackgroundColor(Color.WHITE);
        initLsn();
    }

    /**
     * All five views share onClick, which switches on the view id.
     */
    private void initLsn() {
        iv_back.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        cl_6.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        btn_preview.setOnClickListener(this);
    }

    protected void initLHView(Bundle savedInstanceState) {
        // Registering on the main thread delivers any pending sticky TaskBeanOut to onEvent at
        // once, so the time fields may already be filled before initValue runs.
        EventBus.getDefault().register(this);
        initTimePicker();
        tv_title.setText("任务详情");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("编辑");
        // Missing extras default to 0 or false, so a missing taskId requests task 0.
        taskId = getIntent().getLongExtra("taskId", 0);
        gradeId = getIntent().getLongExtra("gradeId", 0);
        CourseId = getIntent().getLongExtra("CourseId", 0);
        isFinish = getIntent().getBooleanExtra("isFinish", false);
        status = getIntent().getIntExtra("status", 0);
        TaskType = getIntent().getIntExtra("TaskType", 0);
        // The score rows stay hidden until the task is finished. setStatusSuc hides them again
        // after the task is closed.
        if (!isFinish) {
            cl_8.setVisibility(View.GONE);
            cl_9.setVisibility(View.GONE);
            cl_10.setVisibility(View.GONE);
        }


    }

    public void initValue(Bundle savedInstanceState) {
        // Requests task info and grade statistics for taskId from the presenter.
        presenter.getTaskInf(taskId);
        presenter.getTaskGrade(taskId);

    }

    @Override
    public void showInf(TaskInfBeanOut rsBean) {
        // Kept so the edit dialog can read canCheckExam later.
        taskInfBeanOut = rsBean;
        examId = rsBean.getExamId();
        String name = rsBean.getName();
        et0.setText(name);
        taskType = rsBean.getTaskType();
        // Any type other than 0, 1 or 2 leaves et1's earlier text in place.
        switch (taskType) {
            case 0:
                et1.setText("作业");
                break;
            case 1:
                et1.setText("任务");
                break;
            case 2:
                et1.setText("考试");
                break;
        }

        boolean canCheckExam = rsBean.isCanCheckExam();
        if (canCheckExam) {
            et6_copy.setText("可以查看");
        } else {
            et6_copy.setText("不可查看");
        }
        et10.setText(rsBean.getTotalScore()+"分");
        classDetail1 = rsBean.getClassDetail();
        // Only the first class's id is kept, even when several classes exist.
        if (classDetail1 != null && classDetail1.size()>0){
            ClassId = classDetail1.get(0).getClassId();
        }

        // Posted sticky, so subscribers to this type that register later still receive the last
        // loaded task.
        EventBus.getDefault().postSticky(rsBean);
        et2.setText(rsBean.getCourseName());
        et3.setText(rsBean.getStartTime());
        et4.setText(rsBean.getCloseTime());

        et6.setText(rsBean.getContent());
        // Shows the duration that DateUtils derives from the start and close strings.
        et20.setText(DateUtils.getTimeDifference(rsBean.getStartTime(),rsBean.getCloseTime()));


        List<TaskInfBeanOut.ClassDetailBean> classDetail = classDetail1;
        StringBuilder append = new StringBuilder();
        // Collects every student of every class, skipping null lists. Each name gets a "、" after
        // it, including the last one, and substring(0, length) keeps the whole string. With no
        // students, et5 becomes empty.
        for (int i = 0; classDetail != null && i < classDetail.size(); i++) {
            List<TaskInfBeanOut.ClassDetailBean.StudentDetailBean> studentDetail = classDetail.get(i).getStudentDetail();
            for (int i1 = 0; studentDetail != null && i1 < studentDetail.size(); i1++) {
                append.append(studentDetail.get(i1).getName()+"、");
            }
        }
        String s=append.toString();
        et5.setText(s.substring(0,s.length()));


    }

    @Override
    public void showScores(TaskDetailInf rsBean) {
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        double avgScore = rsBean.getAvgScore();
        String format = decimalFormat.format(avgScore);
        // BigDecimal.valueOf uses the shortest decimal form of the double, so a value such as
        // 1.15, stored slightly below its decimal form, still rounds up.
        BigDecimal bigDecimal = BigDecimal.valueOf(rsBean.getAvgScore());
        BigDecimal avgScore1 = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
        et7.setText(avgScore1.toString()+"分");

        BigDecimal max = BigDecimal.valueOf(rsBean.getMaxScore());
        BigDecimal bigDecimal1 = max.setScale(1, BigDecimal.ROUND_HALF_UP);
        et8.setText(bigDecimal1.toString()+"分");
        BigDecimal min = BigDecimal.valueOf(rsBean.getMinScore());
        BigDecimal bigDecimal2 = min.setScale(1, BigDecimal.ROUND_HALF_UP);
        et9.setText(bigDecimal2.toString()+"分");

    }

    @Override
    public void pubSuc(Boolean aBoolean) {
        AlertDialogUtils.getInstance().showDialog1(this, "修改成功", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-parses the times that were sent and recomputes the scaled minutes with the
                // same formula as onEvent. It copies the times into substring/substring1 so the
                // next edit dialog opens with the new values.
                Date date = TimeUtil.stringToDate(beginTime);
                Date date1 = TimeUtil.stringToDate(endingTime);
                SimpleDateFormat format1 = new SimpleDateFormat
                        ("yyyy-MM-dd HH:mm");
                beginTime = format1.format(date);
                endingTime = format1.format(date1);
                beginMin = date.getTime() / 60 * 1000L;
                endMin = date1.getTime() / 60 * 1000L;
                totalMin = (endMin - beginMin) / 1000000;
                substring = beginTime;
                substring1 = endingTime;
                et3.setText(beginTime);
                et4.setText(endingTime);
                // Posts Integer 1 on EventBus for subscribers of that type to react to the change.
                EventBus.getDefault().post(new Integer(1));
            }
        });
    }

    @Override
    public void setStatusSuc(Boolean aBoolean) {
        if (aBoolean) {
            AlertDialogUtils.getInstance().showDialog1(this, "修改成功", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    status = 1;
                    et4.setText(endingTime);
                    cl_8.setVisibility(View.GONE);
                    cl_9.setVisibility(View.GONE);
                    cl_10.setVisibility(View.GONE);
                    EventBus.getDefault().post(new Long(1));
                    presenter.getTaskInf(taskId);



                }
            });
        }
    }

    @Override
    public void changeTaskExamSuc(Boolean aBoolean) {
        if (aBoolean){
            AlertDialogUtils.getInstance().showDialog1(this, "修改成功", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    status = 2;
                    presenter.getTaskInf(taskId);
                    EventBus.getDefault().post(new Long(1));
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)   //订阅接收
    public void onEvent(TaskBeanOut mOrderListBean) {
        beanIn = mOrderListBean;
        String startTime = mOrderListBean.getStartTime();
        String closeTime = mOrderListBean.getCloseTime();
        Date date = TimeUtil.stringToDate(startTime);
        Date date1 = TimeUtil.stringToDate(closeTime);
        SimpleDateFormat format1 = new SimpleDateFormat
                ("yyyy-MM-dd HH:mm");
        beginTime = format1.format(date);
        endingTime = format1.format(date1);
        beginMin = date.getTime() / 60 * 1000L;
        endMin = date1.getTime() / 60 * 1000L;
        totalMin = (endMin - beginMin) / 1000000;
        // Drops the last three characters of each time string. A string shorter than three
        // characters makes substring throw.
        substring = startTime.substring(0, startTime.length() - 3);
        substring1 = closeTime.substring(0, closeTime.length() - 3);
        examId = mOrderListBean.getExamId();
        name = mOrderListBean.getName();
        et0.setText(name);
        taskType = mOrderListBean.getTaskType();
        switch (taskType) {
            case 0:
                et1.setText("作业");
                break;
            case 1:
                et1.setText("任务");
                break;
            case 2:
                et1.setText("考试");
                break;
        }
        et2.setText(mOrderListBean.getCourseName());
        et3.setText(mOrderListBean.getStartTime());
        et4.setText(mOrderListBean.getCloseTime());

        et6.setText(mOrderListBean.getContent());
        List<TaskBeanOut.ClassDetailBean> classDetail = mOrderListBean.getClassDetail();
        // Joins class names with "、" and no trailing separator, unlike the student list in
        // showInf. When there are no classes, ClassId and et5 are left unchanged.
        if (classDetail!=null && classDetail.size()>0){
            ClassId = classDetail.get(0).getClassId();

            StringBuilder append = new StringBuilder(classDetail.get(0).getClassName());
            for (int i = 1; i < classDetail.size(); i++) {
                append.append("、" + classDetail.get(i).getClassName());
            }
            et5.setText(append.toString());
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initLHView, so EventBus stops holding and calling this
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public TaskDetailPresenter createPresenter() {
        return new TaskDetailPresenter();
    }

    public void showAlipay(String code) {
    }

    private void initTimePicker() {
        // One picker serves both time rows. The view passed to show(view) comes back as v, and its
        // id decides whether the start or the end is updated.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat format1 = new SimpleDateFormat
                        ("yyyy-MM-dd HH:mm");
                Date date1 = new Date();
                // Refreshes now on every pick, so the later close-time check uses the time of the
                // last pick.
                now = date1.getTime() / 60 * 1000L;
                long time = date.getTime();
                // Views with other ids update neither time, but the start-versus-end check below
                // still runs.
                if (v.getId() == R.id.et_1) {
                    TextView tv = (TextView) v;
                    beginTime = format1.format(date);
                    tv.setText(Html.fromHtml("开始时间：" + "<font color='#333333'>" + beginTime + "</font>"));
                    beginMin = time / 60 * 1000L;

                } else if (v.getId() == R.id.et_2) {
                    TextView tv = (TextView) v;
                    endingTime = format1.format(date);
                    tv.setText(Html.fromHtml("结束时间：" + "<font color='#333333'>" + endingTime + "</font>"));
                    endMin = time / 60 * 1000L;

                }
                // The span must be positive. If start is 10:00 and end is 09:30, l is negative,
                // isInvalid becomes true and a toast appears. If endMin is still 0, only the toast
                // appears and isInvalid keeps its value.
                long l = endMin - beginMin;
                if (l > 0) {

                    isInvalid = false;
                    totalMin = l / 1000000;
                } else {


                    if (endMin != 0) {
                        isInvalid = true;
                    }

                    ToastUtils.showToast("结束时间不得小于开始时间");

                }

            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .build();

        // Makes the picker dialog full width at the bottom of the screen, with a slide animation
        // and a light dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_6:
                // Opens the class view with isCls set to true. btn_save opens the same screen
                // without it.
                Intent intentClss = new Intent(this, TaskClsInfActivity.class);
                intentClss.putExtra("isCls", true);
                intentClss.putExtra("taskType", taskType);
                intentClss.putExtra("ClassId", ClassId);
                intentClss.putExtra("TaskId", taskId);
                intentClss.putExtra("CourseId", CourseId);
                intentClss.putExtra("examId", examId);
                intentClss.putExtra("gradeId", gradeId);
                intentClss.putExtra("status", status);
                intentClss.putExtra("name", name);
                startActivity(intentClss);
                break;
            case R.id.tv_right:
                // now is taken when the edit dialog opens (and again when a time is picked), so
                // the end-time checks below never compare with 0.
                now = new Date().getTime() / 60 * 1000L;
                // Finished-task branch: only the close time can be changed, and the check-exam
                // toggle starts from taskInfBeanOut.
                if (status == 2) {
                    AlertDialogUtils.getInstance().showTwoBtnDialogCopy(this, "确认", "取消", substring, substring1, taskInfBeanOut.isCanCheckExam(), new DialogIntShixun() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick(boolean isSelected) {
                            if (isInvalid) {
                                ToastUtils.showToast("结束时间不得小于开始时间");
                            } else {

                                // When both times are unchanged, b != canCheckExam holds only when
                                // isSelected equals the current setting. For example, with
                                // canCheckExam true and isSelected false, b is true, so the else
                                // branch only toggles viewing and returns. When the toggle is
                                // unchanged, the code goes on to setTaskStatu if the close time is
                                // not in the past.
                                if (beginTime.equals(substring) && endingTime.equals(substring1)) {
                                    boolean b = !isSelected;
                                    boolean canCheckExam = taskInfBeanOut.isCanCheckExam();
                                    if (b != canCheckExam) {
                                        if (endMin - now >= 0) {
                                        } else {
                                            ToastUtils.showToast("结束时间不得小于当前时间");
                                            AlertDialogUtils.getInstance().dismissDialog();
                                            return;

                                        }
                                    } else {
                                        JobTaskInfo jobTaskInfo = new JobTaskInfo();
                                        jobTaskInfo.setTaskId(beanIn.getId());
                                        jobTaskInfo.setIsCanCheckExam(isSelected);
                                        presenter.OpenOrCloseCourseTaskCheckExam(jobTaskInfo);
                                        AlertDialogUtils.getInstance().dismissDialog();
                                        Log.i("hello"," 课程任务调用 CourseTaskCheckExam");
                                        return;
                                    }

                                } else {
                                    // When the times were edited, the new close time must not lie
                                    // before now.
                                    if (endMin - now >= 0) {
                                    } else {
                                        ToastUtils.showToast("结束时间不得小于当前时间");
                                        return;

                                    }
                                }

                                // Reached when the times changed, or when only the toggle matches
                                // the current setting, and in both cases only if the close time is
                                // not before now.
                                presenter.setTaskStatu(beanIn.getId(), endingTime, isSelected);
                                AlertDialogUtils.getInstance().dismissDialog();
                            }
                        }
                    }, new DialogInt4() {
                        @Override
                        public void onTopClick(View view, String str) {
                            // Stores the chosen string but only shows a toast; no picker opens for
                            // the start time here.
                            beginTime = str;
                            ToastUtils.showToast("已结束任务不能修改开始时间");
                        }

                        @Override
                        public void onBotClick(View view, String str) {
                            // endingTime is set to str first, so the picker always opens at str.
                            endingTime = str;
                            TextView tv = (TextView) view;
                            Date date = StringUtil.isEmpty(endingTime) ? TimeUtil.stringToDate(str) : TimeUtil.stringToDate(endingTime);
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            pvTime.setDate(calendar);
                            pvTime.show(view);
                        }
                    });
                } else {
                    // Non-finished branch: both times can be edited, and the toggle starts from
                    // beanIn's canCheckExam.
                    AlertDialogUtils.getInstance().showTwoBtnDialogCopy(this, "确认", "取消", substring, substring1,beanIn.isCanCheckExam(), new DialogIntShixun() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick(boolean isSelected) {
                            if (isInvalid) {
                                ToastUtils.showToast("结束时间不得小于开始时间");
                            } else {
                                // now was set when the dialog opened or a time was last
                                // picked.
                                if (endMin - now >= 0) {
                                } else {
                                    ToastUtils.showToast("结束时间不得小于当前时间");
                                    return;

                                }
                                // totalMin comes from the last valid pick, or from onEvent/pubSuc
                                // when no time was picked. The class list is sent empty.
                                bean = new MakePaperBeanIn1();
                                bean.setId(beanIn.getId());
                                bean.setTaskType(beanIn.getTaskType());
                                bean.setTotalMinutes(totalMin);
                                bean.setName(beanIn.getName());
                                bean.setStartTime(beginTime);
                                bean.setCloseTime(endingTime);
                                bean.setCanCheckExam(isSelected);
                                bean.setClassDetail(new ArrayList<>());
                                presenter.editTask(bean);
                                AlertDialogUtils.getInstance().dismissDialog();
                            }
                        }
                    }, new DialogInt4() {
                        @Override
                        public void onTopClick(View view, String str) {
                            TextView tv = (TextView) view;
                            // The picker opens at the current beginTime, or at the row's string
                            // when beginTime is empty.
                            Date date = StringUtil.isEmpty(beginTime) ? TimeUtil.stringToDate(str) : TimeUtil.stringToDate(beginTime);
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            pvTime.setDate(calendar);
                            pvTime.show(view);
                        }

                        @Override
                        public void onBotClick(View view, String str) {
                            TextView tv = (TextView) view;
                            // Same as the start row, but for endingTime.
                            Date date = StringUtil.isEmpty(endingTime) ? TimeUtil.stringToDate(str) : TimeUtil.stringToDate(endingTime);
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            pvTime.setDate(calendar);
                            pvTime.show(view);
                        }
                    });
                }

                break;

            case R.id.btn_preview:

                // Opens the exam preview for examId in mode 2, with the task name as the subtitle.
                Intent intent = new Intent(this, ExamCourseSecActivityCopy.class);
                intent.putExtra("isTeacherTask", true);
                intent.putExtra("CourseId", CourseId);
                intent.putExtra("Mode", 2);
                intent.putExtra("invisible", false);
                intent.putExtra("examId", examId);
                intent.putExtra("gradeId", gradeId);
                intent.putExtra("subtitle", name);
                startActivity(intent);
                break;

            case R.id.iv_back:
                // Both the back icon and the system back button leave through onFinsh.
                onFinsh();

                break;

            case R.id.btn_save:
                // Opens TaskClsInfActivity with the same task, class and exam ids as cl_6, but
                // without isCls.
                Intent intentLook = new Intent(this, TaskClsInfActivity.class);
                intentLook.putExtra("name", name);
                intentLook.putExtra("status", status);
                intentLook.putExtra("taskType", taskType);
                intentLook.putExtra("ClassId", ClassId);
                intentLook.putExtra("TaskId", taskId);
                intentLook.putExtra("CourseId", CourseId);
                intentLook.putExtra("examId", examId);
                intentLook.putExtra("gradeId", gradeId);
                startActivity(intentLook);
                break;
        }

    }

    @Override
    public void onBackPressed() {
        onFinsh();
    }

    /**
     * Swaps in an empty layout, drops the view, picker and bean references, clears the class list,
     * then finishes the activity.
     */
    private void onFinsh() {
        setContentView(R.layout.emptity_activity);
        et0 = null;
        et1 = null;
        et2 = null;
        et3 = null;
        et4 = null;
        et5 = null;
        et6 = null;
        et7 = null;
        et8 = null;
        et9 = null;
        et10 = null;
        btn_preview = null;
        iv_back = null;
        tv_right = null;
        cl_top = null;
        cl_8 = null;
        cl_9 = null;
        cl_6 = null;
        cl_10 = null;
        pvTime = null;
        bean = null;
        if (classDetail1 != null) {
            classDetail1.clear();
        }
        classDetail1 = null;
        finish();
    }

}
