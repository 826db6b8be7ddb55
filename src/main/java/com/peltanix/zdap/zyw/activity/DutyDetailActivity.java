/*
 * Shows one job-training task that arrives as a sticky EventBus JobTrainBean, and lets the user
 * change its start and end time and whether results can be viewed. onCreate binds the views,
 * builds the shared time picker and registers with EventBus, which hands over the latest
 * JobTrainBean and fills every label through onEvent. The tv_right edit dialog opens pvTime from
 * its date rows; the picker callback writes beginTime, endingTime, beginMin, endMin, now and
 * isInvalid, and the confirm handler checks those fields and calls a presenter method chosen by
 * taskFinalStatus and by what changed. Presenter results come back through changeSuc, changeStatus
 * and changeCheckExamSuc, which refresh the labels and post a Long of 2 on EventBus. onFinsh swaps
 * in an empty layout, drops references and finishes.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.unnamed.b.atv.model.TreeNode;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.JobTaskInfo;
import com.peltanix.zdap.entity.MakePaperBeanIn;
import com.peltanix.zdap.other.DialogInt4;
import com.peltanix.zdap.other.DialogIntShixun;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.DateUtils;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.TimeUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.zyw.adapter.SelClsAdapter;
import com.peltanix.zdap.zyw.contract.DutyDetailContract;
import com.peltanix.zdap.zyw.entity.ClsPrepareBeanOut;
import com.peltanix.zdap.zyw.entity.CourseListTeacherBeanOut;
import com.peltanix.zdap.zyw.entity.GradeYearBean;
import com.peltanix.zdap.zyw.entity.JobBeanIn;
import com.peltanix.zdap.zyw.entity.JobTrainBean;
import com.peltanix.zdap.zyw.presenter.DutyAddPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View side of DutyDetailContract for DutyAddPresenter; every registered click goes through the
 * single onClick switch below.
 */
public class DutyDetailActivity extends BaseMvpActivity<DutyAddPresenter> implements DutyDetailContract.View, View.OnClickListener {

    private EditText tv_6;
    private boolean isExpand;
    private View view;
    private OptionsPickerView pvOptions;
    private TextView tv_8_copy;
    private RecyclerView recyclerView;
    private SelClsAdapter adapter;
    private TextView tv_9;
    /**
     * Task status taken from the event: 1 or 2 shows the preview button, 2 picks the ended-task
     * branch of the edit dialog, and changeStatus sets it to 1.
     */
    private int taskFinalStatus;
    private EditText et0;
    private int pageIndex = 1;
    private JobBeanIn bean1;
    private JobBeanIn bean2;
    private MakePaperBeanIn bean;
    private List<MakePaperBeanIn.ClassDetailBean> classDetail;
    private List<String> answerList;
    private List<JobBeanIn.ClassListBean> classList;
    private List<String> departList;
    private TreeNode root;
    private TimePickerView pvTime;
    private long courseId;
    List<CourseListTeacherBeanOut> data;
    private int taskType = -1;
    private int answerShowType = -1;
    private long id;
    /**
     * Held in "yyyy-MM-dd HH:mm" form from the picker, and sent to the presenter on confirm.
     */
    private String beginTime;
    private String endingTime;
    /**
     * Saved start and end strings of the task; the ended-task confirm compares beginTime and
     * endingTime against these to tell whether the user changed a time, and changeSuc resets them
     * to the newly saved values.
     */
    private String substring;
    private String substring1;
    private JobTrainBean jobTrainBean;

    ImageView iv_back;
    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_3;
    private TextView tv_4;
    private TextView tv_5;
    private TextView tv_7;
    private TextView tv_8;
    private TextView tv_right;
    private TextView tv_title;
    TextView tv_tip;

    Button btn_save;
    Button btn_preview;
    ConstraintLayout cl;
    ConstraintLayout cl_2;
    ConstraintLayout cl_3;
    ConstraintLayout cl_6;
    ConstraintLayout cl_7;
    ConstraintLayout cl_8;

