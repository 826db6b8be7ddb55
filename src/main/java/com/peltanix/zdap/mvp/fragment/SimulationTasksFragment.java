/*
 * Shows a searchable, paged list of training tasks and lets the user edit a task's times and
 * exam-check flag, finish it or delete it through dialogs, acting as the view for
 * JobTrainingPresenter. initView builds the views, the adapter and one shared time picker, then
 * wires the listeners. Search, pull-to-refresh and load-more all call the presenter with the same
 * keyword, filters and page counter, and the presenter answers through showList, showListRef and
 * showMore. Selecting a task copies its times into fields that the picker callback updates and the
 * dialog confirm handlers validate before any request is sent. A stored "type" preference decides
 * whether selection is ignored and which screen a row tap opens.
 */
package com.peltanix.zdap.mvp.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.JobTaskInfo;
import com.peltanix.zdap.other.DialogInt;
import com.peltanix.zdap.other.DialogInt4;
import com.peltanix.zdap.other.DialogIntShixun;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.TimeUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.CustomFullScreenPopup;
import com.peltanix.zdap.zyw.activity.DutyAddActivity;
import com.peltanix.zdap.zyw.activity.DutyDetailActivity;
import com.peltanix.zdap.zyw.activity.TaskTrainListActivity;
import com.peltanix.zdap.zyw.activity.WorkAddActivity;
import com.peltanix.zdap.zyw.adapter.TeacherMyCourseAdapter23;
import com.peltanix.zdap.zyw.contract.JobTrainingContract;
import com.peltanix.zdap.zyw.entity.JobBeanIn;
import com.peltanix.zdap.zyw.entity.JobTrainBean;
import com.peltanix.zdap.zyw.entity.PublishBeanOut;
import com.peltanix.zdap.zyw.presenter.JobTrainingPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the contract's view callbacks, which the presenter calls with list pages and with the
 * results of finish, change and check-exam requests.
 */
public class SimulationTasksFragment extends BaseFragment<JobTrainingPresenter> implements JobTrainingContract.View {

    private ConstraintLayout emptyView;
    private RecyclerView recyclerView;
    private View view;
    private RefreshLayout mRefreshLayout;
    private TeacherMyCourseAdapter23 adapter;
    private EditText search_edit_tv;
    private TextView search_btn;

    /**
     * Message codes for mHandler: EDIT_CHANGE is sent while the search field has text,
     * EDIT_UNCHANGE when it is empty.
     */
    private final int EDIT_CHANGE = 0x05c4;
    private final int EDIT_UNCHANGE = 0x05d0;
    /**
     * Last non-empty search text, sent as the keyword with every list request.
     */
    private String searchStr = "";
    private List<JobTrainBean> dataSea = new ArrayList<>();

    /**
     * These three filters go unchanged to every list request; nothing in this class changes them
     * from -1.
     */
    private int taskType = -1;   //任务类型
    private int examType = -1;
    private int taskStatus = -1;  //任务状态

    /**
     * Page number for list requests: search and refresh reset it to 1, and load-more advances it.
     */
    private int index = 1;
    /**
     * Stored preference read once in initView; the value 1 disables onSelect and changes what a
     * row tap opens.
     */
    private int type;
    /**
     * Task picked in the last onSelect, read later by the dialog callbacks and their confirm
     * handlers.
     */
    private JobTrainBean jobTrainBean;
    /**
     * Adapter position of that task, used by finishSuc to update the row.
     */
    private int operatorItem;
    /**
     * One picker shared by all dialogs; the view passed to show decides which field a pick
     * updates.
     */
    private TimePickerView pvTime;
    private String beginTime;//yyyy-mm-dd hh：mm
    private String endingTime;
    private JobBeanIn bean;
    private long taskId;
    /**
     * Begin, end and now are kept in the same scaled unit (see onTimeSelect) and compared to
     * validate an edit.
     */
    private long beginMin;
    private long endMin;
    /**
     * True when the picked end is not after the start; every confirm handler checks it first.
     */
    private boolean isInvalid;
    private long totalMin;
    private long now;
    private String endDate;
    /**
     * Trimmed start and end shown in the dialog; the finished-task dialog's tap handlers overwrite
     * them, so they mark which time field was touched.
     */
    private String subStartTime="";
    private String subEndTime="";


