/*
 * Shows a paged list of training tasks and lets the user filter, open, edit, finish or delete
 * them, with the work done by a JobTrainingPresenter. The view is set up in initView and then
 * initData; the presenter sends results back through the JobTrainingContract.View callbacks
 * (showList, showListRef, showMore and the *Suc methods). The fields index, keyword, taskType,
 * examType and taskStatus are the shared query state used by every list request. The edit dialog,
 * the time picker and the confirm handlers talk to each other through the shared time fields
 * (beginTime, endingTime, beginMin, endMin, now, isInvalid, subStartTime, subEndTime).
 * operatorItem records which row the last action came from, so that later success callbacks update
 * the right row.
 */
package com.peltanix.zdap.zyw.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.JobTaskInfo;
import com.peltanix.zdap.mvp.activity.SearchSimulationTaskActivity;
import com.peltanix.zdap.other.DialogInt;
import com.peltanix.zdap.other.DialogInt4;
import com.peltanix.zdap.other.DialogIntShixun;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.CommonUtils;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ScreenUtils;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.SpacesItemDecoration4;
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
import com.peltanix.zdap.zyw.entity.OutCaseFind;
import com.peltanix.zdap.zyw.entity.PublishBeanOut;
import com.peltanix.zdap.zyw.presenter.JobTrainingPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.angmarch.views.NiceSpinner;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter type given to BaseFragment is JobTrainingPresenter, and createPresenter builds it;
 * the presenter field used throughout comes from that base class.
 */
public class CoureTrainFragment extends BaseFragment<JobTrainingPresenter> implements JobTrainingContract.View {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Called by onButtonPressed only when it is non-null; onDetach and onDestroyView set it back
     * to null.
     */
    private OnFragmentInteractionListener mListener;
    private String mParam1;
    private String mParam2;
    private View mineView;
    private NiceSpinner spinner3;
    private RecyclerView recyclerView;
    private RefreshLayout mRefreshLayout;

    private TimePickerView pvTime;
    /**
     * Read from ShareUtils key "type" in initData. The value 1 hides btn_save and turns off the
     * per-row actions in onSelect.
     */
    private int type;
    private ImageView btn_save;
    private TeacherMyCourseAdapter23 adapter1;
    /**
     * Page number sent with each list request. It starts at 1, is reset to 1 on refresh, on a
     * filter change and in onDestroyView, and goes up by one on each load-more.
     */
    private int index = 1;
    /**
     * -1 means no filter for taskType, examType and taskStatus. Only taskStatus is changed here,
     * by the spinner.
     */
    private int taskType = -1;
    private int examType = -1;
    private int taskStatus = -1;
    /**
     * Time values scaled as getTime() / 60 * 1000; integer division truncates before the multiply.
     * endMin - now and endMin - beginMin are only meaningful because all of them use this same
     * scaling.
     */
    private long beginMin, endMin, totalMin, now;
    /**
     * beginTime and endingTime hold "yyyy-MM-dd HH:mm" strings, filled from the selected task in
     * onSelect and overwritten by the time picker.
     */
    private String endingTime, beginTime, endDate;
    private JobBeanIn bean;
    /**
     * Adapter position of the row whose action button was last pressed; removeSuc and finishSuc
     * act on this position.
     */
    private int operatorItem;
    private JobTrainBean jobTrainBean;
    private long taskId;
    /**
     * Sent as the search keyword in every list request; nothing in this class changes it from "".
     */
    private String keyword = "";
    /**
     * Set by the time picker when the end time is not after the start time. The edit-dialog
     * confirm handlers refuse to submit while it is true.
     */
    private boolean isInvalid;

    /**
     * Makes sure the first getJobTrain call in netRequst runs only once per view; onDestroyView
     * clears it.
     */
    private boolean isBindData;