    /**
     * Built as the millisecond timestamp divided by 60 and then multiplied by 1000; they are only
     * compared with each other and with now, which uses the same scaling, so their order follows
     * the order of the times.
     */
    private long beginMin;
    private long endMin;
    /**
     * Set when a pick leaves the end not after the start and cleared when a pick puts it after;
     * both confirm handlers refuse to save while it is set.
     */
    private boolean isInvalid;
    private long now;
    private long totalMin;
    private long totalMin1;

    /**
     * Binds every view and tints the header dark grey; initLsn runs last because it sets listeners
     * on the views found here.
     */
    private void initWidget() {
        recyclerView = findViewById(R.id.recyclerView);
        tv_title = findViewById(R.id.tv_title);
        tv_right = findViewById(R.id.tv_right);
        tv_right.setTextColor(Color.parseColor("#333333"));
        iv_back = findViewById(R.id.iv_back);
        iv_back.setColorFilter(Color.parseColor("#333333"));
        tv_title.setTextColor(Color.parseColor("#333333"));
        et0 = findViewById(R.id.et0);
        tv_1 = findViewById(R.id.tv_1);
        tv_2 = findViewById(R.id.tv_2);
        tv_3 = findViewById(R.id.tv_3);
        tv_4 = findViewById(R.id.tv_4);
        tv_5 = findViewById(R.id.tv_5);
        tv_6 = findViewById(R.id.tv_6);
        tv_7 = findViewById(R.id.tv_7);
        tv_8 = findViewById(R.id.tv_8);
        tv_9 = findViewById(R.id.tv_9);
        tv_8_copy = findViewById(R.id.tv_8_copy);
        btn_preview = findViewById(R.id.btn_preview);
        btn_save = findViewById(R.id.btn_save);
        cl = findViewById(R.id.cl);
        cl_2 = findViewById(R.id.cl_2);
        cl_3 = findViewById(R.id.cl_3);
        cl_6 = findViewById(R.id.cl_6);
        cl_7 = findViewById(R.id.cl_7);
        cl_8 = findViewById(R.id.cl_8);
        tv_tip = findViewById(R.id.tv_tip);
        initLsn();

    }

    /**
     * initWidget must run before initLHView, because registering with EventBus there can deliver
     * the sticky JobTrainBean at once, and onEvent writes into the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setBaseContextView());
        initWidget();
        initLHView(savedInstanceState);
        initValue(savedInstanceState);
    }

    /**
     * Every click source here is handled by this activity's onClick.
     */
    private void initLsn() {
        iv_back.setOnClickListener(this);
        tv_3.setOnClickListener(this);
        tv_4.setOnClickListener(this);
        cl_2.setOnClickListener(this);
        cl_3.setOnClickListener(this);
        cl_6.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        tv_7.setOnClickListener(this);
        btn_preview.setOnClickListener(this);
        tv_right.setOnClickListener(this);

    }

    /**
     * The picker is built before any dialog can open it. Registering last means onEvent fires only
     * after the recycler and title are set up.
     */
    protected void initLHView(Bundle savedInstanceState) {
        initTimePicker();
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("编辑");
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        EventBus.getDefault().register(this);// EventBus注册事件
        tv_title.setText("岗位实训训练");
        bean = new MakePaperBeanIn();
        bean1 = new JobBeanIn();
        this.classDetail = new ArrayList<>();
        this.classList = new ArrayList<>();
        // The empty lists are shared with the bean holders, so adding to classList or classDetail
        // also changes bean1 and bean.
        bean1.setClassList(classList);
        bean.setClassDetail(classDetail);

    }

    /**
     * Reads the saved "type" value with 0 as the default; when it is 1 the class-info row cl_6 and
     * the cl_8 row are hidden.
     */
    public void initValue(Bundle savedInstanceState) {
        int type = ShareUtils.getInt(YsxApplication.getConText(), "type", 0);
        if (type == 1) {

            cl_6.setVisibility(View.GONE);
            cl_8.setVisibility(View.GONE);
        }
    }

