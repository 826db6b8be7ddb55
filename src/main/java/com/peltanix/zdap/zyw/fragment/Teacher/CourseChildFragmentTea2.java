/*
 * Shows a teacher's paged list of tasks, filtered by status, and lets the teacher add, search,
 * open, edit, end or delete them. Every request goes through TaskTeaPresenter, whose callbacks
 * (showList, showRefresh, showMore and the success methods) update the adapter and the refresh
 * layout. pageIndex, mStatus and mStatus1 are shared by all list requests: refresh, filter change
 * and the EventBus reload reset the page to 1, while load more increments it. Editing copies the
 * chosen task's times into beginTime/endingTime and beginMin/endMin; the bottom time picker
 * overwrites them and the confirm handlers validate them before calling the presenter. initView
 * must run before initData, because initWidget looks up widgets in the inflated mineView.
 */
package com.peltanix.zdap.zyw.fragment.Teacher;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.scwang.smartrefresh.layout.util.DensityUtil;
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
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ScreenUtils;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.SpacesItemDecoration4;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.TimeUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.CustomFullScreenPopup;
import com.peltanix.zdap.zyw.activity.DutyAddActivity;
import com.peltanix.zdap.zyw.activity.WorkAddActivity;
import com.peltanix.zdap.zyw.activity.WorkDetailActivity;
import com.peltanix.zdap.zyw.adapter.TeacherMyCourseAdapter22;
import com.peltanix.zdap.zyw.contract.TaskTeacherContract;
import com.peltanix.zdap.zyw.entity.MakePaperBeanIn1;
import com.peltanix.zdap.zyw.entity.MyCourseBeanInt2;
import com.peltanix.zdap.zyw.entity.TaskBeanOut;
import com.peltanix.zdap.zyw.presenter.TaskTeaPresenter;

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
 * 教师端实训作业
 */
public class CourseChildFragmentTea2 extends BaseFragment<TaskTeaPresenter> implements TaskTeacherContract.View, View.OnClickListener {

    /**
     * View references looked up in initWidget; onDestroyView nulls them, so they are only valid
     * between initData and onDestroyView.
     */
    RefreshLayout mRefreshLayout;
    ImageView btn_save;
    RecyclerView recyclerView;
    NiceSpinner spinner3;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * 1-based page number sent with every list request; load more increments it, while refresh, a
     * filter change, an edit confirmation and onDestroyView put it back to 1.
     */
    private int pageIndex = 1;
    /**
     * Guards netRequst so that page one is requested once per view; onDestroyView resets it so a
     * recreated view loads again.
     */
    private boolean isBindData;
    /**
     * Created on the first showList call and reused afterwards; onDestroyView drops it.
     */
    private TeacherMyCourseAdapter22 adapter1;
    /**
     * Adapter position of the task last acted on in the select listener; removeSuc and closeSuc
     * use it when the server answers, so it must still point at the same item by then.
     */
    private int removePos;

    private String mParam1;
    private String mParam2;
    private TimePickerView pvTime;

    /**
     * Times in the scaled unit (ms / 60) * 1000, so that their difference divided by 1,000,000
     * gives whole minutes; see totalMin.
     */
    private long beginMin, endMin;
    /**
     * Times as "yyyy-MM-dd HH:mm" text; endingTime is what setTaskStatu and editTask send as the
     * close time.
     */
    private String beginTime, endingTime;
    /**
     * Current time in the same scaled unit as beginMin/endMin, so endMin - now < 0 means the end
     * time is already past.
     */
    private long now;
    private View mineView;