    /**
     * Stores the two strings in the arguments Bundle so that onCreate can read them back,
     * including after the fragment is recreated.
     */
    public static CoureTrainFragment newInstance(String param1, String param2) {
        CoureTrainFragment fragment = new CoureTrainFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was built without newInstance; the two params
        // then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Forwards the Uri only when a listener is attached; otherwise the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void initData() {
        // mineView must already be inflated by initView. Every findViewById here depends on it,
        // and the later steps in this method use the views it finds.
        initViews(mineView);
        // Registered in initData and unregistered in onDestroy; registration is skipped when
        // initData runs again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initTimePicker();
        // The field read here decides whether btn_save is hidden and whether onSelect acts. The
        // item-click handler reads the same key again on its own.
        type = ShareUtils.getInt(YsxApplication.getConText().getApplicationContext(), "type", 0);
        if (type == 1) {
            btn_save.setVisibility(View.GONE);
        }
        initSpinner();
        // A staggered grid with one span gives a single vertical column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Asks for the next page with the current filters; showMore either adds the rows
                // or marks the list as having no more data.
                index++;
                presenter.getJobTrainMore(keyword, taskType, examType, taskStatus, index);
            }
        });
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            // A pull-to-refresh starts again from page 1, and showListRef replaces the adapter
            // data.
            index = 1;
            presenter.getJobTrainRef(keyword, taskType, examType, taskStatus, index);
        });
    }

    private ImageView coures_search_btn;


    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        mRefreshLayout = view.findViewById(R.id.refreshLayout2);
        btn_save = view.findViewById(R.id.btn_save);
        spinner3 = view.findViewById(R.id.spinner3);
        coures_search_btn = view.findViewById(R.id.coures_search_btn);
        // Starts with no data; rows arrive later through setNewData or addData in the show*
        // callbacks.
        adapter1 = new TeacherMyCourseAdapter23(R.layout.item_tea_course2, null, getActivity());
        // 设置item间隔
        recyclerView.addItemDecoration(new SpacesItemDecoration4(CommonUtils.dip2px(YsxApplication.getConText(), 10)));
        recyclerView.setAdapter(adapter1);
        // Must run after adapter1 and btn_save are assigned above, because it attaches listeners
        // to both.
        initSlideItem(null);
    }


    @Override
    public View initView() {
        // Inflated with no parent, so the returned view is not yet attached to a container;
        // initData later reads from mineView.
        mineView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_coure_train, null);
        return mineView;
    }


    private void initSpinner() {
        spinner3.setWidthP(ScreenUtils.getWidth());
        String s1 = CommonUtils.getResourceStr(R.string.status_all);
        String s2 = CommonUtils.getResourceStr(R.string.status_in);
        String s3 = CommonUtils.getResourceStr(R.string.status_over);
        String s4 = CommonUtils.getResourceStr(R.string.status_un);
        // Display order is all, not started, in progress, ended. The click handler maps by text,
        // not by position, so this order does not change the status codes.
        List<String> dataset = new LinkedList<>(Arrays.asList(s1, s4, s2, s3));
        spinner3.attachDataSource(dataset);
        spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView tv = (TextView) view;
                // Maps the chosen label to a status code: all → -1, in progress → 1, ended → 2,
                // not started → 0. If the text matches none of them, taskStatus keeps its previous
                // value.
                if (tv.getText().toString().equals(s1)) {
                    taskStatus = -1;
                } else if (tv.getText().toString().equals(s2)) {
                    taskStatus = 1;
                } else if (tv.getText().toString().equals(s3)) {
                    taskStatus = 2;
                } else if (tv.getText().toString().equals(s4)) {
                    taskStatus = 0;
                }
                // A new filter always starts again at page 1 and uses getJobTrain, whose results
                // go to showList.
                index = 1;
                presenter.getJobTrain(keyword, taskType, examType, taskStatus, index);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        coures_search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fromType 1 is sent as an extra to the search screen.
                Intent intent = new Intent(getActivity(), SearchSimulationTaskActivity.class);
                intent.putExtra("fromType", 1);
                startActivity(intent);
            }
        });
    }

    /**
     * Runs on an EventBus background thread. Only a Long equal to 2 triggers a page-1 refresh
     * through getJobTrainRef; any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(Long msg) {
        if (msg == 2) {
            index = 1;
            presenter.getJobTrainRef(keyword, taskType, examType, taskStatus, index);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so events no longer reach this instance after
        // destruction.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public JobTrainingPresenter createPresenter() {
        return new JobTrainingPresenter();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    private void initSlideItem(List<OutCaseFind.DataBean.UploadCaseResponseBean> listData) {
        // Asks the presenter whether a task can be published; the answer comes back in isPublish.
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getTeacherIsCanPublishTask();
            }
        });
        adapter1.setOnItemClickListener((adapter, view, position) -> {
            // Reads the adapter's current list at click time, so position indexes the rows as
            // shown right now.
            final List<JobTrainBean> datas = adapter1.getData();
            // This local shadows the type field and is read fresh from ShareUtils on every click.
            int type = ShareUtils.getInt(YsxApplication.getConText().getApplicationContext(), "type", 0);
            if (type == 1) {
                // For a task whose final status is 2, the list screen opens only when
                // isCanCheckExam is true; otherwise a toast is shown. Other statuses always open
                // it.
                if (datas.get(position).getTaskFinalStatus() == 2) {
                    if (datas.get(position).isCanCheckExam()) {
                        Intent intent = new Intent(getActivity(), TaskTrainListActivity.class);
                        intent.putExtra("taskId", datas.get(position).getId() + "");
                        intent.putExtra("getTaskFinalStatus", datas.get(position).getTaskFinalStatus());
                        intent.putExtra("taskType", datas.get(position).getTrainType());
                        intent.putExtra("TaskName", datas.get(position).getTaskName());
                        intent.putExtra("AnswerShowType", datas.get(position).getAnswerShowType());
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast("此任务已被老师限制查看");
                    }
                } else {
                    Intent intent = new Intent(getActivity(), TaskTrainListActivity.class);
                    intent.putExtra("taskId", datas.get(position).getId() + "");
                    intent.putExtra("getTaskFinalStatus", datas.get(position).getTaskFinalStatus());
                    intent.putExtra("taskType", datas.get(position).getTrainType());
                    intent.putExtra("TaskName", datas.get(position).getTaskName());
                    intent.putExtra("AnswerShowType", datas.get(position).getAnswerShowType());
                    startActivity(intent);
                }
            } else {
                // The sticky post comes before startActivity so that the task bean is already
                // waiting when DutyDetailActivity subscribes.
                EventBusUtils.postSticky(datas.get(position));
                Intent intent = new Intent(getActivity(), DutyDetailActivity.class);
                startActivity(intent);
            }
        });
        adapter1.setOnSelectListener(new TeacherMyCourseAdapter23.OnSelectListener() {
            @Override
            public void onSelect(int status, String taskId, int position) {
                // Recorded even when type is 1, so operatorItem always reflects the latest row
                // action.
                operatorItem = position;
                // Row actions only run when type is not 1. For type 1 the callback only records
                // the position.
                if (type != 1) {
                    List<JobTrainBean> datas = adapter1.getData();
                    jobTrainBean = datas.get(position);
                    String trainStartTime = jobTrainBean.getTrainStartTime();
                    String trainEndTime = jobTrainBean.getTrainEndTime();
                    // Parses the task's stored start and end strings. beginTime and endingTime are
                    // reformatted to minute precision and so seed the dialog and the picker with
                    // this task's values.
                    Date date1 = TimeUtil.stringToDate(trainStartTime);
                    Date date2 = TimeUtil.stringToDate(trainEndTime);
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    beginTime = format.format(date1);
                    endingTime = format.format(date2);
                    // Example: a getTime() of 120000 gives 120000 / 60 = 2000, then × 1000 =
                    // 2000000.
                    beginMin = date1.getTime() / 60 * 1000;
                    endMin = date2.getTime() / 60 * 1000;
                    // Drops the last three characters, e.g. a value ending "10:15:00" becomes one
                    // ending "10:15". A string shorter than three characters would make substring
                    // throw.
                    String subStartTime = trainStartTime.substring(0, trainStartTime.length() - 3);
                    String subEndTime = trainEndTime.substring(0, trainEndTime.length() - 3);
                    // The fields start equal to the locals captured here. The dialog's time
                    // buttons overwrite the fields, which lets the confirm handler tell whether
                    // the times were changed.
                    CoureTrainFragment.this.subStartTime = subStartTime;
                    CoureTrainFragment.this.subEndTime = subEndTime;
                    // The final status picks the dialogs. With status 0 each branch opens the edit
                    // dialog. Otherwise final status 2 asks to delete, 1 asks to finish, and any
                    // other value asks to delete.
                    if (jobTrainBean.getTaskFinalStatus() == 2) {

                        if (status == 0) {
                            AlertDialogUtils.getInstance().showTwoBtnDialogCopy(getActivity(), "确认", "取消", subStartTime, subEndTime, jobTrainBean.isCanCheckExam(), new DialogIntShixun() {
                                @Override
                                public void onRightClick(boolean check) {
                                    // now is refreshed at confirm time with the same scaling, so
                                    // the end-time check compares against the current moment.
                                    now = new Date().getTime() / 60 * 1000;
                                    // isInvalid is set only by the picker callback. The dialog
                                    // stays open and nothing is sent while the end time is not
                                    // after the start time.
                                    if (isInvalid) {
                                        ToastUtils.showToast("结束时间不得小于开始时间");
                                    } else {
                                        // 未修改时间
                                        if (CoureTrainFragment.this.subStartTime.equals(subStartTime)
                                                && CoureTrainFragment.this.subEndTime.equals(subEndTime)) {
                                            // !check != isCanCheckExam() is true exactly when
                                            // check equals the task's current flag. With the times
                                            // unchanged and the flag unchanged, only the end-time
                                            // check runs; when the flag did change, control goes
                                            // to the else branch.
                                            if (!check != jobTrainBean.isCanCheckExam()) {
                                                // An end time already in the past shows a toast and
                                                // closes the dialog. Otherwise control falls through
                                                // to setTaskStatus below.
                                                if ((endMin - now) < 0) {
                                                    ToastUtils.showToast("结束时间不得小于当前时间");
                                                    AlertDialogUtils.getInstance().dismissDialog();
                                                    return;
                                                }
                                            } else {
                                                // The times are unchanged but the check flag was
                                                // toggled, so only the check-exam flag is sent and
                                                // the method returns before setTaskStatus.
                                                JobTaskInfo jobTaskInfo = new JobTaskInfo();
                                                jobTaskInfo.setTaskId(jobTrainBean.getId());
                                                jobTaskInfo.setIsCanCheckExam(check);
                                                presenter.OpenOrCloseJobTrainingTaskCheckExam(jobTaskInfo);
                                                AlertDialogUtils.getInstance().dismissDialog();
                                                Log.i("hello", " 实训任务调用 CourseTaskCheckExam");
                                                return;
                                            }
                                        } else if ((endMin - now) < 0) {
                                            ToastUtils.showToast("结束时间不得小于当前时间");
                                            return;
                                        }


                                        // taskId and endDate keep the id and new end time;
                                        // setTaskStatus receives them directly, together with the
                                        // check flag.
                                        bean = new JobBeanIn();
                                        bean.setId(jobTrainBean.getId());
                                        bean.setTrainStartTime(beginTime);
                                        bean.setTrainEndTime(endingTime);
                                        CoureTrainFragment.this.taskId = jobTrainBean.getId();
                                        CoureTrainFragment.this.endDate = endingTime;
                                        presenter.setTaskStatus(jobTrainBean.getId(), endingTime, check);
                                        AlertDialogUtils.getInstance().dismissDialog();
                                    }
                                }

                                @Override
                                public void onLeftClick() {

                                }
                            }, new DialogInt4() {
                                @Override
                                public void onTopClick(View view, String start) {
                                    // Keeps the string the dialog passed in subStartTime, which
                                    // makes the unchanged-time comparison in onRightClick fail.
                                    CoureTrainFragment.this.subStartTime = start;
                                    ToastUtils.showToast("已结束任务不能修改开始时间");
                                    TextView tv4 = (TextView) view;
                                    Date date1;
                                    // If no formatted start time exists yet, the picker opens at
                                    // the dialog's string instead.
                                    if (StringUtil.isEmpty(beginTime)) {
                                        date1 = TimeUtil.stringToDate(start);
                                    } else {
                                        date1 = TimeUtil.stringToDate(beginTime);
                                    }
                                    Calendar calendar1 = Calendar.getInstance();
                                    calendar1.setTime(date1);
                                    // The tapped view is passed to show, and the picker gives it
                                    // back in onTimeSelect, which uses its id to decide whether
                                    // the start or the end is being set.
                                    pvTime.setDate(calendar1);
                                    pvTime.show(view);
                                }

                                @Override
                                public void onBotClick(View view, String start) {
                                    // The end-time counterpart of onTopClick: it records the
                                    // passed string in subEndTime and opens the picker at
                                    // endingTime, or at the passed string when endingTime is
                                    // empty.
                                    CoureTrainFragment.this.subEndTime = start;
                                    TextView tv4 = (TextView) view;
                                    Date date1;

                                    if (StringUtil.isEmpty(endingTime)) {
                                        date1 = TimeUtil.stringToDate(start);
                                    } else {
                                        date1 = TimeUtil.stringToDate(endingTime);
                                    }
                                    Calendar calendar1 = Calendar.getInstance();
                                    calendar1.setTime(date1);
                                    pvTime.setDate(calendar1);
                                    pvTime.show(view);
                                }
                            });

                        } else {
                            // Deletion needs a second confirm. The right button calls
                            // RemoveJobTraingingTask, and removeSuc then drops operatorItem from
                            // the list.
                            AlertDialogUtils.getInstance().showTwoBtnDialog3(getActivity(), "取消", "确定", "提示", "你确定要删除此任务吗？", new DialogInt() {
                                @Override
                                public void onLeftClick() {
                                }

                                @Override
                                public void onRightClick() {
                                    presenter.RemoveJobTraingingTask(jobTrainBean.getId());
                                }
                            });
                        }
                    } else if (jobTrainBean.getTaskFinalStatus() == 1) {

                        // Final status 1: the edit dialog submits both times and the check flag
                        // through PublishOrUpdateJobTraingingTask, and its time buttons do not
                        // touch subStartTime or subEndTime.
                        if (status == 0) {
                            AlertDialogUtils.getInstance().showTwoBtnDialogCopy(getActivity(), "确认", "取消",
                                    subStartTime, subEndTime, jobTrainBean.isCanCheckExam(), new DialogIntShixun() {
                                        @Override
                                        public void onRightClick(boolean check) {
                                            now = new Date().getTime() / 60 * 1000;
                                            if (isInvalid) {
                                                ToastUtils.showToast("结束时间不得小于开始时间");
                                            } else {
                                                // Stops the submit and keeps the dialog open when
                                                // the chosen end is earlier than the current moment.
                                                if ((endMin - now) < 0) {
                                                    ToastUtils.showToast("结束时间不得小于当前时间");
                                                    return;
                                                }
                                                // A new JobBeanIn is built from the shared fields,
                                                // so it carries whatever the picker last set, or the
                                                // task's own times if nothing was picked.
                                                bean = new JobBeanIn();
                                                bean.setId(jobTrainBean.getId());
                                                bean.setTrainStartTime(beginTime);
                                                bean.setTrainEndTime(endingTime);
                                                bean.setCanCheckExam(check);
                                                // changeSuc handles the response and offers a
                                                // refresh.
                                                presenter.PublishOrUpdateJobTraingingTask(bean);
                                                AlertDialogUtils.getInstance().dismissDialog();
                                            }
                                        }

                                        @Override
                                        public void onLeftClick() {

                                        }
                                    }, new DialogInt4() {
                                        @Override
                                        public void onTopClick(View view, String start) {
                                            TextView tv4 = (TextView) view;
                                            Date date1;
                                            if (StringUtil.isEmpty(beginTime)) {
                                                date1 = TimeUtil.stringToDate(start);
                                            } else {
                                                date1 = TimeUtil.stringToDate(beginTime);
                                            }
                                            Calendar calendar1 = Calendar.getInstance();
                                            calendar1.setTime(date1);
                                            pvTime.setDate(calendar1);
                                            pvTime.show(view);
                                        }

                                        @Override
                                        public void onBotClick(View view, String start) {
                                            TextView tv4 = (TextView) view;
                                            Date date1;

                                            if (StringUtil.isEmpty(endingTime)) {
                                                date1 = TimeUtil.stringToDate(start);
                                            } else {
                                                date1 = TimeUtil.stringToDate(endingTime);
                                            }
                                            Calendar calendar1 = Calendar.getInstance();
                                            calendar1.setTime(date1);
                                            pvTime.setDate(calendar1);
                                            pvTime.show(view);
                                        }
                                    });

                        } else {
                            // Finishing needs a confirm. The right button calls
                            // FinishJobTraingingTask, and finishSuc then marks the row locally
                            // with status 2.
                            AlertDialogUtils.getInstance().showTwoBtnDialog3(getActivity(), "取消", "确定", "提示", "你确定要结束此任务吗？", new DialogInt() {
                                @Override
                                public void onLeftClick() {
                                }

                                @Override
                                public void onRightClick() {
                                    presenter.FinishJobTraingingTask(jobTrainBean.getId());
                                }
                            });
                        }
                    } else {
                        // Any other final status gets the same edit flow as status 1, and its
                        // non-edit action is delete.
                        if (status == 0) {
                            AlertDialogUtils.getInstance().showTwoBtnDialogCopy(getActivity(), "确认", "取消",
                                    subStartTime, subEndTime, jobTrainBean.isCanCheckExam(), new DialogIntShixun() {
                                        @Override
                                        public void onRightClick(boolean check) {
                                            now = new Date().getTime() / 60 * 1000;
                                            if (isInvalid) {
                                                ToastUtils.showToast("结束时间不得小于开始时间");
                                            } else {
                                                if ((endMin - now) < 0) {
                                                    ToastUtils.showToast("结束时间不得小于当前时间");
                                                    return;
                                                }
                                                bean = new JobBeanIn();
                                                bean.setId(jobTrainBean.getId());
                                                bean.setTrainStartTime(beginTime);
                                                bean.setTrainEndTime(endingTime);
                                                bean.setCanCheckExam(check);
                                                presenter.PublishOrUpdateJobTraingingTask(bean);
                                                AlertDialogUtils.getInstance().dismissDialog();
                                            }
                                        }

                                        @Override
                                        public void onLeftClick() {

                                        }
                                    }, new DialogInt4() {

                                        @Override
                                        public void onTopClick(View view, String start) {
                                            TextView tv4 = (TextView) view;
                                            Date date1;
                                            if (StringUtil.isEmpty(beginTime)) {
                                                date1 = TimeUtil.stringToDate(start);
                                            } else {
                                                date1 = TimeUtil.stringToDate(beginTime);
                                            }
                                            Calendar calendar1 = Calendar.getInstance();
                                            calendar1.setTime(date1);
                                            pvTime.setDate(calendar1);
                                            pvTime.show(view);
                                        }

                                        @Override
                                        public void onBotClick(View view, String start) {
                                            TextView tv4 = (TextView) view;
                                            Date date1;
                                            if (StringUtil.isEmpty(endingTime)) {
                                                date1 = TimeUtil.stringToDate(start);
                                            } else {
                                                date1 = TimeUtil.stringToDate(endingTime);
                                            }
                                            Calendar calendar1 = Calendar.getInstance();
                                            calendar1.setTime(date1);
                                            pvTime.setDate(calendar1);
                                            pvTime.show(view);
                                        }

                                    });

                        } else {
                            // The same delete confirm as in the status-2 branch, handled by
                            // removeSuc.
                            AlertDialogUtils.getInstance().showTwoBtnDialog3(getActivity(), "取消", "确定", "提示", "你确定要删除此任务吗？", new DialogInt() {
                                @Override
                                public void onLeftClick() {
                                }

                                @Override
                                public void onRightClick() {
                                    presenter.RemoveJobTraingingTask(jobTrainBean.getId());
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * 底部时间弹框
     */
    private void initTimePicker() {

        //时间选择器
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            // The picker shows year, month, day, hour and minute but no seconds (setType), and
            // opens as a dialog. Each pick updates the start or end fields and checks their order.
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date data = new Date();
                // now uses the same / 60 * 1000 scaling as beginMin and endMin, so that endMin -
                // now is a valid comparison. It is refreshed when a time is picked and again
                // each time the edit dialog is confirmed.
                now = data.getTime() / 60 * 1000;
                long time = date.getTime();
                // et_1 is the start field and et_2 the end field. A view with any other id changes
                // neither time, but the order check below still runs.
                if (v.getId() == R.id.et_1) {
                    TextView tv = (TextView) v;
                    beginTime = format.format(date);
                    tv.setText(Html.fromHtml("开始时间：" + "<font color='#333333'>" + beginTime + "</font>"));
                    beginMin = time / 60 * 1000;
                } else if (v.getId() == R.id.et_2) {
                    TextView tv = (TextView) v;
                    endingTime = format.format(date);
                    endMin = time / 60 * 1000;
                    tv.setText(Html.fromHtml("结束时间：" + "<font color='#333333'>" + endingTime + "</font>"));
                }
                // Example: a start of 10:00 and an end of 10:30 are 1800000 ms apart. Scaled, that
                // is 30000 × 1000 = 30000000, which is greater than 0, so the pair is valid.
                long l1 = endMin - beginMin;
                if (l1 > 0) {
                    isInvalid = false;
                    // With the example above, 30000000 / 1000000 = 30, the length of the interval
                    // in minutes.
                    totalMin = l1 / 1000000;
                } else {
                    // While endMin is still 0 (no end set yet), a bad order only shows the toast
                    // and does not set isInvalid.
                    if (endMin != 0L) {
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
                .isDialog(true).addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .build();

        // The dialog exists only because isDialog(true) was set. The rest of this method anchors
        // it at the bottom of the screen.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            // Full width, wrapping height and bottom gravity with zero side margins make the
            // picker's content span the bottom edge.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            // Window styling (slide animation, bottom gravity, light dim) is applied only when the
            // dialog has a window.
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    @Override
    public void showList(List<JobTrainBean> list) {
        // Used for the first load and for filter changes. The empty view is set here, so an empty
        // result shows it instead of a blank list.
        adapter1.setEmptyView(getEmptyView());
        if (list == null || list.size() == 0) {
            adapter1.setNewData(new ArrayList<>());
        } else {
            adapter1.setNewData(list);
        }
    }

    @Override
    public void showListRef(List<JobTrainBean> list) {
        // Used for pull-to-refresh and post-edit refreshes. It replaces the data like showList but
        // does not set the empty view.
        if (list == null || list.size() == 0) {
            adapter1.setNewData(new ArrayList<>());
        } else {
            adapter1.setNewData(list);
        }
        // Ends the refresh animation after a delay of 2000 ms.
        mRefreshLayout.finishRefresh(2000);
    }

    @Override
    public void showMore(List<JobTrainBean> list) {
        // An empty page means the end of the list, so load-more is turned off. Otherwise the rows
        // are appended after the existing ones.
        if (list == null || list.size() == 0) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            adapter1.addData(list);
            mRefreshLayout.finishLoadMore(2000);
        }
    }

    /**
     * Minute-precision start and end strings shared between onSelect and its dialog callbacks; see
     * onSelect for how they detect an edit.
     */
    private String subStartTime = "";
    private String subEndTime = "";

    @Override
    public void changeCheckExamSuc(Boolean aBoolean) {
        // Only a true result shows the success dialog; its button reloads page 1 through
        // getJobTrainRef.
        if (aBoolean) {
            AlertDialogUtils.getInstance().showDialog1(getActivity(), "修改成功", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    index = 1;
                    presenter.getJobTrainRef(keyword, taskType, examType, taskStatus, index);
                }
            });
        }
    }

    @Override
    public void removeSuc(Boolean aBoolean) {
        // Removes the row at the position recorded by the last onSelect. If the list changed since
        // then, a different row could be removed.
        adapter1.remove(operatorItem);
    }

    @Override
    public void finishSuc(Boolean aBoolean) {
        // Updates the row in place instead of reloading, so only that item is redrawn with final
        // status 2.
        adapter1.getData().get(operatorItem).setTaskFinalStatus(2);
        adapter1.notifyItemChanged(operatorItem);
    }

    @Override
    public void changeSuc(Boolean aBoolean) {
        // Always shows the success dialog; pressing its button reloads page 1 so the edited times
        // appear.
        AlertDialogUtils.getInstance().showDialog1(getActivity(), "修改成功", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = 1;
                presenter.getJobTrainRef(keyword, taskType, examType, taskStatus, index);
            }
        });
    }

    @Override
    public void isPublish(PublishBeanOut bean) {
        // Checked in order: a bound class first, then a prepared course. Only when both exist does
        // the full-screen chooser open.
        if (!bean.isIsHasClass()) {
            ToastUtils.showToast("请先去绑定班级");
        } else if (!bean.isIsHasCourse()) {
            ToastUtils.showToast("请先去备课");
        } else {
            // The popup opens with the soft keyboard linked to it. Its left button starts
            // WorkAddActivity and its right button starts DutyAddActivity.
            CustomFullScreenPopup customFullScreenPopup = new CustomFullScreenPopup(getContext());
            new XPopup.Builder(getContext()).hasStatusBarShadow(true).autoOpenSoftInput(true)
                    // 设置是否需要与软键盘联动
                    .asCustom(customFullScreenPopup)
                    .show();

            // The listener is set after show(), and only a button press runs it.
            customFullScreenPopup.setOnBtnClickListener(new CustomFullScreenPopup.OnBtnClickListener() {
                @Override
                public void clickLeft(View view) {
                    Intent intent = new Intent(getActivity(), WorkAddActivity.class);
                    startActivity(intent);
                }

                @Override
                public void clickRight(View view) {
                    Intent intent = new Intent(getActivity(), DutyAddActivity.class);
                    startActivity(intent);
                }
            });
        }
    }


    @Override
    public void netRequst(int movePosition) {
        // The base call takes no argument. movePosition is not used in this override.
        super.netRequst();
        // The first list load happens only once per view, and only when the presenter already
        // exists. If presenter is null, the load is retried on a later call.
        if (!isBindData) {
            if (presenter != null) {
                presenter.getJobTrain(keyword, taskType, examType, taskStatus, index);
                isBindData = true;
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops view and adapter references so a recreated view starts fresh.
        mineView = null;
        mListener = null;
        spinner3 = null;
        recyclerView = null;
        mRefreshLayout = null;
        if (adapter1 != null) {
            adapter1.setNewData(null);
        }
        adapter1 = null;
        // Resetting isBindData and index lets netRequst load page 1 again for the next view.
        isBindData = false;
        index = 1;
        btn_save = null;
        jobTrainBean = null;
    }

    /**
     * Lets a host receive a Uri through onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
