/*
 * Builds a screen where the user fills in a training task. They type a name and pick start and end
 * times in a time-picker dialog that opens at the bottom of the screen. They choose options in an
 * options picker and tick classes in a list. The presenter fills the class list through
 * showClsList and the grade years through showYear. Class choices go to and come back from
 * OptionClsActivity as sticky EventBus events of type BaseEventBusBean, and isPost tells outgoing
 * events from returning ones. On save, the inputs are checked in a fixed order and copied into a
 * JobBeanIn, which is posted as a sticky event before SelPointActivity starts.
 */
package com.peltanix.zdap.zyw.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.unnamed.b.atv.model.TreeNode;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.MakePaperBeanIn;
import com.peltanix.zdap.entity.postbean.BaseEventBusBean;
import com.peltanix.zdap.utils.EditTextUtil;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.zyw.adapter.SelClsAdapter;
import com.peltanix.zdap.zyw.contract.DutyDetailContract;
import com.peltanix.zdap.zyw.entity.ClsPrepareBeanOut;
import com.peltanix.zdap.zyw.entity.CourseListTeacherBeanOut;
import com.peltanix.zdap.zyw.entity.GradeYearBean;
import com.peltanix.zdap.zyw.entity.JobBeanIn;
import com.peltanix.zdap.zyw.presenter.DutyAddPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DutyAddActivity extends BaseMvpActivity<DutyAddPresenter> implements DutyDetailContract.View, View.OnClickListener {


    EditText et0;
    TextView tv_1;
    TextView tv_2;
    RecyclerView recyclerView;
    TextView tv_right;
    ImageView iv_back;
    TextView tv_3;
    TextView tv_4;
    ConstraintLayout cl_2;
    ConstraintLayout cl_3;
    ConstraintLayout cl;
    ConstraintLayout cl_6;
    ConstraintLayout cl_7;
    TextView tv_title;
    TextView tv_5;
    TextView tv_6;
    TextView tv_7;
    TextView tv_8;
    ConstraintLayout cl_10;
    TextView tv_10;
    Button btn_save;
    private SelClsAdapter adapter;
    private boolean isExpand;
    private TimePickerView pvTime;
    private OptionsPickerView pvOptions;
    private List<String> answerList;
    private View view;
    private List<String> departList;
    List<CourseListTeacherBeanOut> data;
    private MakePaperBeanIn bean;
    private long courseId;
    private long now;
    private long beginMin;
    private long totalMin;
    private JobBeanIn bean1;
    private List<MakePaperBeanIn.ClassDetailBean> classDetail;
    private List<JobBeanIn.ClassListBean> classList;
    private List<GradeYearBean> gradeYearBeans;
    private List<ClsPrepareBeanOut> originData;
    private List<ClsPrepareBeanOut> tempData;
    private TreeNode root;
    private long endMin;

    /**
     * Returns the layout that onCreate passes to setContentView.
     */
    protected int setBaseContextView() {
        return R.layout.activity_duty_add;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setBaseContextView());
        // The order matters: initWidget binds the views, initLHView uses recyclerView and
        // tv_title, and initValue builds the pickers and the adapter that later callbacks use.
        initWidget();
        initLHView(savedInstanceState);
        initValue(savedInstanceState);
    }
    private void initWidget() {
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
         tv_title = (TextView)findViewById(R.id.tv_title);
         tv_right = (TextView)findViewById(R.id.tv_right);
         iv_back = (ImageView)findViewById(R.id.iv_back);

        tv_right.setTextColor(Color.parseColor("#333333"));
        iv_back.setColorFilter(Color.parseColor("#333333"));
        tv_title.setTextColor(Color.parseColor("#333333"));

        et0 = (EditText)findViewById(R.id.et0);
        tv_1 = (TextView)findViewById(R.id.tv_1);
        tv_2 = (TextView)findViewById(R.id.tv_2);
        tv_3 = (TextView)findViewById(R.id.tv_3);
        tv_4 = (TextView)findViewById(R.id.tv_4);
        tv_5 = (TextView)findViewById(R.id.tv_5);
        tv_6 = (TextView)findViewById(R.id.tv_6);
        tv_7 = (TextView)findViewById(R.id.tv_7);
        tv_8 = (TextView)findViewById(R.id.tv_8);
        tv_10 = (TextView)findViewById(R.id.tv_10);

        cl_10 = (ConstraintLayout)findViewById(R.id.cl_10);
        btn_save = (Button) findViewById(R.id.btn_save);
        cl = (ConstraintLayout)findViewById(R.id.cl);
        cl_2 = (ConstraintLayout)findViewById(R.id.cl_2);
        cl_3 = (ConstraintLayout)findViewById(R.id.cl_3);
        cl_6 = (ConstraintLayout)findViewById(R.id.cl_6);
        cl_7 = (ConstraintLayout)findViewById(R.id.cl_7);
        // Listeners are attached only after every view above has been found, because initLsn
        // dereferences them.
        initLsn();
    }

    protected void initLHView(Bundle savedInstanceState) {
        // Registration here is matched by the unregister in onDestroy. Without it, onEvent would
        // never receive classes returned from the class-selection screen.
        EventBusUtils.register(this);
        // A one-column vertical staggered grid, which lays the class entries out as a plain
        // vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        tv_title.setText("岗位实训训练");
        bean = new MakePaperBeanIn();
        bean1 = new JobBeanIn();
        classDetail = new ArrayList<>();
        classList = new ArrayList<>();
        // bean1 keeps a reference to the same classList object, so setClsParams can refill it in
        // place through bean1.getClassList().
        bean1.setClassList(classList);
        bean.setClassDetail(classDetail);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }



    /**
     * Page number passed to the presenter's class-list request in initValue.
     */
    private int pageIndex = 1;
    @Override
    public DutyAddPresenter createPresenter() {
        return new DutyAddPresenter();
    }

    public void initValue(Bundle savedInstanceState) {
        initTimePicker();
        // Requests the bound classes; the results arrive in showClsList, which fills the adapter
        // created here with null data.
        presenter.getClsList(pageIndex,2);
        adapter = new SelClsAdapter(R.layout.item_ban2, null);
        recyclerView.setAdapter(adapter);
    }

    private void setClsParams() {
        // Rebuilds the class list from scratch on each save. Entries with isSel true are copied
        // field by field into ClassListBean objects, so repeated saves never add duplicates.
        List<JobBeanIn.ClassListBean> classList = bean1.getClassList();
        classList.clear();
        List<ClsPrepareBeanOut> data = adapter.getData();
        for (ClsPrepareBeanOut temp: data) {
            if (temp.isSel()) {
                JobBeanIn.ClassListBean temp2 = new JobBeanIn.ClassListBean();
                temp2.setClassId(temp.getClassId());
                temp2.setClassName(temp.getClassName());
                temp2.setCollegeId(temp.getCollegeId());
                temp2.setCollegeName(temp.getCollegeName());
                temp2.setProfessionId(temp.getProfessionId());
                temp2.setProfessionName(temp.getProfessionName());
                temp2.setSchoolId(temp.getSchoolId());
                temp2.setSchoolName(temp.getSchoolName());
                classList.add(temp2);
            }
        }
    }

    /**
     * Builds the single time picker shared by tv_3 and tv_4; onClick passes the tapped view to
     * show(), and the callback uses that view to decide which field it fills.
     */
    private void initTimePicker() {
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Text is written in minute precision, for example 2024-05-01 08:30, matching the
                // picker type below that shows no seconds.
                SimpleDateFormat formatter   =   new SimpleDateFormat("yyyy-MM-dd HH:mm");

                Date time = new Date();

                Date tempDate = time;
                long tempLong = tempDate.getTime();
                // Millisecond times are stored as (ms / 60) * 1000, and beginMin, endMin and now
                // all use the same scale, so they compare consistently. Example: 120000 ms becomes
                // 2000 * 1000 = 2000000.
                now = (tempLong / 60) * 1000;
                long tempDate2 = date.getTime();
                if (v == tv_3) {
                    tv_3.setText(formatter .format(date));
                    beginMin = (tempDate2 / 60) * 1000;
                } else if(v == tv_4) {
                    tv_4.setText(formatter .format(date));
                    endMin = (tempDate2 / 60) * 1000;
                }
                // The check runs on every selection, so picking either time re-warns while the
                // start is before the current time.
                if (beginMin < now) {
                    ToastUtils.showToast("开始时间不得小于当前时间");
                }
                long span= (endMin - beginMin);
                if(span > 0) {
                    // Dividing by 1000000 turns the scaled span into minutes. Example: one hour is
                    // 3600000 ms, which scales to 60000000; a span of 60000000 / 1000000 gives 60.
                    totalMin=(span / 1000000);
                } else {
                    // endMin is 0 until an end time is picked, so this warning stays silent while
                    // only the start has been chosen.
                    if (endMin != 0)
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

        // The dialog exists only because isDialog(true) was set. Its container is stretched full
        // width and anchored to the bottom with zero side margins.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // A low dim value keeps the form behind the picker almost fully visible.
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    /**
     * @param type
     *  1. 组题用途
     *  2. 课程选择
     *  3. 答案与解析
     *  4. 入学年级
     *  5. 结束后是否查看试卷
     */
    @SuppressLint("WrongConstant")
    private void initOptionPicker(String title, int type) {
        //选项选择器
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                switch (type) {
                    case 1:
                        taskType = options1;
                        // options1 indexes departList as it stands when the user confirms, which
                        // onClick filled just before showing the picker.
                        tv_1.setText(departList.get(options1));
                        break;
                    case 2:
                        // Indexes the course list in data, the same list handed to setPicker for
                        // this type.
                        courseId = data.get(options1).getId();
                        tv_2.setText(data.get(options1).getCourseName());
                        break;
                    case 3:
                        answerShowType = options1;
                        tv_7.setText(departList.get(options1));
                        break;
                    case 4:
                        tv_10.setText(departList.get(options1));
                        // Choosing a year empties the class summary in tv_5 and resets the expand
                        // flag, so the class list must be chosen again for the new year.
                        isExpand = false;
                        tv_5.setText("");
                        break;
                    case 5:
                        // Index 0 is the first entry onClick adds for this picker, so choosing it
                        // allows viewing the paper and any other index forbids it.
                        if (options1 == 0) {
                            IsCanCheckExam = true;
                        } else {
                            IsCanCheckExam = false;
                        }
                        tv_6.setText(departList.get(options1));
                        break;


                }
            }
        })
                .setTitleText(title)
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int option2, int options3) {
                    }
                })
                .build();
    }

    @SuppressLint("CheckResult")
    @Override
    public void showClsList(List<ClsPrepareBeanOut> data) {
        // An empty result leaves the adapter empty and only shows a toast.
        if (data.size()>0) {
            ClsPrepareBeanOut bean = new ClsPrepareBeanOut();
            bean.setClassName("选择更多班级");
            bean.setExtra(true);
            // Appends an extra entry to the presenter's own list, so originData and the adapter
            // share that list including the extra entry.
            data.add(bean);
            originData = data;
            adapter.setNewData(originData);
            // The list starts hidden; cl_6 toggles it and isExpand tracks the state.
            recyclerView.setVisibility(View.GONE);
            adapter.setOnItemChildClickListener(((adapter1, view, position) -> {
                if (view.getId() == R.id.tv_content) {
                    // The tv_content child is cast to CheckBox, so the item layout must use a
                    // CheckBox for that id.
                    CheckBox tv1 = (CheckBox)view;
                    List<ClsPrepareBeanOut> data1 = adapter.getData();
                    // Positions run from 0 to size - 1, so opening the class screen is normally
                    // reached through the isExtra entry in the else branch.
                    if (position == data1.size()) {
                        BaseEventBusBean<List<ClsPrepareBeanOut>> in = new BaseEventBusBean<>();
                        in.setPost(true);
                        in.setData(data1);
                        // The current list goes out as a sticky event with isPost true so that
                        // OptionClsActivity can read it after it starts. The enrollment year text
                        // travels as the Clsyear extra.
                        EventBusUtils.postSticky(in);
                        String trim = tv_10.getText().toString();
                        startActivity(new Intent(this, OptionClsActivity.class).putExtra("Clsyear",trim));
                    } else {
                        if (data1.get(position).isExtra()) {
                            BaseEventBusBean<List<ClsPrepareBeanOut>> in = new BaseEventBusBean<>();
                            in.setPost(true);
                            in.setData(data1);
                            EventBusUtils.postSticky(in);
                            String trim = tv_10.getText().toString();
                            startActivity(new Intent(this, OptionClsActivity.class).putExtra("Clsyear",trim));
                        } else {
                            // The tapped entry takes its selection from the checkbox state, and
                            // then the summary is rebuilt from every selected entry. Example: if A
                            // and B are ticked, tv_5 shows "A,B," with a trailing comma.
                            data1.get(position).setSel(tv1.isChecked());
                            StringBuilder str = new StringBuilder();
                            for (ClsPrepareBeanOut temp: data1) {
                                if (temp.isSel()) {
                                    str.append(temp.getClassName()+",");
                                }
                            }
                            tv_5.setText(str.toString());
                        }
                    }
                }
            }));
        } else {
            ToastUtils.showToast("当前用户没有绑定班级");
        }
    }

    @Override
    public void showYear(List<GradeYearBean> data) {
        // Stores the presenter's list itself, not a copy; the enrollment-year picker reads it when
        // cl_10 is clicked.
        gradeYearBeans = data;
    }

    @Override
    public void changeSuc(Boolean suc) {

    }

    @Override
    public void changeCheckExamSuc(Boolean suc) {

    }

    @Override
    public void changeStatus(Boolean suc) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEventBusBean in) {
        // postSticky also delivers to current subscribers, so this screen receives its own
        // outgoing events. Those carry isPost true and are skipped, and only returning events with
        // isPost false change the list.
        if (!in.isPost()) {
            // Copies into a new list, then appends a fresh extra entry, so the received list
            // itself is not changed.
            List<ClsPrepareBeanOut> originData_ = new ArrayList<>();
            List<ClsPrepareBeanOut> data = (List<ClsPrepareBeanOut>) in.getData();
            for (ClsPrepareBeanOut temp: data) {
                originData_.add(temp);
            }
            ClsPrepareBeanOut bean = new ClsPrepareBeanOut();
            bean.setClassName("选择更多班级");
            bean.setExtra(true);
            originData_.add(bean);
            adapter.setNewData(originData_);

            List<ClsPrepareBeanOut> data2 = adapter.getData();
            StringBuilder str = new StringBuilder();
            for (ClsPrepareBeanOut temp: data2) {
                if (temp.isSel()) {
                    str.append(temp.getClassName()+",");
                }
            }
            // The summary is rebuilt the same way as in the item click handler. An empty summary
            // means no class is selected, and save stops at the class check.
            tv_5.setText(str.toString());
        }
    }


    /**
     * Index chosen in the answer-display picker; it defaults to 0, the first option.
     */
    private int answerShowType  = 0;

    /**
     * Index chosen in the purpose picker, -1 until the user picks one.
     */
    private int taskType = -1;

    /**
     * Defaults to true, matching the first option of the paper-viewing picker.
     */
    private boolean IsCanCheckExam = true;

    @SuppressLint("CheckResult")
    @Override
    public void onClick(View v) {
        // Each click replaces departList before the switch, so every option picker starts from an
        // empty list and only shows its own entries.
        departList = new ArrayList<>();
        switch (v.getId()) {
            case R.id.iv_back:
                onFinsh();
                break;
            case R.id.cl_2:
                // The keyboard for et0 is hidden before a picker opens so it does not cover the
                // dialog.
                EditTextUtil.showKeyboard(this,et0,false);
                initOptionPicker("组题用途", 1);
                departList.add("作业");
                departList.add("考试");
                pvOptions.setPicker(departList);
                pvOptions.show();
                break;
            case R.id.cl_10:
                EditTextUtil.showKeyboard(this,et0,false);
                initOptionPicker("入学年级", 4);
                // Fills the picker with one entry per grade year, taken from the list showYear
                // stored.
                for (int i=0; i<gradeYearBeans.size(); i++) {
                    departList.add(gradeYearBeans.get(i).getYear()+"");
                }
                pvOptions.setPicker(departList);
                pvOptions.show();
                break;
            case R.id.tv_3:
                pvTime.show(tv_3);
                break;
            case R.id.tv_4:
                pvTime.show(tv_4);
                break;

            case R.id.cl_6:
                // Flips the class list between shown and hidden and keeps isExpand in step with
                // the visibility.
                if (isExpand){
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                isExpand = !isExpand;
                break;
            case R.id.cl_3:
                initOptionPicker("课程选择", 2);
                pvOptions.setPicker(data);
                pvOptions.show();
                break;
            case R.id.cl_7:
                EditTextUtil.showKeyboard(this,et0,false);
                initOptionPicker("结束后是否查看试卷", 5);
                departList.add("可以查看");
                departList.add("不能查看");
                pvOptions.setPicker(departList);
                pvOptions.show();
                break;
            case R.id.tv_7:
                initOptionPicker("答案与解析", 3);
                departList.add("完成后显示");
                departList.add("答题中显示");
                pvOptions.setPicker(departList);
                pvOptions.show();
                break;
            case R.id.btn_save:
                // The checks run in order and stop at the first failure: name, start, end, start
                // not before the current time, end after start, at least one class, then the
                // answer-display choice.
                if (StringUtil.isEmpty(StringUtil.get(et0), true)) {
                    ToastUtils.showToast("请输入任务名称");
                    return;
                }
                if (StringUtil.isEmpty(StringUtil.get(tv_3), true)) {
                    ToastUtils.showToast("请输入开始时间");
                    return;
                }
                if (StringUtil.isEmpty(StringUtil.get(tv_4), true)) {
                    ToastUtils.showToast("请输入结束时间");
                    return;
                }
                if (beginMin<now) {
                    ToastUtils.showToast("开始时间不得小于当前时间");
                    return;
                }
                // Repeats the span check from the time picker, because the times may have been
                // picked in any order. When no end time is set, it returns without a toast.
                long span= (endMin - beginMin);
                if(span > 0) {
                    totalMin=(span / 1000000);
                } else {
                    if (endMin != 0)
                        ToastUtils.showToast("结束时间不得小于开始时间");
                    return;
                }

                if (StringUtil.isEmpty(StringUtil.get(tv_5), true)) {
                    ToastUtils.showToast("请输入答题班级");
                    return;
                }
                if (answerShowType == -1) {
                    ToastUtils.showToast("请选择答案解析");
                    return;
                }
                // The selected classes replace the contents of classList, which is the same list
                // object already set on bean1 in initLHView.
                setClsParams();
                bean1.setAnswerShowType(answerShowType);
                bean1.setTaskName(StringUtil.get(et0));
                bean1.setExamType(0);
                bean1.setTrainStartTime(StringUtil.get(tv_3));
                bean1.setTrainEndTime(StringUtil.get(tv_4));
                bean1.setRemark(StringUtil.get(tv_8));
                bean1.setCanCheckExam(IsCanCheckExam);
                // bean1 goes out as a sticky event so that SelPointActivity can still read it
                // after it starts. courseId stays 0 if no course was picked.
                EventBusUtils.postSticky(bean1);
                Intent intent = new Intent(this, SelPointActivity.class);
                intent.putExtra("courseId",courseId);
                // The year is passed trimmed, taken from the enrollment-year text shown in tv_10.
                intent.putExtra("year",tv_10.getText().toString().trim());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Every listed view routes to onClick, which switches on the view id.
     */
    private void initLsn() {
        iv_back.setOnClickListener(this);
        tv_3.setOnClickListener(this);
        tv_4.setOnClickListener(this);
        tv_7.setOnClickListener(this);
        cl_2.setOnClickListener(this);
        cl_3.setOnClickListener(this);
        cl_6.setOnClickListener(this);
        cl_7.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        tv_right.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        onFinsh();
    }

    /**
     * Sets view and data fields to null and empties the lists before finish(), so no code may read
     * these fields after this call.
     */
    private void onFinsh() {
        tv_1 = null;
        tv_2 = null;
        tv_3 = null;
        tv_4 = null;
        tv_5 = null;
        tv_6 = null;
        tv_7 = null;
        tv_8 = null;
        tv_right = null;
        tv_10 = null;
        iv_back = null;
        cl = null;
        iv_back = null;
        cl_7 = null;

        cl_2 = null;
        cl_3 = null;
        cl_10 = null;
        cl_6 = null;
        pvTime = null;
        bean = null;
        if (classDetail != null) {
            classDetail.clear();
        }
        if (classList != null) {
            classList.clear();
        }
        if (originData != null) {
            originData.clear();
        }
        if (gradeYearBeans != null) {
            // The field holds the list passed to showYear, so that list itself is emptied here.
            gradeYearBeans.clear();
        }
        classDetail =   null;
        classList =null;
        originData  =null;
        gradeYearBeans= null;
        if (adapter != null) {
            // Empties the adapter before dropping the reference, so the RecyclerView no longer
            // holds the entries.
            adapter.setNewData(null);
        }
        adapter = null;
        recyclerView = null;
        finish();
    }
}
