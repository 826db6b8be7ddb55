/*
 * Shows a searchable, paged list of course tasks. Depending on a task's exam status, the user can
 * edit its times, end it, delete it or open it. Search, pull-to-refresh and load-more all call
 * TaskTeaPresenter with the shared pageIndex. Answers come back through the
 * TaskTeacherContract.View callbacks (showList, showRefresh, showMore and the *Suc methods), which
 * update TeacherMyCourseAdapter22 and the empty view. Row buttons copy the chosen task's times
 * into fields that the shared time picker then overwrites, so the dialogs, the picker and the
 * checks all read the same beginMin, endMin, isInvalid and totalMin. initViews must run before
 * initLsn, because the listeners attach to the views and adapter it creates.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.JobTaskInfo;
import com.peltanix.zdap.other.DialogInt;
import com.peltanix.zdap.other.DialogInt4;
import com.peltanix.zdap.other.DialogIntShixun;
import com.peltanix.zdap.other.OnclickListener;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.TimeUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.zyw.activity.ExamTaskActivity;
import com.peltanix.zdap.zyw.activity.ExamTaskPreActivity;
import com.peltanix.zdap.zyw.activity.WorkDetailActivity;
import com.peltanix.zdap.zyw.adapter.TeacherMyCourseAdapter22;
import com.peltanix.zdap.zyw.contract.TaskTeacherContract;
import com.peltanix.zdap.zyw.entity.MakePaperBeanIn1;
import com.peltanix.zdap.zyw.entity.TaskBeanOut;
import com.peltanix.zdap.zyw.presenter.TaskTeaPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Every request goes through the inherited presenter field, which holds the instance returned by
 * createPresenter.
 */
public class CourseTasksFragment extends BaseFragment<TaskTeaPresenter> implements TaskTeacherContract.View {
    private View view;
    private EditText search_edit_tv;
    private TextView search_btn;
    private RecyclerView recyclerView;
    private TeacherMyCourseAdapter22 adapter1;
    private RefreshLayout mRefreshLayout;
    /**
     * Message codes for mHandler. The text watcher sends EDIT_CHANGE while the box has text and
     * EDIT_UNCHANGE when it is cleared; only the fact that they differ matters.
     */
    private final int EDIT_CHANGE = 0x5c4;
    private final int EDIT_UNCHANGE = 0x5d0;
    //搜索值
    private String searchStr = "";
    /**
     * Page number sent with every list request. Search, refresh and the reload after an edit reset
     * it to 1, and each load-more raises it by one before asking.
     */
    private int pageIndex = 1;
    /**
     * Set by the picker when the chosen end is not after the chosen start. Each row action resets
     * it to false, and the edit dialogs refuse to save while it is true.
     */
    private boolean isInvalid;
    /**
     * Passed unchanged with every list request; nothing in this class assigns them again.
     */
    private int mStatus = -1;
    private int mStatus1=-2;
    private ConstraintLayout emptyView;
    /**
     * Sent as the "Mode" extra: 1 when opening ExamTaskActivity, 2 when opening
     * ExamTaskPreActivity.
     */
    private int mode = 1;
    /**
     * Task length in minutes. It is derived from endMin and beginMin, which hold milliseconds
     * divided by 60 and multiplied by 1000, so dividing their difference by 1,000,000 yields
     * minutes.
     */
    private long totalMin;
    /**
     * Start and close text of the selected task without its last three characters. The
     * finished-task dialog compares these fields with the values it opened with to tell whether a
     * time box was tapped.
     */
    private String subStartTime = "";
    private String subEndTime = "";
    /**
     * Adapter position of the row whose button was last pressed. removeSuc and closeSuc act on it,
     * so the row must still sit at that index when the presenter answers.
     */
    private int removePos;
    private MakePaperBeanIn1 bean;