    /**
     * Supplies the presenter that BaseFragment stores as presenter; every request below goes
     * through it.
     */
    @Override
    public JobTrainingPresenter createPresenter() {
        return new JobTrainingPresenter();
    }

    /**
     * initViews must run before initLsn because the listeners attach to the adapter, search views
     * and refresh layout that initViews creates. type is only assigned here.
     */
    @Override
    public View initView() {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_search_jobtrain_task2, null);
        //获取type 类型
        type = ShareUtils.getInt(YsxApplication.getConText().getApplicationContext(), "type", 0);
        initViews();
        initLsn();
        return view;
    }


    @Override
    public void initData() {
        super.initData();
    }


    /**
     * Builds the single picker reused by every dialog. Five of the six columns are enabled and the
     * last is off, matching the minute-level format used in the select handler. isDialog(true)
     * makes the picker run in its own Dialog.
     */
    private void initTimePicker() {
        //时间选择器
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Minute precision matches the format used when a task is selected, so picked and
                // loaded times read alike.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date1 = new Date();
                // now is refreshed when a time is picked and again when a task's dialog is
                // opened, so the end-versus-now checks use a current value.
                now = date1.getTime()/60*1000;
                long timeLong = date.getTime();
                // v is the view that a dialog callback passed to pvTime.show, so its id tells
                // which of the two fields the picked time belongs to; any other id updates neither
                // field but still reruns the check below.
                if (v.getId() == R.id.et_1) {
                    TextView textView = (TextView) v;
                    beginTime = format.format(date);
                    textView.setText(Html.fromHtml("开始时间：" + "<font color='#333333'>" + beginTime + "</font>"));
                    // beginMin, endMin and now share one scaling: milliseconds divided by 60, then
                    // multiplied by 1000, in integer arithmetic, so they compare directly. For
                    // example 120000 ms becomes 2000, then 2000000.
                    beginMin = timeLong/60*1000;
                } else if (v.getId() == R.id.et_2) {
                    TextView textView = (TextView) v;
                    endingTime = format.format(date);
                    textView.setText(Html.fromHtml("结束时间：" + "<font color='#333333'>" + endingTime + "</font>"));
                    endMin = timeLong/60*1000;
                }

                // The check runs after either pick, so picking only a start time compares it with
                // the end time still held from the selected task.
                long jie= endMin - beginMin;
                if (jie>0){
                    isInvalid = false;
                    // With that scaling, dividing the difference by 1000000 gives whole minutes: a
                    // two-minute gap of 120000 ms scales to 2000000 and yields 2.
                    totalMin = jie/1000000;
                }else{
                    // isInvalid is set only once an end value exists. It stays true until a later
                    // pick makes end greater than begin or another task is selected, and every
                    // confirm handler rejects on it.
                    if (endMin!=0){
                        isInvalid = true;
                    }


                    // Equal start and end also land here, because only a strictly positive
                    // difference passes.
                    ToastUtils.showToast("结束时间不得小于开始时间");
                }

            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .build();
        // The picker's container is pinned full width to the bottom of its dialog, and the window
        // slides in with a light dim.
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
                dialogWindow.setWindowAnimations(com.peltanix.zdap.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    private void initLsn() {

        adapter.setOnSelectListener(new TeacherMyCourseAdapter23.OnSelectListener() {
            @Override
            public void onSelect(int index, String taskID, int operatorLastNum) {
                // The row position is kept for finishSuc, which updates that row after a finish
                // request succeeds. With type 1 the method stops right after this line, so no
                // dialog opens.
                operatorItem = operatorLastNum;
                if (type == 1) {
                    return;
                }
                // operatorLastNum is used as the position into the adapter's current data.
                // jobTrainBean stays set for the dialog callbacks that run later.
                jobTrainBean = adapter.getData().get(operatorLastNum);

                String trainStartTime = jobTrainBean.getTrainStartTime();
                String trainEndTime = jobTrainBean.getTrainEndTime();

                // Both saved strings are parsed and reformatted to minute precision, so the picker
                // and the confirm handlers start from the task's saved times.
                Date stringToDate = TimeUtil.stringToDate(trainStartTime);
                Date dateToStr = TimeUtil.stringToDate(trainEndTime);

                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                beginTime = format.format(stringToDate);
                endingTime = format.format(dateToStr);
                beginMin = stringToDate.getTime()/60*1000;
                endMin = dateToStr.getTime()/60*1000;
                now = new Date().getTime()/60*1000;
                isInvalid = false;

                // Dropping the last three characters turns a time with seconds, such as 10:30:00,
                // into 10:30. Each string must hold at least three characters or substring throws.
                // The trimmed pair seeds the dialog and subStartTime/subEndTime.
                String substring = trainStartTime.substring(0, trainStartTime.length() - 3);
                String substring1 = trainEndTime.substring(0, trainEndTime.length() - 3);
                subStartTime = substring;
                subEndTime = substring1;
                // taskFinalStatus picks the branch: 2 means a finished task, 1 a task in progress,
                // and any other value a task not yet started. In each branch a listener index of 0
                // opens the time dialog, and any other value opens a confirm dialog.
                if (jobTrainBean.getTaskFinalStatus() == 2) {
                    //已结束任务
                    //开启或者关闭 实训任务考试权限  表示是否可以检测实训结果
                    if (index == 0) {
                        // The dialog gets the trimmed times and the task's current exam flag. Its
                        // confirm reports the flag that the user left selected.
                        AlertDialogUtils.getInstance().showTwoBtnDialogCopy(getActivity(), "确认", "取消", substring, substring1, jobTrainBean.isCanCheckExam(), new DialogIntShixun() {
                            @Override
                            public void onRightClick(boolean cannExam) {
                                if (isInvalid){
                                    ToastUtils.showToast("结束时间不得小于开始时间");
                                    return;
                                }
                                // If both sub values still equal the trimmed originals, neither
                                // time field was tapped, because the tap handlers below overwrite
                                // them. Then an unchanged exam flag with an end before now is
                                // rejected and closes the dialog. A changed flag sends only the
                                // exam-check request. An unchanged flag with an end still ahead
                                // falls through to setTaskStatus.
                                if (subStartTime.equals(substring)&&subEndTime.equals(substring1)){
                                    if (cannExam == jobTrainBean.isCanCheckExam()) {
                                        //结束时间
                                        if (endMin-now<0){
                                            ToastUtils.showToast("结束时间不得小于当前时间");
                                            AlertDialogUtils.getInstance().dismissDialog();
                                            return;
                                        }
                                    } else {
                                        JobTaskInfo jobTaskInfo1 = new JobTaskInfo();
                                        jobTaskInfo1.setTaskId(jobTrainBean.getId());
                                        jobTaskInfo1.setIsCanCheckExam(cannExam);
                                        //调用实训结束后是否可以检测实训结果接口
                                        presenter.OpenOrCloseJobTrainingTaskCheckExam(jobTaskInfo1);
                                        AlertDialogUtils.getInstance().dismissDialog();
                                        Log.i("hello"," 实训任务调用 CourseTaskCheckExam");

                                        return;
                                    }
                                }else{
                                    // Once a time field was tapped, an end time before now is
                                    // rejected and the dialog stays open for another pick.
                                    if (endMin-now<0){
                                        ToastUtils.showToast("结束时间不得小于当前时间");
                                        return;
                                    }
                                }

                                // bean, taskId and endDate hold the submitted values. The request
                                // itself passes the id, the picked end time and the exam flag to
                                // setTaskStatus.
                                bean = new JobBeanIn();
                                bean.setId(jobTrainBean.getId()); //任务ID
                                bean.setTrainStartTime(beginTime);
                                bean.setTrainEndTime(endingTime);  //结束时间
                                taskId = jobTrainBean.getId();
                                endDate = endingTime;

                                presenter.setTaskStatus(jobTrainBean.getId(), endingTime, cannExam);

                                //接口 更改结束时间
                                AlertDialogUtils.getInstance().dismissDialog();

                            }

                            @Override
                            public void onLeftClick() {

                            }
                        }, new DialogInt4() {
                            @Override
                            public void onTopClick(View v, String beginTime) {

                                // The parameter beginTime is the dialog's text and shadows the
                                // field, hence the qualified
                                // SimulationTasksFragment.this.beginTime. Recording it marks the
                                // start field as tapped; after the toast, the picker opens on the
                                // current value.
                                subStartTime = beginTime;
                                ToastUtils.showToast("已结束任务不能修改开始时间");

                                TextView textView = (TextView) v;
                                // The picker opens on the fragment's own value when one exists, so
                                // an earlier pick is shown again, and falls back to the dialog's
                                // text when it is empty.
                                Date date = StringUtil.isEmpty(SimulationTasksFragment.this.beginTime)
                                ?TimeUtil.stringToDate(beginTime):TimeUtil.stringToDate(SimulationTasksFragment.this.beginTime);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(date);
                                pvTime.setDate(calendar);
                                pvTime.show(v);

                            }

                            @Override
                            public void onBotClick(View v, String endTime) {
                                // Marks the end field as tapped for the comparison in
                                // onRightClick.
                                subEndTime = endTime;
                                TextView textView = (TextView) v;
                                Date date = StringUtil.isEmpty(endingTime)?TimeUtil.stringToDate(endTime)
                                        :TimeUtil.stringToDate(endingTime);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(date);
                                pvTime.setDate(calendar);
                                pvTime.show(v);
                            }
                        });
                    } else {

                        AlertDialogUtils.getInstance().showTwoBtnDialog3(getActivity(), "取消", "确定", "提示", "你确定要删除此任务吗？", new DialogInt() {
                            @Override
                            public void onRightClick() {
                                // Confirming sends the delete request by task id.
                                presenter.RemoveJobTraingingTask(jobTrainBean.getId());
                            }

                            @Override
                            public void onLeftClick() {

                            }
                        });
                    }
                } else if (jobTrainBean.getTaskFinalStatus() == 1) {
                    //进行中任务

                    if (index == 0) {
                        AlertDialogUtils.getInstance().showTwoBtnDialogCopy(getActivity(), "确认", "取消", substring, substring1, jobTrainBean.isCanCheckExam(), new DialogIntShixun() {
                            @Override
                            public void onRightClick(boolean canCheckExam) {
                                // For running and not-started tasks, the confirm checks only the
                                // start-before-end flag and the end against now. It then sends
                                // start, end and exam flag together through
                                // PublishOrUpdateJobTraingingTask.
                                if (isInvalid){
                                    ToastUtils.showToast("结束时间不得小于开始时间");
                                    return;
                                }

                                // A rejected confirm returns before dismissDialog, so the dialog
                                // stays up for the user to pick again.
                                if (endMin-now<0){
                                    ToastUtils.showToast("结束时间不得小于当前时间");
                                    return;
                                }

                                bean = new JobBeanIn();
                                bean.setId(jobTrainBean.getId()); //任务ID
                                bean.setTrainStartTime(beginTime); //开始时间
                                bean.setTrainEndTime(endingTime);  //结束时间
                                bean.setCanCheckExam(canCheckExam);

                                presenter.PublishOrUpdateJobTraingingTask(bean);

                                AlertDialogUtils.getInstance().dismissDialog();

                            }

                            @Override
                            public void onLeftClick() {

                            }
                        }, new DialogInt4() {
                            @Override
                            public void onTopClick(View v, String beginTime) {

                                // This is the same start lookup as for finished tasks, but it does
                                // not track which field was tapped, because this confirm never
                                // compares them.
                                TextView textView = (TextView) v;
                                Date date = StringUtil.isEmpty(SimulationTasksFragment.this.beginTime)?TimeUtil.stringToDate(beginTime):TimeUtil.stringToDate(SimulationTasksFragment.this.beginTime);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(date);
                                pvTime.setDate(calendar);
                                pvTime.show(v);
                            }

                            @Override
                            public void onBotClick(View v, String endTime) {
                                TextView textView = (TextView) v;
                                Date date = StringUtil.isEmpty(endingTime) ?TimeUtil.stringToDate(endTime):TimeUtil.stringToDate(endingTime);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(date);
                                pvTime.setDate(calendar);
                                pvTime.show(v);
                            }
                        });
                    } else {
                        //结束任务
                        AlertDialogUtils.getInstance().showTwoBtnDialog3(getActivity(), "取消", "确定", "提示", "你确定要结束此任务吗？", new DialogInt() {
                            @Override
                            public void onRightClick() {
                                // Finishing an in-progress task. On success finishSuc marks the
                                // row stored in operatorItem as finished without reloading the
                                // list.
                                presenter.FinishJobTraingingTask(jobTrainBean.getId());
                            }

                            @Override
                            public void onLeftClick() {

                            }
                        });
                    }
                } else {
                    //未开始的任务
                    if (index == 0) {
                        AlertDialogUtils.getInstance().showTwoBtnDialogCopy(getActivity(), "确认", "取消", substring, substring1, jobTrainBean.isCanCheckExam(), new DialogIntShixun() {
                            @Override
                            public void onRightClick(boolean canCheckExam) {
                                // Same two checks and the same request as the in-progress dialog.
                                if (isInvalid){
                                    ToastUtils.showToast("结束时间不得小于开始时间");
                                    return;
                                }
                                if (endMin-now<0){
                                    ToastUtils.showToast("结束时间不得小于当前时间");
                                    return;
                                }
                                bean = new JobBeanIn();
                                bean.setId(jobTrainBean.getId()); //任务ID
                                bean.setTrainStartTime(beginTime); //开始时间
                                bean.setTrainEndTime(endingTime);  //结束时间
                                bean.setCanCheckExam(canCheckExam);
                                presenter.PublishOrUpdateJobTraingingTask(bean);

                                AlertDialogUtils.getInstance().dismissDialog();
                            }

                            @Override
                            public void onLeftClick() {

                            }
                        }, new DialogInt4() {
                            @Override
                            public void onTopClick(View v, String beginTime) {

                                TextView textView = (TextView) v;
                                Date date = StringUtil.isEmpty(SimulationTasksFragment.this.beginTime)?TimeUtil.stringToDate(beginTime):TimeUtil.stringToDate(SimulationTasksFragment.this.beginTime);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(date);
                                pvTime.setDate(calendar);
                                pvTime.show(v);
                            }

                            @Override
                            public void onBotClick(View v, String endTime) {
                                TextView textView = (TextView) v;
                                Date date = StringUtil.isEmpty(endingTime) ?TimeUtil.stringToDate(endTime):TimeUtil.stringToDate(endingTime);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(date);
                                pvTime.setDate(calendar);
                                pvTime.show(v);
                            }
                        });
                    } else {
                        // A not-started task can be deleted, just as a finished one can.
                        AlertDialogUtils.getInstance().showTwoBtnDialog3(getActivity(), "取消", "确定", "提示", "你确定要删除此任务吗？", new DialogInt() {
                            @Override
                            public void onRightClick() {
                                presenter.RemoveJobTraingingTask(jobTrainBean.getId());

                            }

                            @Override
                            public void onLeftClick() {

                            }
                        });
                    }
                }
            }
        });

        search_edit_tv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled. Blank or whitespace-only text shows a
                // hint and consumes the action. Otherwise the search uses searchStr, which holds
                // the untrimmed text from the watcher.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(search_edit_tv.getText().toString().trim())) {
                        Toast.makeText(getContext(), "搜索任务名称", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    getSearchData(searchStr);
                    // Returning false leaves the action to default handling after the search
                    // request has been sent.
                    return false;
                }
                return false;
            }
        });

        search_edit_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // searchStr is updated only while text is present. Clearing the field leaves it at
                // the last non-empty text, which later refresh and load-more requests still use.
                if (s.length() > 0) {
                    searchStr = s.toString();
                    // The handler turns these messages into the button label change and, for an
                    // empty field, an emptied list.
                    mHandler.sendEmptyMessage(EDIT_CHANGE);
                } else {
                    mHandler.sendEmptyMessage(EDIT_UNCHANGE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        search_btn.setOnClickListener(view -> {
            // The button doubles as cancel, decided by its current label. With the cancel label it
            // closes the host activity; otherwise it runs a search.
            if (search_btn.getText().equals("取消")) {
                getActivity().finish();
            } else {
                getSearchData(searchStr);
            }
        });


        //上拉加载
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page counter advances before the request, so page 2 is the first load-more
                // after a search or refresh.
                index++;
                presenter.getJobTrainMore(searchStr, taskType, examType, taskStatus, index);
            }
        });
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh reloads the first page with the current keyword and filters; the result
            // arrives in showListRef.
            index = 1;
            presenter.getJobTrainRef(searchStr, taskType, examType, taskStatus, index);
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer adapter field is used because the callback parameter shadows it with
                // the raw BaseQuickAdapter type.
                List<JobTrainBean> datas = SimulationTasksFragment.this.adapter.getData();
                // With type 1, a finished task opens its list only when its exam-check flag is on,
                // and any unfinished task always opens it. Other types hand the whole bean to the
                // detail screen as a sticky event, which is posted before that activity starts so
                // it can be read there.
                if (type == 1) {
                    if (datas.get(position).getTaskFinalStatus() == 2) {
                        //结束
                        if (datas.get(position).isCanCheckExam()) {
                            Intent intent = new Intent(getActivity(), TaskTrainListActivity.class);
                            intent.putExtra("taskId", "" + datas.get(position).getId());
                            intent.putExtra("getTaskFinalStatus", datas.get(position).getTaskFinalStatus());
                            intent.putExtra("taskType", datas.get(position).getTrainType());
                            intent.putExtra("TaskName", datas.get(position).getTaskName());
                            intent.putExtra("AnswerShowType",datas.get(position).getAnswerShowType());

                            startActivity(intent);
                        } else {
                            ToastUtils.showToast("此任务已被老师限制查看");
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), TaskTrainListActivity.class);
                        intent.putExtra("taskId", "" + datas.get(position).getId());
                        intent.putExtra("getTaskFinalStatus", datas.get(position).getTaskFinalStatus());
                        intent.putExtra("taskType", datas.get(position).getTrainType());
                        intent.putExtra("TaskName", datas.get(position).getTaskName());
                        intent.putExtra("AnswerShowType",datas.get(position).getAnswerShowType());


                        startActivity(intent);

                    }
                } else {
                    EventBusUtils.postSticky(datas.get(position));
                    startActivity(new Intent(getActivity(), DutyDetailActivity.class));
                }

            }
        });
    }


    private void getSearchData(String path) {
        // A new search starts again from the first page.
        index = 1;
        presenter.getJobTrain(path, taskType, examType, taskStatus, index);
    }

    private void updateEmpityView(List<JobTrainBean> list) {
        // Null and empty lists both show the empty view with a white background; any entry hides
        // it.
        if (list != null && list.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    private void initViews() {

        search_edit_tv = view.findViewById(R.id.search_cashier_edit_tv);
        search_btn = view.findViewById(R.id.search_cashier_btn);
        recyclerView = view.findViewById(R.id.recyclerView);

        // A one-span vertical staggered grid lays the rows out as a single column.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        emptyView = view.findViewById(R.id.emptyView);
        mRefreshLayout = view.findViewById(R.id.refreshLayout2);
        // The adapter starts with no data; showList, showListRef and showMore fill it.
        adapter = new TeacherMyCourseAdapter23(R.layout.item_tea_course2, null, getActivity(), true);
        recyclerView.setAdapter(adapter);

        // The picker is built here, before initLsn registers the callbacks that call pvTime.
        initTimePicker();

        search_edit_tv.setFocusable(true);
        search_edit_tv.setFocusableInTouchMode(true);
        search_edit_tv.requestFocus();

        //打开软键盘
        Timer timer = new Timer();
        // The keyboard request runs on the Timer's thread 200 ms after focus is requested. It
        // reads getActivity, so the fragment must still be attached by then.
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(search_edit_tv, 0);
            }
        }, 200);
    }

    /**
     * The no-argument Handler constructor ties it to the looper of the thread that constructs the
     * fragment, so the text watcher's messages update the views on that thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //更新UIView
            switch (msg.what) {
                case EDIT_CHANGE:
                    search_btn.setText("搜索");
                    break;
                case EDIT_UNCHANGE:
                    search_btn.setText("取消");
                    // Clearing the field clears the shown results at once, without any request.
                    adapter.setNewData(new ArrayList<>());
                    break;

                default:
                    break;
            }

        }
    };

    @Override
    public void removeSuc(Boolean resBean) {
    }

    @Override
    public void finishSuc(Boolean resBean) {
        // This relies on operatorItem still indexing the finished task. It writes status 2 locally
        // and redraws that one row instead of reloading.
        JobTrainBean jobTrainBean = adapter.getData().get(operatorItem);
        jobTrainBean.setTaskFinalStatus(2);
        adapter.notifyItemChanged(operatorItem);
    }

    @Override
    public void changeSuc(Boolean resBean) {

        // After a change, the list reloads from page 1 once the success dialog's button is
        // pressed, so the new times and status come back from the presenter.
        AlertDialogUtils.getInstance().showDialog1(getActivity(), "修改成功", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 1;
                presenter.getJobTrainRef(searchStr, taskType, examType, taskStatus, index);
            }
        });
    }

    @Override
    public void isPublish(PublishBeanOut publishBeanOut) {
        // The checks run in order: a missing class first, then a missing course. Only when both
        // flags hold does the full-screen popup open, and its two buttons start the two add
        // screens.
        if (!publishBeanOut.isIsHasClass()) {
            ToastUtils.showToast("请先去绑定班级");
        } else if (!publishBeanOut.isIsHasCourse()) {
            ToastUtils.showToast("请先去备课");
        } else {
            CustomFullScreenPopup customFullScreenPopup = new CustomFullScreenPopup(getContext());
            new XPopup.Builder(getContext()).hasStatusBarShadow(true).//状态栏阴影
                    autoOpenSoftInput(true).asCustom(customFullScreenPopup).show();


            customFullScreenPopup.setOnBtnClickListener(new CustomFullScreenPopup.OnBtnClickListener() {
                @Override
                public void clickLeft(View v) {
                    startActivity(new Intent(getActivity(), WorkAddActivity.class));
                }

                @Override
                public void clickRight(View v) {
                    startActivity(new Intent(getActivity(), DutyAddActivity.class));
                }
            });
        }
    }

    @Override
    public void showList(List<JobTrainBean> list) {

        // Used for searches. Unlike showListRef, it also sets the adapter's own empty view and
        // does not touch the refresh layout.
        adapter.setEmptyView(getEmptyView());
        if (list == null || list.size() == 0) {
            adapter.setNewData(new ArrayList<>());
            updateEmpityView(null);
        } else {
            adapter.setNewData(list);
            updateEmpityView(list);
        }
    }

    @Override
    public void showListRef(List<JobTrainBean> list) {
        if (list == null || list.size() == 0) {
            adapter.setNewData(new ArrayList<>());
            updateEmpityView(null);
        } else {
            adapter.setNewData(list);
            updateEmpityView(list);
        }
        // Ends the pull-to-refresh animation after a 2000 ms delay.
        mRefreshLayout.finishRefresh(2000);
    }

    @Override
    public void showMore(List<JobTrainBean> list) {

        // An empty page marks the end of data, so load-more stops firing. index keeps the page
        // number that came back empty.
        if (list == null || list.size() == 0) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // Rows are appended after the existing data, keeping earlier pages in place.
            adapter.addData(list);
            mRefreshLayout.finishLoadMore(2000);
        }
    }

    @Override
    public void changeCheckExamSuc(Boolean resBean) {
        // Only a true result shows the dialog and reloads page 1; false leaves the screen as it
        // is.
        if (resBean) {
            AlertDialogUtils.getInstance().showDialog1(getActivity(), "修改成功", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    index = 1;
                    presenter.getJobTrainRef(searchStr, taskType, examType, taskStatus, index);
                }
            });
        }


    }
}