    public CourseChildFragmentTea2() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CourseChildFragmentTea2.
     */
    public static CourseChildFragmentTea2 newInstance(String param1, String param2) {
        // Stores both strings in the arguments Bundle so they survive fragment recreation;
        // onCreate reads them back into mParam1 and mParam2.
        CourseChildFragmentTea2 fragment = new CourseChildFragmentTea2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, mParam1 stays null and Integer.parseInt in initValue throws
        // NumberFormatException, so the fragment must be built through newInstance with a numeric
        // first parameter.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onClick(View view) {
        // Only btn_save is registered with this listener; any other view falls through to default
        // and does nothing.
        switch (view.getId()) {
            case R.id.btn_save:
                // The full-screen popup offers two choices: the left button opens WorkAddActivity
                // and the right one opens DutyAddActivity. The listener is attached just after
                // show(), which works as long as no click can arrive before that.
                CustomFullScreenPopup fullScreenView = new CustomFullScreenPopup(getContext());
                new XPopup.Builder(getContext()).hasStatusBarShadow(true).autoOpenSoftInput(true).asCustom(fullScreenView)
                        .show();
                fullScreenView.setOnBtnClickListener(new CustomFullScreenPopup.OnBtnClickListener() {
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
                break;

            default:
                break;
        }
    }

    /**
     * Constant -1 passed as the second argument of every list request; nothing in this class
     * changes it.
     */
    private int mStatus = -1;
    /**
     * Status filter taken from spinner3: -2 for all, then 0, 1 and 2 for the three other entries,
     * in list order; -2 is also the start value, matching the first spinner entry.
     */
    private int mStatus1 = -2;
    //用于编辑临时变量判断使用
    private String subStartTime = "";
    private String subEndTime = "";
    //用于判断结束时间大小
    private long totalMin;
    /**
     * Set by the time picker when an end time exists and is not later than the start; the edit
     * confirm handlers refuse to submit while it is true.
     */
    private boolean isInvalid;
    /**
     * Builds the single picker shared by all edit dialogs; it is shown for whichever TextView was
     * clicked, and that view's id decides whether the start or the end fields are updated.
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Minute precision only; setType below turns off the seconds column, so picked
                // dates carry no seconds.
                SimpleDateFormat from = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // Worked example: mi = 600,000 ms (10 minutes) gives (600,000 / 60) * 1000 =
                // 10,000,000 in the scaled unit.
                long mi = date.getTime();//long型毫秒
                // The view passed to pvTime.show comes back here as v, so its id must be R.id.et_1
                // (start) or R.id.et_2 (end); any other id only reruns the comparison below.
                if (v.getId() == R.id.et_1) {
                    TextView textView = (TextView) v;
                    String da = from.format(date);//String型分钟精确
                    beginTime = da;
                    textView.setText(Html.fromHtml("开始时间："+ "<font color='#333333'>"+da+"</font>"));
                    beginMin = (mi / 60) * 1000;
                } else if (v.getId() == R.id.et_2) {
                    TextView textView = (TextView) v;
                    String da = from.format(date);
                    endingTime = da;
                    textView.setText(Html.fromHtml("结束时间："+ "<font color='#333333'>"+da+"</font>"));
                    endMin = (mi / 60) * 1000;
                }

                // Recomputed after either pick, using whichever stored value was not just changed.
                // Example: start 10:00, end 11:30 differ by 5,400,000 ms, which is 90,000,000 in
                // the scaled unit and gives totalMin = 90.
                long value = endMin - beginMin;
                if (value > 0) {
                    isInvalid = false;
                    totalMin = value/1000000;
                } else {
                    // endMin is 0 only when no end time has been loaded or picked; in that case
                    // isInvalid keeps its value, though the toast still shows.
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
                .isDialog(true).addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                }).build();

        // getDialog is non-null only because isDialog(true) was set above; the block pins the
        // picker's container and window to the bottom edge across the full width.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            // Without these params the dialog content would not fill the screen width or sit at
            // the bottom.
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // Lowers the dim behind the picker to 10% so the edit dialog beneath stays
                // visible.
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    @Override
    public View initView() {
         // Inflated with a null parent, so the root layout params in fragment_course_child2 are
         // not applied; initWidget looks up all child views from this mineView.
         mineView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_course_child2, null);
        return mineView;
    }


    @Override
    public void initData() {
        super.initData();
        // Order matters: initWidget finds the views, initView1 sets up the spinner, picker, layout
        // manager and refresh listeners on them, and only then does initValue register for events
        // and request data.
        initWidget();
        initView1();
        initValue();

    }

    private void initWidget() {
        recyclerView = (RecyclerView) mineView.findViewById(R.id.recyclerView);
        mRefreshLayout = (RefreshLayout) mineView.findViewById(R.id.refreshLayout2);
        btn_save = (ImageView) mineView.findViewById(R.id.btn_save);
        spinner3 = (NiceSpinner) mineView.findViewById(R.id.spinner3);
        coures_search_btn = (ImageView) mineView.findViewById(R.id.coures_search_btn);
        btn_save.setOnClickListener(this);
        //搜索
        coures_search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fromType 0 tells SearchSimulationTaskActivity how it was opened; its meaning is
                // defined there.
                Intent intent = new Intent(getActivity(), SearchSimulationTaskActivity.class);
                intent.putExtra("fromType",0);
                startActivity(intent);
            }
        });
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    protected void initValue() {
        // Registered here and unregistered in onDestroy, so the subscription lives across view
        // recreation; registration is skipped when initValue runs again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // mParam1 must be an integer string. Only 1 triggers the first load; with any other value
        // the list stays empty until a refresh, a filter change or a reload event.
        int type = Integer.parseInt(mParam1);
        if (type == 1) {
            netRequst(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public TaskTeaPresenter createPresenter() {
        return new TaskTeaPresenter();
    }

    /**
     * Runs on an EventBus background thread. Only a posted Long equal to 1 reloads page one with
     * the current filters; other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(Long o) {
        if (o == 1) {
            pageIndex = 1;
            presenter.getTaskRef("", mStatus, pageIndex, mStatus1);
        }
    }

    /**
     * Filter entries are matched by their displayed text, so the four resource strings must differ
     * from each other for the mapping to mStatus1 to be unambiguous.
     */
    private void initSpinner() {
        spinner3.setWidthP(ScreenUtils.getWidth());
        String resourceStr4 = CommonUtils.getResourceStr(R.string.status_all);
        String resourceStr5 = CommonUtils.getResourceStr(R.string.status_un);
        String resourceStr6 = CommonUtils.getResourceStr(R.string.status_in);
        String resourceStr7 = CommonUtils.getResourceStr(R.string.status_over);
        // A LinkedList copy because Arrays.asList gives a fixed-size list.
        List<String> dataset = new LinkedList<>(Arrays.asList(resourceStr4, resourceStr5, resourceStr6, resourceStr7));
        spinner3.attachDataSource(dataset);
        // NiceSpinner calls this on each selection; every change reloads page one with the new
        // mStatus1.
        spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView view1 = (TextView) view;
                // A text matching none of the four strings leaves mStatus1 unchanged, and the
                // reload below still runs.
                if (view1.getText().toString().equals(resourceStr4)) {
                    mStatus1 = -2;
                } else if (view1.getText().toString().equals(resourceStr5)) {
                    mStatus1 = 0;
                } else if (view1.getText().toString().equals(resourceStr6)) {
                    mStatus1 = 1;
                } else if (view1.getText().toString().equals(resourceStr7)) {
                    mStatus1 = 2;
                }
                pageIndex = 1;
                presenter.getTaskRef("", mStatus, pageIndex, mStatus1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    protected void initView1() {
        initSpinner();
        //获取当前时间
        now = (new Date().getTime() / 60) * 1000;
        // Built once per view; onDestroyView nulls pvTime, and initData builds a new one.
        initTimePicker();
        int type = ShareUtils.getInt(YsxApplication.getConText().getApplicationContext(), "type", 0);
        // A staggered grid with one column, which acts as a vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is incremented before the request, so page 2 is the first one asked for
                // here; showMore appends what comes back.
                pageIndex++;
                presenter.getTaskMore("", mStatus, pageIndex, mStatus1);
            }
        });

        // Pull to refresh goes back to page one; showRefresh replaces the adapter data and
        // re-enables load more.
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            pageIndex = 1;
            presenter.getTaskRef("", mStatus, pageIndex, mStatus1);
        });