    /**
     * Pairs with the register call in initLHView so the bus no longer holds this activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public DutyAddPresenter createPresenter() {
        // Presenter whose calls send edits and report back through this view's callbacks.
        return new DutyAddPresenter();

    }

    //界面回显数据
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(final JobTrainBean jobTrainBean) {
        // Being sticky, the event reaches this method even if it was posted before the activity
        // existed, and ThreadMode.MAIN keeps the view updates on the UI thread. The bean is kept
        // because the click handlers read its id, names and check flag.
        this.jobTrainBean = jobTrainBean;
        String trainStartTime = jobTrainBean.getTrainStartTime();
        String trainEndTime = jobTrainBean.getTrainEndTime();
        Date date = TimeUtil.stringToDate(trainStartTime);
        Date date2 = TimeUtil.stringToDate(trainEndTime);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        beginTime = sdf.format(date);
        endingTime = sdf.format(date2);
        // Seeds the scaled start and end values, so a confirm with no new pick still compares the
        // stored end against now.
        beginMin = date.getTime() / 60 * 1000;
        endMin = date2.getTime() / 60 * 1000;
        // Drops the last three characters of each raw time; beginTime and endingTime are then
        // overwritten with these, so they start equal to substring and substring1 and only a later
        // pick makes them differ.
        substring = trainStartTime.substring(0, trainStartTime.length() - 3);
        substring1 = trainEndTime.substring(0, trainEndTime.length() - 3);
        beginTime = substring;
        endingTime = substring1;
        id = jobTrainBean.getId();
        taskFinalStatus = jobTrainBean.getTaskFinalStatus();
        // Preview is offered only for status 1 or 2; any other status hides it.
        if (taskFinalStatus == 2 || taskFinalStatus == 1) {
            btn_preview.setVisibility(View.VISIBLE);
        } else {
            btn_preview.setVisibility(View.GONE);
        }
        et0.setText(jobTrainBean.getTaskName() + "");
        //任务类型 0-作业 1-考试
        int examType = jobTrainBean.getExamType();
        String s = "";
        // An examType other than 0 or 1 leaves s empty, so tv_1 shows an empty string.
        switch (examType) {
            case 0:
                s = "作业";
                break;
            case 1:
                s = "考试";
                break;
            default:
                break;

        }
        if (jobTrainBean.isCanCheckExam()) {
            tv_8_copy.setText("可以查看");
        } else {
            tv_8_copy.setText("不可查看");
        }
        tv_1.setText(s + "");
        // The labels get the raw times as received, not the shortened forms.
        tv_3.setText(jobTrainBean.getTrainStartTime() + "");
        tv_4.setText(jobTrainBean.getTrainEndTime() + "");

        List<JobTrainBean.ClassListBean> classList1 = jobTrainBean.getClassList();
        StringBuilder sb = null;
        // Joins the class names with commas, so classes A, B and C show as "A,B,C"; a null or
        // empty list leaves tv_5 unchanged.
        if (null != classList1 && classList1.size() > 0) {
            sb = new StringBuilder(classList1.get(0).getClassName());
            for (int i = 1; i < classList1.size(); i++) {
                sb.append("," + classList1.get(i).getClassName());
            }
            tv_5.setText(sb.toString() + "");

        }
        // Duration text is worked out by DateUtils from the raw start and end strings.
        tv_6.setText(DateUtils.getTimeDifference(jobTrainBean.getTrainStartTime(), jobTrainBean.getTrainEndTime()));

        //参考答案:  0-完成后显示  1-答题中显示
        int showType = jobTrainBean.getAnswerShowType();
        String s1 = "";
        // A value other than 0 or 1 leaves tv_7 unchanged.
        switch (showType) {
            case 0:
                s1 = "完成后显示";
                tv_7.setText(s1);
                break;
            case 1:
                s1 = "答题中显示";
                tv_7.setText(s1);
                break;
        }
        tv_8.setText(jobTrainBean.getRemark() + "");
        //0-综合岗位实训 1-分岗位实训
        int trainType = jobTrainBean.getTrainType();
        String s2 = "";
        // A value other than 0 or 1 leaves tv_9 unchanged.
        switch (trainType) {
            case 0:
                s2 = "综合岗位实训";
                tv_9.setText(s2 + "");
                break;
            case 1:
                s2 = "分岗位实训";
                tv_9.setText(s2 + "");
                break;

        }


    }


    //界面回显
    @Override
    public void showClsList(List<ClsPrepareBeanOut> data) {
        // Builds the class adapter but keeps the list hidden; an empty list only shows a toast and
        // sets no adapter.
        if (data.size() > 0) {
            adapter = new SelClsAdapter(R.layout.item_ban2, data);
            recyclerView.setAdapter(adapter);
            recyclerView.setVisibility(View.GONE);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // A tap on an item's checkbox copies its checked state into that item's sel
                    // flag. The list is read through the activity's adapter field, because the
                    // parameter named adapter hides it.
                    switch (view.getId()) {
                        case R.id.tv_content:
                            CheckBox viewById = (CheckBox) view;
                            List<ClsPrepareBeanOut> data = DutyDetailActivity.this.adapter.getData();
                            data.get(position).setSel(viewById.isChecked());
                            break;
                    }
                }
            });
        } else {
            ToastUtils.showToast("当前用户没有绑定班级");
        }
    }

    //岗位实训修改
    @Override
    public void changeSuc(Boolean aBoolean) {
        // Acts only on success. When the user taps the dialog button, the new times are parsed and
        // formatted again, the scaled values are recomputed, and substring and substring1 take the
        // saved times so the next edit is compared against them.
        if (aBoolean) {
            AlertDialogUtils.getInstance().showDialog1(this, "修改成功", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Date date = TimeUtil.stringToDate(beginTime);
                    Date date2 = TimeUtil.stringToDate(endingTime);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    beginTime = sdf.format(date);
                    endingTime = sdf.format(date2);
                    beginMin = date.getTime() / 60 * 1000;
                    endMin = date2.getTime() / 60 * 1000;
                    substring = beginTime;
                    substring1 = endingTime;
                    tv_3.setText(beginTime + "");
                    tv_4.setText(endingTime + "");
                    if (jobTrainBean.isCanCheckExam()) {
                        tv_8_copy.setText("可以查看");
                    } else {
                        tv_8_copy.setText("不可查看");
                    }

                    // Posts a Long of 2 on the default bus for any subscriber that listens for it.
                    EventBus.getDefault().post((new Long(2)));
                }
            });
        }
    }

    /**
     * Runs after setTaskStatus and ignores its argument. Setting the status to 1 sends the next
     * tv_right click to the branch for tasks that have not ended.
     */
    @Override
    public void changeStatus(Boolean aBoolean) {
        tv_4.setText(endingTime + "");
        EventBus.getDefault().post((new Long(2)));
        taskFinalStatus = 1;
    }