    /**
     * Times scaled as millis / 60 * 1000, so endMin - now < 0 means the close time has passed. now
     * is sampled when a row button is pressed, not when the dialog is confirmed.
     */
    private long beginMin, endMin, now;
    /**
     * Strings in the picker's "yyyy-MM-dd HH:mm" form. endingTime is the close time that
     * setTaskStatu and editTask send.
     */
    private String beginTime;
    private String endingTime;
    /**
     * A single picker shared by every dialog. onTimeSelect decides whether it writes the start or
     * the end from the id of the view it was shown for.
     */
    private TimePickerView pvTime;

    @Override
    public TaskTeaPresenter createPresenter() {
        return new TaskTeaPresenter();
    }

    @Override
    public View initView() {
        // Inflated with a null root, so the layout's own root layout parameters are not applied at
        // this point.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_search_jobtrain_task1, null);
        // initViews must come first because it finds the views and creates adapter1 and pvTime,
        // which initLsn uses.
        initViews();
        initLsn();
        return view;
    }

    private void initLsn() {
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request. An empty answer therefore still leaves
                // pageIndex one higher, and showMore then marks that there is no more data.
                pageIndex++;
                presenter.getTaskMore(searchStr, mStatus, pageIndex,mStatus1);
            }
        });
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Reloads page 1 with the current search text. showRefresh replaces the list and
            // re-enables load-more.
            pageIndex = 1;
            presenter.getTaskRef(searchStr, mStatus, pageIndex,mStatus1);
        });

        search_edit_tv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank text consumes the action and shows a hint instead of searching.
                    if (TextUtils.isEmpty(search_edit_tv.getText().toString().trim())) {
                        Toast.makeText(getContext(), "搜索任务名称", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    // Searches with searchStr, which keeps the untrimmed text last typed, from
                    // page 1.
                    getSearchData(searchStr);
                }
                // After a search, returning false lets the editor go on with its default handling
                // of the action.
                return false;
            }
        });

        //EditText监听
        search_edit_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box resets searchStr, switches the button to cancel and empties
                // the list through the handler.
                if(s.length()>0){
                    searchStr = s.toString();
                    mHandler.sendEmptyMessage(EDIT_CHANGE);
                }else{
                    searchStr = "";
                    mHandler.sendEmptyMessage(EDIT_UNCHANGE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });

        search_btn.setOnClickListener(v -> {
            // The button reads 取消 only after the box was cleared (see mHandler). In that state it
            // closes the activity instead of searching.
            if (search_btn.getText().equals("取消")) {
                getActivity().finish();
            } else {
                getSearchData(searchStr);
            }
        });

        adapter1.setOnSelectListener(new TeacherMyCourseAdapter22.OnSelectListener() {
            @Override
            public void onSelect(int buttonIndex, String text, int position) {
                // Recorded before the empty check, so removeSuc and closeSuc refer to this row.
                removePos = position;
                if (adapter1.getData().size() <= 0) return;
                TaskBeanOut taskBean = adapter1.getItem(position);
                String startTime = taskBean.getStartTime();
                String closeTime = taskBean.getCloseTime();
                // TimeUtil parses the task's strings. They are then reformatted to the picker's
                // pattern so that later saves send the same format the picker writes.
                Date begin = TimeUtil.stringToDate(startTime);
                Date end = TimeUtil.stringToDate(closeTime);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                beginTime = sdf.format(begin);
                endingTime = sdf.format(end);
                // Example: a task from 10:00 to 11:00 spans 3,600,000 ms. Each end is divided by
                // 60 and multiplied by 1000, which turns the gap into 60,000,000; dividing by
                // 1,000,000 gives totalMin = 60.
                beginMin = begin.getTime() / 60 * 1000;
                endMin = end.getTime() / 60 * 1000;
                totalMin = (endMin - beginMin) / 1000000;
                //当前时间，与 beginMin/endMin 同一单位
                now = System.currentTimeMillis() / 60 * 1000;
                // Drops the last three characters, so a value ending in "10:30:00" becomes one
                // ending in "10:30". The string must have at least three characters.
                String subStartTime = startTime.substring(0, startTime.length() - 3);
                String subEndTime = closeTime.substring(0, closeTime.length() - 3);
                CourseTasksFragment.this.subStartTime = subStartTime;
                CourseTasksFragment.this.subEndTime = subEndTime;
                // Cleared so that a bad choice made for an earlier row does not block this one.
                isInvalid = false;
                // In the status 2 branch the start box cannot be changed. Button 0 opens the time
                // dialog, and any other button asks whether to delete the task.
                if (taskBean.getExamStatus() == 2) {
                    if (buttonIndex == 0) {
                        AlertDialogUtils.getInstance().showTwoBtnDialogCopy(getActivity(), "确认", "取消", subStartTime, subEndTime,taskBean.isCanCheckExam(), new DialogIntShixun() {
                            @Override
                            public void onLeftClick() {
                            }

                            @Override
                            public void onRightClick(boolean isCanCheckExam0) {

                                // The captured subStartTime and subEndTime are the values the
                                // dialog opened with, while the fields change when a time box is
                                // tapped.
                                if (isInvalid) {
                                    ToastUtils.showToast("结束时间不得小于开始时间");
                                    return;
                                }

                                // If a time box was tapped, the end must not lie in the past, and
                                // setTaskStatu then sends the new end with the flag. If no box was
                                // tapped but the check-exam switch changed, only the flag is sent
                                // and the dialog closes. If nothing changed, the past-end check
                                // runs again before the same setTaskStatu call.
                                if (!CourseTasksFragment.this.subStartTime.equals(subStartTime) || !CourseTasksFragment.this.subEndTime.equals(subEndTime)) {
                                    // A failure here keeps the dialog open so the end can be
                                    // picked again.
                                    if (endMin - now < 0) {
                                        ToastUtils.showToast("结束时间不得小于当前时间");
                                        return;
                                    }
                                } else if (isCanCheckExam0 != taskBean.isCanCheckExam()) {
                                    JobTaskInfo info = new JobTaskInfo();
                                    info.setTaskId(taskBean.getId());
                                    info.setIsCanCheckExam(isCanCheckExam0);
                                    presenter.OpenOrCloseCourseTaskCheckExam(info);
                                    AlertDialogUtils.getInstance().dismissDialog();
                                    Log.i("hello"," 课程任务调用 CourseTaskCheckExam");
                                    return;
                                } else {
                                    // Unlike the check in the first branch, this failure also
                                    // closes the dialog.
                                    if (endMin - now < 0) {
                                        ToastUtils.showToast("结束时间不得小于当前时间");
                                        AlertDialogUtils.getInstance().dismissDialog();
                                        return;
                                    }
                                }
                                presenter.setTaskStatu(taskBean.getId(), endingTime, isCanCheckExam0);
                                AlertDialogUtils.getInstance().dismissDialog();
                            }
                        }, new DialogInt4() {
                            @Override
                            public void onTopClick(View view, String time) {
                                // Records the box's time text in the field the save path compares.
                                // No picker opens for the start.
                                CourseTasksFragment.this.subStartTime = time;
                                ToastUtils.showToast("已结束任务不能修改开始时间");
                            }
                            @Override
                            public void onBotClick(View view, String time) {
                                CourseTasksFragment.this.subEndTime = time;
                                TextView tv = (TextView) view;
                                // Seeds the picker with the last chosen end, or with the box's own
                                // text when no end is held yet.
                                Date date = StringUtil.isEmpty(endingTime) ? TimeUtil.stringToDate(time) : TimeUtil.stringToDate(endingTime);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(date);
                                pvTime.setDate(calendar);
                                // The tapped box is passed to show, and onTimeSelect later reads
                                // its id to decide between start and end.
                                pvTime.show(view);
                            }
                        });
                    } else {
                        //删除
                        AlertDialogUtils.getInstance().showTwoBtnDialog3(getActivity(), "取消", "确定", "提示", "你确定要删除此任务吗？", new DialogInt() {
                            @Override
                            public void onLeftClick() {
                            }

                            @Override
                            public void onRightClick() {
                                // The row stays in the list at this point; it is removeSuc that
                                // drops it, by removePos.
                                presenter.removeTask(taskBean.getId());
                            }
                        });
                    }
                } else if (taskBean.getExamStatus() == 1) {
                    //进行中
                    if (buttonIndex == 0) {
                        AlertDialogUtils.getInstance().showTwoBtnDialogCopy(getActivity(), "确认", "取消", subStartTime, subEndTime, taskBean.isCanCheckExam(),new DialogIntShixun() {
                            @Override
                            public void onLeftClick() {

                            }

                            @Override
                            public void onRightClick(boolean isCanCheckExam) {
                                // Same two checks as in the finished-task dialog, but both keep
                                // the dialog open, and the save always goes through editTask.
                                if (isInvalid) {
                                    ToastUtils.showToast("结束时间不得小于开始时间");
                                    return;
                                }
                                if (endMin - now < 0) {
                                    ToastUtils.showToast("结束时间不得小于当前时间");
                                    return;
                                }
                                // The request carries the picker's times, the derived totalMin and
                                // an empty class list, with id, type and name copied from the row.
                                bean = new MakePaperBeanIn1();
                                bean.setId(taskBean.getId());
                                bean.setTaskType(taskBean.getTaskType());
                                bean.setTotalMinutes(totalMin);
                                bean.setName(taskBean.getName());
                                bean.setStartTime(beginTime);
                                bean.setCloseTime(endingTime);
                                bean.setClassDetail(new ArrayList<>());
                                bean.setCanCheckExam(isCanCheckExam);
                                presenter.editTask(bean);
                                AlertDialogUtils.getInstance().dismissDialog();
                            }
                        }, new DialogInt4() {
                            @Override
                            public void onTopClick(View view, String time) {
                                TextView tv = (TextView) view;
                                // Seeds the picker with the last chosen start, or with the box's
                                // own text when no start is held.
                                Date date = StringUtil.isEmpty(beginTime) ? TimeUtil.stringToDate(time) : TimeUtil.stringToDate(beginTime);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(date);
                                pvTime.setDate(calendar);
                                pvTime.show(view);
                            }

                            @Override
                            public void onBotClick(View view, String time) {
                                TextView tv = (TextView) view;
                                Date date = StringUtil.isEmpty(endingTime) ? TimeUtil.stringToDate(time) : TimeUtil.stringToDate(endingTime);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(date);
                                pvTime.setDate(calendar);
                                pvTime.show(view);
                            }
                        });
                    } else if (buttonIndex == 1) {
                        // For a running task, button 1 asks whether to end it. closeSuc then sets
                        // the row's status to 2 and redraws that row.
                        AlertDialogUtils.getInstance().showTwoBtnDialog3(getActivity(), "取消", "确定", "提示", "你确定要结束此任务吗？", new DialogInt() {
                            @Override
                            public void onLeftClick() {

                            }

                            @Override
                            public void onRightClick() {
                                presenter.closedTask(taskBean.getId());
                            }
                        });
                    }
                } else {
                    if (buttonIndex == 0) {
                        // Any other status takes the same edit path as a running task. Its second
                        // button deletes.
                        AlertDialogUtils.getInstance().showTwoBtnDialogCopy(getActivity(), "确认", "取消", subStartTime, subEndTime, taskBean.isCanCheckExam(), new DialogIntShixun() {
                            @Override
                            public void onLeftClick() {

                            }

                            @Override
                            public void onRightClick(boolean isCanCheckExam) {
                                if (isInvalid) {
                                    ToastUtils.showToast("结束时间不得小于开始时间");
                                    return;
                                }
                                if (endMin - now < 0) {
                                    ToastUtils.showToast("结束时间不得小于当前时间");
                                    return;
                                }
                                // Built the same way as the running-task request, from the
                                // picker's current times and totalMin.
                                bean = new MakePaperBeanIn1();
                                bean.setId(taskBean.getId());
                                bean.setTaskType(taskBean.getTaskType());
                                bean.setTotalMinutes(totalMin);
                                bean.setName(taskBean.getName());
                                bean.setStartTime(beginTime);
                                bean.setCloseTime(endingTime);
                                bean.setClassDetail(new ArrayList<>());
                                bean.setCanCheckExam(isCanCheckExam);
                                presenter.editTask(bean);
                                AlertDialogUtils.getInstance().dismissDialog();
                            }
                        }, new DialogInt4() {
                            @Override
                            public void onTopClick(View view, String time) {
                                TextView tv = (TextView) view;
                                Date date = StringUtil.isEmpty(beginTime) ? TimeUtil.stringToDate(time) : TimeUtil.stringToDate(beginTime);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(date);
                                pvTime.setDate(calendar);
                                pvTime.show(view);
                            }

                            @Override
                            public void onBotClick(View view, String time) {
                                TextView tv = (TextView) view;
                                Date date = StringUtil.isEmpty(endingTime) ? TimeUtil.stringToDate(time) : TimeUtil.stringToDate(endingTime);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(date);
                                pvTime.setDate(calendar);
                                pvTime.show(view);
                            }
                        });
                    } else {
                        //删除
                        AlertDialogUtils.getInstance().showTwoBtnDialog3(getActivity(), "取消", "确定", "提示", "你确定要删除此任务吗？", new DialogInt() {
                            @Override
                            public void onLeftClick() {
                            }

                            @Override
                            public void onRightClick() {
                                presenter.removeTask(taskBean.getId());
                            }
                        });
                    }
                }
            }
        });

        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the stored "type" value, with 0 when it is absent. Only 1 and 2 lead
                // anywhere; any other value makes the click do nothing.
                int identity = ShareUtils.getInt(YsxApplication.getConText().getApplicationContext(), "type", 0);
                if(identity == 1){
                    List<TaskBeanOut> all = adapter1.getData();
                    // Built for every status, but started only in case 1.
                    Intent intent = new Intent(getActivity(), ExamTaskActivity.class);
                    switch (all.get(position).getExamStatus()) {
                        case 0:
                            //未开始
                            AlertDialogUtils.getInstance().showOneBtn(getActivity(), "提示", "当前任务未开始", "确定", new OnclickListener() {
                                @Override
                                public void onFinish() {

                                }
                            });
                            break;

                        case 1:
                            // A grade status of 2 blocks opening while the task is running.
                            if (all.get(position).getGradeStatus() == 2) {
                                ToastUtils.showToast("任务结束后可查看做题");
                            } else {
                                mode = 1;
                                intent.putExtra("Mode", mode);
                                intent.putExtra("taskId",all.get(position).getId());
                                intent.putExtra("CourseId",all.get(position).getOriginalCourseId());
                                intent.putExtra("examStatus",all.get(position).getExamStatus());
                                intent.putExtra("examId", all.get(position).getExamId());
                                intent.putExtra("gradeId",all.get(position).getGradeId());
                                intent.putExtra("TaskType",all.get(position).getTaskType());
                                intent.putExtra("subtitle",all.get(position).getName());
                                startActivity(intent);
                            }


                            break;

                        case 2:
                            // A finished task opens the preview only when isCanCheckExam is set on
                            // the row.
                            if (all.get(position).isCanCheckExam()) {
                                mode = 2;
                                Intent intent1 = new Intent(getActivity(), ExamTaskPreActivity.class);
                                intent1.putExtra("Mode", mode);
                                intent1.putExtra("taskId",all.get(position).getId());
                                intent1.putExtra("CourseId",all.get(position).getOriginalCourseId());
                                intent1.putExtra("examStatus",all.get(position).getExamStatus());
                                intent1.putExtra("examId", all.get(position).getExamId());
                                intent1.putExtra("gradeId",all.get(position).getGradeId());
                                intent1.putExtra("TaskType",all.get(position).getTaskType());
                                intent1.putExtra("subtitle",all.get(position).getName());
                                startActivity(intent1);

                            } else {
                                ToastUtils.showToast("此任务已被老师限制查看");
                            }
                            break;

                        default:
                            break;
                    }
                }else if(identity==2){
                    //任务列表
                    List<TaskBeanOut> allData = adapter1.getData();
                    TaskBeanOut items = allData.get(position);
                    // Posted as a sticky event, so a subscriber that registers after this call
                    // still receives the row object.
                    EventBus.getDefault().postSticky(items);
                    Intent intent = new Intent(getActivity(), WorkDetailActivity.class);
                    // isFinish is added only for status 2; for other statuses the extra is absent.
                    if (allData.get(position).getExamStatus() == 2) {
                        intent.putExtra("isFinish", true);
                    }
                    intent.putExtra("status",allData.get(position).getExamStatus());
                    intent.putExtra("TaskType",allData.get(position).getTaskType());
                    intent.putExtra("CourseId",allData.get(position).getOriginalCourseId());
                    intent.putExtra("taskId",allData.get(position).getId());
                    intent.putExtra("gradeId",allData.get(position).getGradeId());
                    startActivity(intent);
                }

            }
        });
    }


    /**
     * Starts again from page 1.
     */
    private void getSearchData(String searchStr) {
        pageIndex = 1;
        // mStatus and mStatus1 go along unchanged. Only the page and the text vary between
        // searches.
        presenter.getTaskByPage(searchStr, mStatus, pageIndex,mStatus1);
    }

    @Override
    public void initData() {
        // Adds nothing to the base class's behavior.
        super.initData();
    }


    /**
     * Handler() binds to the looper of the thread that creates the fragment, so the text watcher's
     * changes reach search_btn and the list through that thread's message queue.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case EDIT_CHANGE:
                    //改变文字
                    search_btn.setText("搜索");

                    break;
                case EDIT_UNCHANGE:
                    //  取消
                    search_btn.setText("取消");
                    // Clearing the box also empties the list, but it leaves pageIndex and the
                    // empty view unchanged.
                    adapter1.setNewData(new ArrayList<TaskBeanOut>());

                    break;
            }
        }
    };

    private void initViews() {
        search_edit_tv = (EditText) view.findViewById(R.id.search_cashier_edit_tv);
        emptyView = (ConstraintLayout)view.findViewById(R.id.emptyView);
        search_btn = (TextView) view.findViewById(R.id.search_cashier_btn);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mRefreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout2);

        // One span laid out vertically gives a single-column list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL));

        // Starts with no data. showList, showRefresh and showMore fill it later.
        adapter1= new TeacherMyCourseAdapter22(R.layout.item_tea_course2,null,true);
        adapter1.setActivity(getActivity());
        recyclerView.setAdapter(adapter1);

        // Built here so that the dialogs set up in initLsn can show it.
        initTimePicker();

        //搜索框自动获取焦点，弹出键盘
        search_edit_tv.setFocusable(true);
        search_edit_tv.setFocusableInTouchMode(true);
        search_edit_tv.requestFocus();
        // The soft keyboard is shown after a 200 ms delay so the focus request can take effect
        // first. The task runs on a Timer thread and uses the input manager looked up beforehand.
        final InputMethodManager inputManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                inputManager.showSoftInput(search_edit_tv, 0);
            }
        }, 200);
    }

    private void initTimePicker() {
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Uses the same pattern as onSelect, so the strings set here directly replace
                // those values.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                long mills = date.getTime();
                // The view passed to pvTime.show tells which time was picked: et_1 sets the start
                // and et_2 the end. Any other id changes neither time, but the check below still
                // runs.
                if (v.getId() == R.id.et_1) {
                    TextView tv = (TextView) v;
                    beginTime = sdf.format(date);
                    tv.setText(Html.fromHtml("开始时间：<font color='#333333'>" + beginTime + "</font>"));
                    // Scaled the same way as in onSelect, so picker values and task values stay
                    // comparable.
                    beginMin = mills / 60 * 1000;
                } else if (v.getId() == R.id.et_2) {
                    TextView tv1 = (TextView) v;
                    endingTime = sdf.format(date);
                    tv1.setText(Html.fromHtml("结束时间：<font color='#333333'>" + endingTime + "</font>"));
                    endMin = mills / 60 * 1000;
                }

                // Example: a start of 10:00 and an end of 10:30 differ by 1,800,000 ms, which
                // scales to 30,000,000, so totalMin = 30. An end equal to or before the start
                // leaves totalMin unchanged and shows the warning.
                long temp = endMin - beginMin;
                if (temp > 0) {
                    isInvalid = false;
                    totalMin = temp / 1000000;
                } else {
                    // An endMin of zero means no end is held yet, so in that case isInvalid stays
                    // as it was.
                    if (endMin != 0) isInvalid = true;
                    ToastUtils.showToast("结束时间不得小于开始时间");
                    return;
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
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .build();

        // The dialog exists in dialog mode. Its container is stretched to full width and pinned to
        // the bottom, and the window gets a slide animation and a light dim.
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
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }


    @Override
    public void showList(List<TaskBeanOut> data) {
        // A null or empty answer shows the empty view and installs a fresh list instead of leaving
        // null data.
        if(data!=null && data.size()>0){
            updateEmpityView(data);
            adapter1.setNewData(data);
        }else{
            updateEmpityView(null);
            adapter1.setNewData(new ArrayList<TaskBeanOut>());
        }
    }

    @Override
    public void showMore(List<TaskBeanOut> list) {
        // An empty page turns load-more off until showRefresh clears that state. Otherwise the
        // rows are appended, and the footer closes after a 2000 ms delay.
        if (list == null || list.size() == 0)
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        else {
            adapter1.addData(list);
            mRefreshLayout.finishLoadMore(2000);
        }
    }


    @Override
    public void showRefresh(List<TaskBeanOut> list) {
        if (list == null || list.size() == 0) {
            updateEmpityView(null);
            adapter1.setNewData(new ArrayList<TaskBeanOut>());
        } else {
            updateEmpityView(list);
            adapter1.setNewData(list);
        }
        // setNoMoreData(false) undoes the no-more state that showMore may have set, so load-more
        // works again after a refresh.
        mRefreshLayout.finishRefresh(2000);
        mRefreshLayout.setNoMoreData(false);

    }

    @Override
    public void setStatusSuc(Boolean data) {
        AlertDialogUtils.getInstance().showDialog1(getActivity(),"修改成功", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads page 1 with an empty search string, whatever is still typed in the box.
                pageIndex =1;
                presenter.getTaskRef("", mStatus, pageIndex,mStatus1);
            }
        });
    }

    @Override
    public void removeSuc(Boolean data) {
        // Relies on removePos from the last onSelect; the row is removed without reloading the
        // list.
        adapter1.remove(removePos);
    }

    @Override
    public void closeSuc(Boolean data) {
        // Marks the row as ended locally instead of reloading the list.
        adapter1.getData().get(removePos).setExamStatus(2);
        adapter1.notifyItemChanged(removePos);
    }

    @Override
    public void pubSuc(Boolean data) {
        AlertDialogUtils.getInstance().showDialog1(getActivity(),"修改成功", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndex =1;
                presenter.getTaskRef("", mStatus, pageIndex,mStatus1);
            }
        });


    }

    @Override
    public void changeTaskExamSuc(Boolean data) {
        // A false answer shows nothing, and the list is left as it is.
        if (data) {
            AlertDialogUtils.getInstance().showDialog1(getActivity(), "修改成功", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pageIndex = 1;
                    presenter.getTaskRef("", mStatus, pageIndex,mStatus1);
                }
            });
        }
    }


    private void updateEmpityView(List<TaskBeanOut> dataList) {
        // Null and empty lists both show the empty view. Its background is set to white each time
        // it is shown.
        if(dataList!=null && dataList.size()>0){
            emptyView.setVisibility(View.GONE);
        }else {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }


}