        List<MyCourseBeanInt2> list1 = new ArrayList();
        MyCourseBeanInt2 bao = new MyCourseBeanInt2() {
            @Override
            public String getContent1() {
                return "内容1";
            }

            @Override
            public String getContent2() {
                return "内容2";
            }

            @Override
            public String getContent3() {
                return "内容3";
            }

            @Override
            public String getContent4() {
                return "内容4";
            }

            @Override
            public String getContent5() {
                return "内容5";
            }

            @Override
            public String getContent6() {
                return "内容6";
            }

            @Override
            public int getType() {
                return 1;
            }
        };
        list1.add(bao);
        list1.add(bao);
        list1.add(bao);
    }

    private OnFragmentInteractionListener mListener;
    private int type;
    private int status;
    private ImageView coures_search_btn;

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    /**
     * Only the first call builds the adapter and its listeners; while adapter1 exists, later lists
     * reach the screen through showRefresh and showMore instead.
     */
    @Override
    public void showList(List<TaskBeanOut> data) {
        if (adapter1 == null) {
            adapter1 = new TeacherMyCourseAdapter22(R.layout.item_tea_course2, data);
            adapter1.setActivity(getActivity());
            // Shown when the adapter data is empty, for example when showRefresh sets an empty
            // list.
            adapter1.setEmptyView(getEmptyView());
            // 10 dp spacing between items, added once together with the adapter.
            recyclerView.addItemDecoration(new SpacesItemDecoration4(DensityUtil.dp2px(10)));
            recyclerView.setAdapter(adapter1);
            // type is the action chosen on an item: 0 means edit for every status; any other value
            // deletes for status 2 and other statuses; for status 1, only 1 ends the task and
            // other values do nothing.
            adapter1.setOnSelectListener(new TeacherMyCourseAdapter22.OnSelectListener() {
                @Override
                public void onSelect(int type, String str, int pos) {
                    // Stored before the empty check so later success callbacks know which row to
                    // update.
                    removePos = pos;
                    if (adapter1.getData().size() <= 0) {
                        return;
                    }
                    // Loads the task's times into the shared picker fields, so the dialog and its
                    // validation start from the saved values rather than from an earlier edit.
                    TaskBeanOut beanIn = adapter1.getItem(pos);
                    String startTime = beanIn.getStartTime();
                    String closeTime = beanIn.getCloseTime();
                    // Both strings must parse: a null Date here makes format() and getTime() below
                    // throw.
                    Date Stime = TimeUtil.stringToDate(startTime);
                    Date Ctime = TimeUtil.stringToDate(closeTime);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    beginTime = simpleDateFormat.format(Stime);
                    endingTime = simpleDateFormat.format(Ctime);
                    beginMin = (Stime.getTime() / 60) * 1000;
                    endMin = (Ctime.getTime() / 60) * 1000;
                    // now is taken again for each task edited, so the end-time checks below
                    // compare with the time the dialog opened, not the time the view was built.
                    now = (new Date().getTime() / 60) * 1000;
                    isInvalid = false;
                    // Same formula as the picker uses, so a freshly opened dialog starts with a
                    // valid minute count; isInvalid is cleared because saved times are taken as
                    // consistent.
                    totalMin = (endMin - beginMin) / 1000000;
                    // Drops the last three characters of each server time for display in the
                    // dialog; a string shorter than three characters throws
                    // StringIndexOutOfBoundsException.
                    String substring = startTime.substring(0, startTime.length() - 3);
                    String substring1 = closeTime.substring(0, closeTime.length() - 3);
                    // Baseline for the finished-task check: when a callback stores a different
                    // string here, the confirm handler treats the time as changed.
                    subStartTime = substring;
                    subEndTime = substring1;
                    // Status 2 is treated as finished, 1 as in progress, and every other value
                    // falls into the last branch, which edits or deletes.
                    if (beanIn.getExamStatus() == 2) {
                        if (type == 0) {//编辑
                            // For finished tasks, confirm either changes the end time through
                            // setTaskStatu or only toggles the check-exam switch, depending on
                            // what changed.
                            AlertDialogUtils.getInstance().showTwoBtnDialogCopy(getActivity(), "确认", "取消"
                                    , substring, substring1, beanIn.isCanCheckExam(), new DialogIntShixun() {
                                @Override
                                public void onRightClick(boolean isOpenCheckCopy) {
                                    // Blocks the submit while the picked end time is not after the
                                    // start, as recorded by the time picker.
                                    if (isInvalid) {//不得小于开始时间
                                        ToastUtils.showToast("结束时间不得小于开始时间");
                                        return;
                                    }
                                    // A changed start or end string means a new end time is being
                                    // set, so it must not be in the past; an unchanged time with a
                                    // changed switch only toggles the switch.
                                    if (!subStartTime.equals(substring) || !subEndTime.equals(substring1)) {
                                        if (endMin - now < 0) {//时间不得小于当前时间
                                            ToastUtils.showToast("结束时间不得小于当前时间");
                                            return;
                                        }
                                    } else {
                                        //判断是否打开开关
                                        if (!isOpenCheckCopy == beanIn.isCanCheckExam()) {
                                            // Reached when the switch differs from the saved flag.
                                            // Example: saved true, switch now false gives !false
                                            // == true, which is true, so only the check-exam
                                            // change is sent and the dialog closes.
                                            JobTaskInfo jobTaskInfo = new JobTaskInfo();
                                            jobTaskInfo.setTaskId(beanIn.getId());
                                            jobTaskInfo.setIsCanCheckExam(isOpenCheckCopy);
                                            presenter.OpenOrCloseCourseTaskCheckExam(jobTaskInfo);
                                            AlertDialogUtils.getInstance().dismissDialog();
                                            Log.i("hello"," 课程任务调用 CourseTaskCheckExam");
                                            return;
                                        }else {
                                            // Switch and times both unchanged: the end must still
                                            // lie in the future, otherwise the dialog is closed
                                            // without a request.
                                            if (endMin - now < 0) {//时间不得小于当前时间
                                                ToastUtils.showToast("结束时间不得小于当前时间");
                                                AlertDialogUtils.getInstance().dismissDialog();
                                                return;
                                            }
                                        }
                                    }
                                    // Sends endingTime, which is either the saved close time or
                                    // the one picked last; pubSuc-style reloads follow in
                                    // setStatusSuc.
                                    presenter.setTaskStatu(beanIn.getId(), endingTime,isOpenCheckCopy);
                                    AlertDialogUtils.getInstance().dismissDialog();

                                }

                                @Override
                                public void onLeftClick() {

                                }
                            }, new DialogInt4() {
                                @Override
                                public void onTopClick(View view, String str) {
                                    // Start time of a finished task cannot be changed; the string
                                    // is only stored for the change check and the picker is not
                                    // opened.
                                    subStartTime = str;
                                    ToastUtils.showToast("已结束任务不能修改开始时间");
                                }

                                @Override
                                public void onBotClick(View view, String str) {
                                    // Records the value for the change check, then opens the
                                    // picker on the end-time view, preset to the current end time.
                                    subEndTime = str;
                                    TextView textView = (TextView) view;
                                    Date parse_date;
                                    // Prefers endingTime, which the select listener always fills;
                                    // str is a fallback when it is empty.
                                    if (StringUtil.isEmpty(endingTime)) {
                                        parse_date = TimeUtil.stringToDate(str);
                                    } else {
                                        parse_date = TimeUtil.stringToDate(endingTime);
                                    }
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTime(parse_date);
                                    // show(view) hands this view back to onTimeSelect, whose id
                                    // then decides that the end fields are updated.
                                    pvTime.setDate(calendar);
                                    pvTime.show(view);
                                }
                            });
                        } else {//删除
                            // Deletion waits for the user's confirmation; removeSuc then removes
                            // the row at removePos.
                            AlertDialogUtils.getInstance().showTwoBtnDialog3(getActivity(), "取消", "确定", "提示", "你确定要删除此任务吗？", new DialogInt() {
                                @Override
                                public void onRightClick() {
                                    presenter.removeTask(beanIn.getId());
                                }

                                @Override
                                public void onLeftClick() {

                                }
                            });
                        }
                    } else if (beanIn.getExamStatus() == 1) {//进行中
                        // In-progress tasks may change both times and the check-exam switch; all
                        // three go to editTask.
                        if (type == 0) {//编辑
                            AlertDialogUtils.getInstance().showTwoBtnDialogCopy(getActivity(), "确认", "取消"
                                    , substring, substring1, beanIn.isCanCheckExam(), new DialogIntShixun() {
                                @Override
                                public void onRightClick(boolean isOpenCheckCopy) {
                                    if (isInvalid) {//不得小于开始时间
                                        ToastUtils.showToast("结束时间不得小于开始时间");
                                        return;
                                    }
                                    // Unlike the finished branch, this check runs on every
                                    // confirm, even when the times are unchanged.
                                    if (endMin - now < 0) {//时间不得小于当前时间
                                        ToastUtils.showToast("结束时间不得小于当前时间");
                                        return;
                                    }
                                    // totalMin, beginTime and endingTime come from the select
                                    // listener or from later picks. The class detail list is sent
                                    // empty, and the new bean is kept in the field until
                                    // onDestroyView.
                                    bean = new MakePaperBeanIn1();
                                    bean.setId(beanIn.getId());
                                    bean.setTaskType(beanIn.getTaskType());
                                    bean.setTotalMinutes(totalMin);
                                    bean.setName(beanIn.getName());
                                    bean.setStartTime(beginTime);
                                    bean.setCloseTime(endingTime);
                                    bean.setClassDetail(new ArrayList<>());
                                    bean.setCanCheckExam(isOpenCheckCopy);
                                    presenter.editTask(bean);
                                    AlertDialogUtils.getInstance().dismissDialog();
                                }

                                @Override
                                public void onLeftClick() {

                                }
                            }, new DialogInt4() {
                                @Override
                                public void onTopClick(View view, String str) {
                                    TextView textView = (TextView) view;
                                    Date parse_date;
                                    if (StringUtil.isEmpty(beginTime)) {
                                        parse_date = TimeUtil.stringToDate(str);
                                    } else {
                                        parse_date = TimeUtil.stringToDate(beginTime);
                                    }
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTime(parse_date);
                                    pvTime.setDate(calendar);
                                    pvTime.show(view);
                                }

                                @Override
                                public void onBotClick(View view, String str) {
                                    TextView textView = (TextView) view;
                                    Date parse_date;
                                    if (StringUtil.isEmpty(endingTime)) {
                                        parse_date = TimeUtil.stringToDate(str);
                                    } else {
                                        parse_date = TimeUtil.stringToDate(endingTime);
                                    }
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTime(parse_date);
                                    pvTime.setDate(calendar);
                                    pvTime.show(view);
                                }
                            });
                        } else if (type == 1) {//结束
                            // Ending waits for confirmation; closeSuc then marks the row at
                            // removePos as status 2 locally instead of reloading.
                            AlertDialogUtils.getInstance().showTwoBtnDialog3(getActivity(), "取消", "确定", "提示", "你确定要结束此任务吗？", new DialogInt() {
                                @Override
                                public void onRightClick() {
                                    presenter.closedTask(beanIn.getId());
                                }

                                @Override
                                public void onLeftClick() {

                                }
                            });
                        }
                    } else {
                        // Same edit as for in-progress tasks, except that the check-exam switch is
                        // not copied into the bean.
                        if (type == 0) {//编辑
                            AlertDialogUtils.getInstance().showTwoBtnDialogCopy(getActivity(), "确认", "取消"
                                    , substring, substring1, beanIn.isCanCheckExam(), new DialogIntShixun() {
                                @Override
                                public void onRightClick(boolean isOpenCheckCopy) {
                                    if (isInvalid) {//不得小于开始时间
                                        ToastUtils.showToast("结束时间不得小于开始时间");
                                        return;
                                    }
                                    if (endMin - now < 0) {//时间不得小于当前时间
                                        ToastUtils.showToast("结束时间不得小于当前时间");
                                        return;
                                    }
                                    bean = new MakePaperBeanIn1();
                                    bean.setId(beanIn.getId());
                                    bean.setTaskType(beanIn.getTaskType());
                                    bean.setTotalMinutes(totalMin);
                                    bean.setName(beanIn.getName());
                                    bean.setStartTime(beginTime);
                                    bean.setCloseTime(endingTime);
                                    bean.setClassDetail(new ArrayList<>());
                                    // No setCanCheckExam call here, so the bean keeps whatever
                                    // default MakePaperBeanIn1 gives that field.
                                    presenter.editTask(bean);
                                    AlertDialogUtils.getInstance().dismissDialog();
                                }

                                @Override
                                public void onLeftClick() {

                                }
                            }, new DialogInt4() {
                                @Override
                                public void onTopClick(View view, String str) {
                                    TextView textView = (TextView) view;
                                    Date parse_date;
                                    if (StringUtil.isEmpty(beginTime)) {
                                        parse_date = TimeUtil.stringToDate(str);
                                    } else {
                                        parse_date = TimeUtil.stringToDate(beginTime);
                                    }
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTime(parse_date);
                                    pvTime.setDate(calendar);
                                    pvTime.show(view);
                                }

                                @Override
                                public void onBotClick(View view, String str) {
                                    TextView textView = (TextView) view;
                                    Date parse_date;
                                    if (StringUtil.isEmpty(endingTime)) {
                                        parse_date = TimeUtil.stringToDate(str);
                                    } else {
                                        parse_date = TimeUtil.stringToDate(endingTime);
                                    }
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTime(parse_date);
                                    pvTime.setDate(calendar);
                                    pvTime.show(view);
                                }
                            });
                        } else {//删除
                            AlertDialogUtils.getInstance().showTwoBtnDialog3(getActivity(), "取消", "确定", "提示", "你确定要删除此任务吗？", new DialogInt() {
                                @Override
                                public void onRightClick() {
                                    presenter.removeTask(beanIn.getId());
                                }

                                @Override
                                public void onLeftClick() {

                                }
                            });
                        }
                    }
                }
            });
            // A row click opens the detail screen; the bean is posted as a sticky event so the
            // detail screen can pick it up even if it subscribes after this post.
            adapter1.setOnItemClickListener((adapter, view, position) -> {
                List<TaskBeanOut> data1 = adapter1.getData();
                TaskBeanOut bean1 = data1.get(position);
                EventBus.getDefault().postSticky(bean1);
                status = bean1.getExamStatus();
                Intent intent = new Intent(getActivity(), WorkDetailActivity.class);
                // isFinish is added only for status 2; the other extras are always sent.
                if (data1.get(position).getExamStatus() == 2) {
                    intent.putExtra("isFinish", true);
                }
                intent.putExtra("status", data1.get(position).getExamStatus());
                intent.putExtra("TaskType", data1.get(position).getTaskType());
                intent.putExtra("CourseId", data1.get(position).getOriginalCourseId());
                intent.putExtra("taskId", data1.get(position).getId());
                intent.putExtra("gradeId", data1.get(position).getGradeId());
                startActivity(intent);
            });
        }
    }

    /**
     * An empty or null page ends paging, so load more stays off until showRefresh calls
     * setNoMoreData(false).
     */
    @Override
    public void showMore(List<TaskBeanOut> data) {
        if (data == null || data.size() == 0) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            adapter1.addData(data);
            // Closes the load-more state after a 2000 ms delay.
            mRefreshLayout.finishLoadMore(2000);
        }
    }

    /**
     * An empty or null result still clears the list, so the empty view replaces stale rows.
     */
    @Override
    public void showRefresh(List<TaskBeanOut> data) {
        if (data == null || data.size() == 0) {
            adapter1.setNewData(new ArrayList<>());
        } else {
            adapter1.setNewData(data);
        }
        mRefreshLayout.finishRefresh(2000);
        // Re-enables load more after a previous page came back empty.
        mRefreshLayout.setNoMoreData(false);
    }

    @Override
    public void removeSuc(Boolean data) {
        // Removes the row at the position stored when the delete dialog opened; it is not looked
        // up again by task id.
        adapter1.remove(removePos);
    }

    /**
     * The list reloads only after the user taps the success dialog.
     */
    @Override
    public void pubSuc(Boolean data) {
        AlertDialogUtils.getInstance().showDialog1(getActivity(), "修改成功", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndex = 1;
                presenter.getTaskRef("", mStatus, pageIndex, mStatus1);
            }
        });
    }

    @Override
    public void changeTaskExamSuc(Boolean data) {
        // A false result shows nothing and leaves the list as it was.
        if (data){
            AlertDialogUtils.getInstance().showDialog1(getActivity(), "修改成功", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pageIndex = 1;
                    presenter.getTaskRef("", mStatus, pageIndex, mStatus1);
                }
            });
        }
    }

    @Override
    public void closeSuc(Boolean data) {
        // Updates the row locally to status 2 and redraws that item, so its actions switch to the
        // finished-task branch.
        adapter1.getData().get(removePos).setExamStatus(2);
        adapter1.notifyItemChanged(removePos);
    }

    /**
     * The list reloads from page one after the user taps the success dialog.
     */
    @Override
    public void setStatusSuc(Boolean data) {
        AlertDialogUtils.getInstance().showDialog1(getActivity(), "修改成功", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndex = 1;
                presenter.getTaskRef("", mStatus, pageIndex, mStatus1);
            }
        });
    }

    /**
     * Built by the edit confirm handlers and passed to editTask.
     */
    private MakePaperBeanIn1 bean;

    /**
     * The type argument is not used; only initValue calls this, and only when mParam1 is 1.
     */
    @Override
    public void netRequst(int type) {
        super.netRequst();
        // The first page is requested only once per view; later calls rely on refresh
        // and load more.
        if (!isBindData) {
            presenter.getTaskByPage("", mStatus, pageIndex, mStatus1);
            isBindData = true;
        }
    }

    /**
     * Releases the view, adapter and picker and resets paging, so a view built again later starts
     * from page one and reloads.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mRefreshLayout = null;
        btn_save = null;
        recyclerView = null;
        spinner3 = null;
        if (adapter1 != null) {
            // Clears the adapter's data before dropping the reference.
            adapter1.setNewData(null);
        }
        adapter1 = null;
        // Lets netRequst request page one again for the next view.
        isBindData = false;
        pageIndex = 1;
        pvTime = null;
        mineView = null;
        bean = null;
    }

}