    //是否可以查看
    @Override
    public void changeCheckExamSuc(Boolean aBoolean) {
        // Runs after the check-exam toggle; on success it refreshes the time labels and the view
        // label from jobTrainBean, whose flag the confirm handler set before the request.
        if (aBoolean) {
            AlertDialogUtils.getInstance().showDialog1(this, "修改成功", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tv_3.setText(beginTime + "");
                    tv_4.setText(endingTime + "");
                    if (jobTrainBean.isCanCheckExam()) {
                        tv_8_copy.setText("可以查看");
                    } else {
                        tv_8_copy.setText("不可查看");
                    }

                    EventBus.getDefault().post((new Long(2)));

                }
            });
        }
    }

    /**
     * One picker serves both date rows. Year through minute are shown, with no seconds, and its
     * callback tells start from end by the id of the view passed to show.
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date1 = new Date();
                // "now" is taken here when a time is picked, and again by the ended-task confirm
                // handler. Elsewhere a confirm with no pick compares endMin against whatever "now"
                // was set before, which is 0 if no pick has happened.
                now = date1.getTime() / 60 * 1000;
                long date2 = date.getTime();
                // A view with any other id stores no time, but the validity check below still runs
                // on the current values.
                if (v.getId() == R.id.et_1) {
                    TextView et1 = (TextView) v;
                    beginTime = format.format(date);
                    et1.setText(Html.fromHtml("开始时间：<font color='#333333'>" + beginTime + "</font>"));
                    beginMin = date2 / 60 * 1000;

                } else if (v.getId() == R.id.et_2) {
                    TextView et2 = (TextView) v;
                    endingTime = format.format(date);
                    et2.setText(Html.fromHtml("结束时间：<font color='#333333'>" + endingTime + "</font>"));

                    endMin = date2 / 60 * 1000;
                }
                // Example: start stored as 100 and a pick gives end 90, so l is -10, the toast
                // shows and isInvalid becomes true. When endMin is still 0, only the toast shows.
                long l = endMin - beginMin;
                if (l > 0) {
                    isInvalid = false;
                    // Divides the scaled difference by 1000 twice.
                    totalMin1 = l / 1000 / 1000;
                } else {
                    if (endMin != 0) {
                        isInvalid = true;
                    }
                    ToastUtils.showToast("结束时间不得小于开始时间");


                }

            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .build();
        // Moves the picker's dialog to the bottom at full width, with a slide animation and a
        // light dim.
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
                dialogWindow.setDimAmount(0.1f);//设置提示框背景透明度
            }
        }
    }


    @Override
    public void onClick(View v) {
        // departList is replaced on every click. The intent to TaskTrainListActivity is made up
        // front for the two buttons, and the cl_6 case swaps in its own intent.
        departList = new ArrayList<>();
        Intent intent = new Intent(this, TaskTrainListActivity.class);
        switch (v.getId()) {
            case R.id.btn_preview:
                // Reads jobTrainBean, so these buttons assume onEvent has already run.
                intent.putExtra("taskId", jobTrainBean.getId() + "");
                intent.putExtra("getTaskFinalStatus", jobTrainBean.getTaskFinalStatus());
                intent.putExtra("taskType", jobTrainBean.getTrainType());
                intent.putExtra("TaskName", jobTrainBean.getTaskName());
                intent.putExtra("AnswerShowType", jobTrainBean.getAnswerShowType());
                startActivity(intent);
                break;
            case R.id.btn_save:
                // Same extras as preview, plus the isTeacherTask flag set to true.
                intent.putExtra("isTeacherTask", true);
                intent.putExtra("taskId", jobTrainBean.getId() + "");
                intent.putExtra("getTaskFinalStatus", jobTrainBean.getTaskFinalStatus());
                intent.putExtra("taskType", jobTrainBean.getTrainType());
                intent.putExtra("TaskName", jobTrainBean.getTaskName());
                intent.putExtra("AnswerShowType", jobTrainBean.getAnswerShowType());
                startActivity(intent);
                break;
            case R.id.cl_6:
                // Opens the class detail screen with the task id and its current status.
                intent = new Intent(this, DutyClsInfActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("taskFinalStatus", taskFinalStatus);
                intent.putExtra("isCls", true);
                startActivity(intent);
                break;
            case R.id.iv_back:
                // Leaves through the same cleanup path as the system back key.
                onFinsh();
                break;
            case R.id.tv_right:
                // Status 2 opens the dialog in its ended-task form, where the start cannot be
                // changed and the confirm logic differs; any other status allows a full update.
                if (taskFinalStatus == 2) {
                    // The dialog is given the saved start and end strings and the current view
                    // flag as its starting values.
                    AlertDialogUtils.getInstance().showTwoBtnDialogCopy(DutyDetailActivity.this, "确认", "取消", substring, substring1, jobTrainBean.isCanCheckExam(), new DialogIntShixun() {
                        @Override
                        public void onRightClick(boolean isChecked) {
                            //这里的看不看成绩状态指改变之前的
                            now = new Date().getTime() / 60 * 1000;
                            // A start or end pick that left the range reversed blocks saving until
                            // a valid pick clears the flag.
                            if (isInvalid) {
                                ToastUtils.showToast("结束时间不得小于开始时间");
                                return;
                            }
                            // If either time differs from the saved one, the end must be later
                            // than now and setTaskStatus sends the end time and the flag. With
                            // both times unchanged, a changed flag is sent on its own through the
                            // check-exam call; with nothing changed, the end is still checked
                            // against now and setTaskStatus is called again.
                            if (!beginTime.equals(substring) || !endingTime.equals(substring1)) {
                                if (endMin - now < 0) {
                                    ToastUtils.showToast("结束时间不得小于当前时间");
                                    return;
                                }
                                JobBeanIn jobBeanIn = new JobBeanIn();
                                jobBeanIn.setId(jobTrainBean.getId());
                                jobBeanIn.setTrainStartTime(beginTime);
                                jobBeanIn.setTrainEndTime(endingTime);
                                // Updating the local bean before the request is what lets the
                                // success callbacks show the new view label.
                                jobTrainBean.setCanCheckExam(isChecked);
                                presenter.setTaskStatus(jobTrainBean.getId(), endingTime, isChecked);
                                AlertDialogUtils.getInstance().dismissDialog();
                            } else {
                                if (isChecked != jobTrainBean.isCanCheckExam()) {
                                    JobTaskInfo jobTaskInfo = new JobTaskInfo();
                                    jobTaskInfo.setTaskId(jobTrainBean.getId());
                                    jobTrainBean.setCanCheckExam(isChecked);
                                    jobTaskInfo.setIsCanCheckExam(isChecked);
                                    presenter.OpenOrCloseJobTrainingTaskCheckExam(jobTaskInfo);
                                    AlertDialogUtils.getInstance().dismissDialog();
                                    Log.i("hello", " 课程任务调用 CourseTaskCheckExam");
                                } else {
                                    // Unlike the changed-time case, this rejection also closes the
                                    // dialog.
                                    if (endMin - now < 0) {
                                        ToastUtils.showToast("结束时间不得小于当前时间");
                                        AlertDialogUtils.getInstance().dismissDialog();
                                        return;
                                    }
                                    JobBeanIn jobBeanIn = new JobBeanIn();
                                    jobBeanIn.setId(jobTrainBean.getId());
                                    jobBeanIn.setTrainStartTime(beginTime);
                                    jobBeanIn.setTrainEndTime(endingTime);
                                    jobTrainBean.setCanCheckExam(isChecked);
                                    presenter.setTaskStatus(jobTrainBean.getId(), endingTime, isChecked);
                                    AlertDialogUtils.getInstance().dismissDialog();
                                }
                            }

                        }

                        @Override
                        public void onLeftClick() {

                        }
                    }, new DialogInt4() {

                        @Override
                        public void onTopClick(View v, String s) {
                            // In the ended-task form the start row only warns; status 1 would take
                            // the row's string directly, without the picker.
                            if (taskFinalStatus == 2) {
                                ToastUtils.showToast("已结束任务不能修改开始时间");
                            } else if (taskFinalStatus == 1) {
                                beginTime = s;
                            }
                        }

                        @Override
                        public void onBotClick(View v, String s) {
                            // Opens the picker on the current end time, or on the row's own string
                            // when no end time is held yet.
                            TextView et0 = (TextView) v;
                            Date date;
                            if (StringUtil.isEmpty(endingTime)) {
                                date = TimeUtil.stringToDate(s);
                            } else {
                                date = TimeUtil.stringToDate(endingTime);
                            }
                            Calendar sC = Calendar.getInstance();//获取当前日历类
                            sC.setTime(date);
                            pvTime.setDate(sC);
                            pvTime.show(v);
                        }
                    });

                } else {
                    // For a task that has not ended, a confirm sends the start, end and view flag
                    // together in one update call, after the same reversed-range check and a check
                    // that the end is later than now.
                    AlertDialogUtils.getInstance().showTwoBtnDialogCopy(DutyDetailActivity.this, "确认", "取消", substring, substring1, jobTrainBean.isCanCheckExam(), new DialogIntShixun() {
                        @Override
                        public void onRightClick(boolean isChecked) {
                            if (isInvalid) {
                                ToastUtils.showToast("结束时间不得小于开始时间");
                                return;
                            }
                            if (endMin - now < 0) {
                                ToastUtils.showToast("结束时间不得小于当前时间");
                                return;
                            }

                            JobBeanIn jobBeanIn = new JobBeanIn();
                            jobBeanIn.setId(jobTrainBean.getId());
                            jobBeanIn.setTrainStartTime(beginTime);
                            jobBeanIn.setTrainEndTime(endingTime);
                            jobTrainBean.setCanCheckExam(isChecked);
                            jobBeanIn.setCanCheckExam(isChecked);
                            presenter.PublishOrUpdateJobTraingingTask(jobBeanIn);
                            AlertDialogUtils.getInstance().dismissDialog();
                        }

                        @Override
                        public void onLeftClick() {

                        }
                    }, new DialogInt4() {

                        // Opens the picker on the current start time, or on the row's own string
                        // when beginTime is empty.
                        @Override
                        public void onTopClick(View v, String s) {
                            TextView et0 = (TextView) v;
                            Date date;
                            if (StringUtil.isEmpty(beginTime)) {
                                date = TimeUtil.stringToDate(s);
                            } else {
                                date = TimeUtil.stringToDate(beginTime);
                            }
                            Calendar sC = Calendar.getInstance();//获取当前日历类
                            sC.setTime(date);
                            pvTime.setDate(sC);
                            pvTime.show(v);
                        }

                        @Override
                        public void onBotClick(View v, String s) {
                            // Same as the start row, but for the end time.
                            TextView et0 = (TextView) v;
                            Date date;
                            if (StringUtil.isEmpty(endingTime)) {
                                date = TimeUtil.stringToDate(s);
                            } else {
                                date = TimeUtil.stringToDate(endingTime);
                            }
                            Calendar sC = Calendar.getInstance();//获取当前日历类
                            sC.setTime(date);
                            pvTime.setDate(sC);
                            pvTime.show(v);
                        }
                    });
                }
                break;
        }

    }


    /**
     * Routes the back key through onFinsh instead of the default finish.
     */
    @Override
    public void onBackPressed() {
        onFinsh();
    }

    /**
     * Swaps in an empty layout, drops view and data references and empties the lists and adapter,
     * then finishes. After this the view fields are null, so the callbacks above rely on not being
     * reached later.
     */
    private void onFinsh() {
        setContentView(R.layout.emptity_activity);
        tv_1 = null;
        tv_2 = null;
        tv_3 = null;
        tv_4 = null;
        tv_5 = null;
        tv_6 = null;
        tv_7 = null;
        tv_8 = null;
        tv_right = null;
        iv_back = null;
        cl = null;
        iv_back = null;
        cl_7 = null;
        cl_2 = null;
        cl_3 = null;
        cl = null;
        cl_6 = null;
        cl_8 = null;
        pvTime = null;
        bean = null;
        if (classDetail != null) {
            classDetail.clear();
        }
        if (classList != null) {
            classList.clear();
        }
        classDetail = null;

        classList = null;
        bean = null;
        et0 = null;
        if (adapter != null) {
            // Gives the adapter no data before its reference is dropped.
            adapter.setNewData(null);
        }
        adapter = null;

        recyclerView = null;
        finish();

    }

    /**
     * Layout that onCreate inflates before binding the views.
     */
    protected int setBaseContextView() {

        return R.layout.activity_duty_add1;
    }

    /**
     * Required by the contract; this screen ignores the year list.
     */
    @Override
    public void showYear(List<GradeYearBean> body) {

    }
}
