/*
 * Publishes a training task for a teacher. The screen reads extras from the Intent and asks the
 * presenter for the class list. Option rows set plain int fields through popup menus, and a time
 * picker fills in the start and end text. Two sticky EventBus events supply the cases to publish:
 * the filtered basket (TaskBasketBeanOut) and a single case (BaseEventBusBean). On save, all of
 * this is packed into a TrainTaskPublishBeanIn for the presenter, and Success reports the result
 * and closes the publishing flow.
 */
package com.peltanix.zdap.mvp.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.IsBooleanSmallBean;
import com.peltanix.zdap.entity.MyClsBean;
import com.peltanix.zdap.entity.PublishCourseTask;
import com.peltanix.zdap.entity.SxRelaseBean;
import com.peltanix.zdap.entity.TaskBasketBean;
import com.peltanix.zdap.entity.TaskBasketBeanOut;
import com.peltanix.zdap.entity.TrainTaskPublishBeanIn;
import com.peltanix.zdap.entity.postbean.BaseEventBusBean;
import com.peltanix.zdap.entity.postbean.RefBean5;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ScreenUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.BClsListPopup;
import com.peltanix.zdap.weiget.BMenuPopup;
import com.peltanix.zdap.zyw.contract.BRelaseTaskTrainContract;
import com.peltanix.zdap.zyw.presenter.BRelaseTaskTrainPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as both the contract's View, which receives the class list and publish results, and the
 * click listener for every option row and the save button.
 */
public class BRelaseTrainTaskActivity extends BaseMvpActivity<BRelaseTaskTrainPresenter> implements BRelaseTaskTrainContract.View, View.OnClickListener {
    private BClsListPopup popupView;
    private ConstraintLayout cl_2;
    private ConstraintLayout cl_3;
    private ConstraintLayout cl_4;
    private ConstraintLayout cl_5;
    private ConstraintLayout cl_6;
    private ConstraintLayout cl_7;
    private ConstraintLayout cl_8;
    private ConstraintLayout cl_10;
    private ConstraintLayout cl;
    private TextView tv_10;
    private ConstraintLayout cl_13;
    private RecyclerView recyclerView;
    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_3;
    private TextView tv_4;
    private TextView tv_5;
    private TextView tv_6;
    private TextView tv_7;
    private TextView tv_8;
    private TextView tv_13;
    /**
     * beginMin, endMin and now are set only in the time picker callback. They stay 0 until a start
     * or end time is picked.
     */
    private long beginMin;
    private long endMin;
    private long totalMin;
    private EditText et0;
    private String kcId;
    private String kcName;
    /**
     * 0 is the default order and 1 is random; it is sent as sortType.
     */
    private int taskTopicSortType;
    /**
     * Shared by the class popup callback and the save handler; save sends only the entries whose
     * isSel() is true.
     */
    private List<MyClsBean.DataBean> clsList;
    private TimePickerView pvTime;
    private long now;
    private TextView btn_save;
    /**
     * Set by the sticky TaskBasketBeanOut event. Save reads its case list when isFullCase is not
     * 1.
     */
    private TaskBasketBeanOut bean;
    private TextView tv_title;
    /**
     * Set by the sticky BaseEventBusBean event. Save sends it as the only case when isFullCase is
     * 1.
     */
    private TaskBasketBeanOut.DataBean.TaskCaseDtosBean child;
    /**
     * 0 means the paper can be viewed after the end and 1 means it cannot; it is sent as taskType.
     */
    private int isCanCheckExam;
    /**
     * 0 shows answers after the end and 1 shows them while the task runs.
     */
    private int showAnswerType;
    private int isFullCase;
    TextView tv_right;
    private int moduleType;
    private PublishCourseTask publishCourseTask;

    ImageView iv_back;

    @Override
    public BRelaseTaskTrainPresenter createPresenter() {
        return new BRelaseTaskTrainPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isFullCase is read before registering, because a sticky BaseEventBusBean can be
        // delivered during registration on the main thread and copies isFullCase into child.
        isFullCase = getIntent().getIntExtra("isFullCase", 0);
        moduleType = getIntent().getIntExtra("moduleType", 0);
        EventBusUtils.register(BRelaseTrainTaskActivity.this);
        setContentView(R.layout.activity_b_relase_task_train);
        initViews();
        initTimePicker();
        initLsn();
        // The reply arrives in showClsList. Until then popupView is null, so tapping the class row
        // does nothing.
        presenter.GetTeacherClassRelationList(2);
    }

    /**
     * Reads the course extras and binds the views. It must run before initLsn, which attaches
     * listeners to these fields.
     */
    private void initViews() {
        kcId = getIntent().getStringExtra("KcId");
        kcName = getIntent().getStringExtra("KcName");
        // hasSubjectivity defaults to 0 when the extra is absent, and it is sent unchanged on
        // save.
        hasSubjectivity = getIntent().getIntExtra("hasSubjectivity", 0);
        mData = (List<TaskBasketBean.DataBean>) getIntent().getSerializableExtra("TopicDetail");
        iv_back = findViewById(R.id.iv_back);
        cl_13 = findViewById(R.id.cl_13);
        cl_6 = findViewById(R.id.cl_6);
        cl_7 = findViewById(R.id.cl_7);
        cl_8 = findViewById(R.id.cl_8);
        cl_4 = findViewById(R.id.cl_4);
        cl_5 = findViewById(R.id.cl_5);
        tv_6 = findViewById(R.id.tv_6);
        tv_5 = findViewById(R.id.tv_5);
        tv_7 = findViewById(R.id.tv_7);
        tv_3 = findViewById(R.id.tv_3);
        tv_4 = findViewById(R.id.tv_4);
        tv_8 = findViewById(R.id.tv_8);
        tv_title = findViewById(R.id.tv_title);
        et0 = findViewById(R.id.et0);
        btn_save = findViewById(R.id.btn_save);
        tv_13 = findViewById(R.id.tv_13);
        tv_title.setText("发布实训任务");
    }


    /**
     * Every row except back goes to onClick, which dispatches on the view id.
     */
    private void initLsn() {
        iv_back.setOnClickListener(v -> finish());
        cl_6.setOnClickListener(this);
        cl_13.setOnClickListener(this);
        cl_7.setOnClickListener(this);
        cl_8.setOnClickListener(this);
        cl_4.setOnClickListener(this);
        cl_5.setOnClickListener(this);
        btn_save.setOnClickListener(this);
    }


    @Override
    public void showClsList(List<MyClsBean.DataBean> data) {
        clsList = data;
        popupView = new BClsListPopup(getContext(), clsList);
        new XPopup.Builder(getContext())
                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .maxWidth(ScreenUtils.getWidth())
                .maxHeight(ScreenUtils.getScreenHeight(BRelaseTrainTaskActivity.this))
                .autoOpenSoftInput(true)
                .enableDrag(false)
                .asCustom(popupView);
        popupView.setOnItemClick(new BClsListPopup.OnItemClick() {
            @Override
            public void onItemClick(List<MyClsBean.DataBean> data) {
                // The popup hands back the whole list with selection flags. The label joins the
                // selected class names, each followed by "、", so picking A and B shows "A、B、".
                clsList = data;
                tv_5.setText("");
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < clsList.size(); i++) {
                    if (clsList.get(i).isSel())
                        sb.append(clsList.get(i).getClassName() + "、");
                }
                tv_5.setText(sb.toString());
            }
        });
    }

    @Override
    public void Success(String data) {
        // A null parse result shows nothing; a false data flag shows the failure toast and leaves
        // the screen open.
        IsBooleanSmallBean bean = baseGson.fromJson(data, IsBooleanSmallBean.class);
        if (bean != null) {
            if (bean.isData()) {
                ToastUtils.showToast("发布成功");
                RefBean5 ref = new RefBean5();
                // RefBean5 tells other screens to refresh. Then every open screen but BHomeActivity is
                // closed through the application's activity list.
                EventBusUtils.post(ref);
                YsxApplication.getApp().finishActivityByClassName(BHomeActivity.class);
            } else {
                ToastUtils.showToast("发布失败");
            }
        }
    }

    private List<TaskBasketBean.DataBean> mData = new ArrayList<>();
    private List<PublishCourseTask.TopicDetailBean> topicDetailBeans = new ArrayList<>();
    private List<PublishCourseTask.ClassInfosBean> classInfosBeans = new ArrayList<>();
    private int hasSubjectivity;

    /**
     * Each option row opens a two-entry BMenuPopup, and the position picked sets both an int field
     * and the row's label. Positions other than 0 and 1 change nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_8:
                final List<String> menus_4 = new ArrayList<>();
                menus_4.add("结束后显示");
                menus_4.add("进行中显示");
                BMenuPopup popup4 = new BMenuPopup(getContext(), menus_4);
                popup4.setOnItemClick(new BMenuPopup.OnItemClick() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        switch (position) {
                            case 0:
                                showAnswerType = 0;
                                tv_7.setText(menus_4.get(0));
                                break;
                            case 1:
                                tv_7.setText(menus_4.get(1));
                                showAnswerType = 1;
                                break;
                        }
                    }
                });
                // The popup is built new on each tap, so the previous choice is not highlighted.
                new XPopup.Builder(getContext()).asCustom(popup4).show();
                break;
            case R.id.cl_13:
                final List<String> menus = new ArrayList<>();
                menus.add("默认排序");
                menus.add("随机排序");
                BMenuPopup popup = new BMenuPopup(getContext(), menus);
                popup.setOnItemClick(new BMenuPopup.OnItemClick() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        switch (position) {
                            case 0:
                                taskTopicSortType = 0;
                                tv_13.setText(menus.get(0));
                                break;
                            case 1:
                                taskTopicSortType = 1;
                                tv_13.setText(menus.get(1));
                                break;
                        }
                    }
                });
                new XPopup.Builder(getContext()).asCustom(popup).show();
                break;
            case R.id.cl_6://全部班级
                // Reuses the popup built in showClsList, so selections made earlier are still
                // there when it reopens.
                if (popupView != null) {
                    popupView.show();
                }
                break;
            case R.id.cl_7:
                final List<String> menus_3 = new ArrayList<>();
                menus_3.add("结束后试卷可查看");
                menus_3.add("结束后试卷不可查看");
                BMenuPopup popup3 = new BMenuPopup(getContext(), menus_3);
                popup3.setOnItemClick(new BMenuPopup.OnItemClick() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        switch (position) {
                            case 0:
                                isCanCheckExam = 0;
                                tv_6.setText(menus_3.get(0));
                                break;
                            case 1:
                                tv_6.setText(menus_3.get(1));
                                isCanCheckExam = 1;
                                break;
                        }
                    }
                });
                new XPopup.Builder(getContext()).asCustom(popup3).show();
                break;
            case R.id.cl_4://开始时间
                // The row itself is passed as the view, and onTimeSelect compares it with cl_4 or
                // cl_5 to decide which time it sets.
                pvTime.show(cl_4);
                break;
            case R.id.cl_5://结束时间
                pvTime.show(cl_5);
                break;
            case R.id.btn_save:
                // Builds the request from what the screen shows, with no checks here. The times
                // are the "yyyy-MM-dd HH:mm" texts in tv_3 and tv_4, so an unpicked time is sent
                // as whatever those views hold.
                TrainTaskPublishBeanIn in = new TrainTaskPublishBeanIn();
                TrainTaskPublishBeanIn.TaskInfoBean taskInfoBean = new TrainTaskPublishBeanIn.TaskInfoBean();
                taskInfoBean.setEndTime(StringUtil.get(tv_4));
                taskInfoBean.setStartTime(StringUtil.get(tv_3));
                String content = tv_8.getText().toString();
                taskInfoBean.setRemark(content);
                taskInfoBean.setTaskName(et0.getText().toString());
                taskInfoBean.setSortType(taskTopicSortType);
                taskInfoBean.setTaskType(isCanCheckExam);
                taskInfoBean.setShowAnswerType(showAnswerType);
                List<TrainTaskPublishBeanIn.TaskInfoBean.ClassJsonBean> list = new ArrayList<>();
                List<Long> longs = new ArrayList<>();
                // Class ids go out twice: as objects with their names in classJson, and as a Long
                // list in classIds. The two lists keep the same order.
                if (clsList != null && clsList.size() > 0) {
                    for (int i = 0; i < clsList.size(); i++) {
                        if (clsList.get(i).isSel()) {
                            TrainTaskPublishBeanIn.TaskInfoBean.ClassJsonBean bean = new TrainTaskPublishBeanIn.TaskInfoBean.ClassJsonBean();
                            bean.setClassId(clsList.get(i).getClassId());
                            bean.setClassName(clsList.get(i).getClassName());
                            list.add(bean);
                            longs.add(Long.valueOf(clsList.get(i).getClassId()));
                        }
                    }
                }
                taskInfoBean.setClassIds(longs);
                taskInfoBean.setClassJson(list);
                in.setIsFullCase(isFullCase);
                in.setSxType(moduleType);
                in.setHasSubjectivity(hasSubjectivity);
                in.setTaskInfo(taskInfoBean);
                // In full-case mode the single case built from BaseEventBusBean is sent. Otherwise
                // the basket cases, already filtered in onEvent(TaskBasketBeanOut), are sent.
                if (isFullCase == 1) {
                    List<TaskBasketBeanOut.DataBean.TaskCaseDtosBean> lists = new ArrayList<>();
                    lists.add(child);
                    in.setTaskCaseInfoDtos(lists);
                } else {
                    in.setTaskCaseInfoDtos(bean.getData().getTaskCaseDtos());
                }
                // The outcome comes back through Success, or through Error, which does nothing.
                presenter.PublishCourseTask(in);
                break;
        }
    }

    private void initTimePicker() {//Dialog 模式下，在底部弹出
        // The picker is created once and reused for both the start and end rows. The view passed
        // to show() comes back as v.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date nowDate = new Date();
                now = (nowDate.getTime() / 60) * 1000;
                long l = date.getTime();
                if (v == cl_4) {
                    tv_3.setText(sdf.format(date));
                    beginMin = (l / 60) * 1000;
                } else if (v == cl_5) {
                    tv_4.setText(sdf.format(date));
                    endMin = (l / 60) * 1000;
                }
                // These checks only show toasts; the chosen time stays in the label and is still
                // sent on save.
                if (beginMin < now) {
                    ToastUtils.showToast("开始时间不得小于当前时间");
                }
                long l1 = endMin - beginMin;
                if (l1 > 0) {
                    totalMin = l1 / 1000000;
                } else {
                    // endMin is 0 until an end time is picked, so choosing only a start never
                    // shows the end-before-start warning.
                    if (endMin != 0) {
                        ToastUtils.showToast("结束时间不得小于开始时间");
                    }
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

        // In dialog mode the picker sits in a dialog. Its container is stretched to full width and
        // pinned to the bottom with a light dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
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

    /**
     * Sticky, so a basket posted before this screen opened is still delivered; it runs on a
     * background thread. The case list is filtered in place on the same object stored in bean, so
     * save sees the filtered list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onEvent(TaskBasketBeanOut b) {
        bean = b;
        List<TaskBasketBeanOut.DataBean.TaskCaseDtosBean> taskCaseDtos = new ArrayList<>();
        // A selected case is kept if it has questions. A case that is not selected is kept only
        // for the questions picked in it, and dropped when none is picked.
        for (TaskBasketBeanOut.DataBean.TaskCaseDtosBean dtosBean : b.getData().getTaskCaseDtos()) {
            if (dtosBean.isSeleted()) {
                List<TaskBasketBeanOut.DataBean.TaskCaseDtosBean.QuestionDtosBean> qlist = new ArrayList<>();
                List<TaskBasketBeanOut.DataBean.TaskCaseDtosBean.QuestionDtosBean> questionDtos = dtosBean.getQuestionDtos();
                for (TaskBasketBeanOut.DataBean.TaskCaseDtosBean.QuestionDtosBean bean : questionDtos) {
                    if (bean.isSeleted()) {
                        qlist.add(bean);
                    }
                }
                if (questionDtos != null && questionDtos.size() > 0) {
                    dtosBean.setQuestionDtos(qlist);
                    dtosBean.setQuestionIds(qlist);
                    taskCaseDtos.add(dtosBean);
                }
            } else {
                List<TaskBasketBeanOut.DataBean.TaskCaseDtosBean.QuestionDtosBean> qlist = new ArrayList<>();
                List<TaskBasketBeanOut.DataBean.TaskCaseDtosBean.QuestionDtosBean> questionDtos = dtosBean.getQuestionDtos();
                for (TaskBasketBeanOut.DataBean.TaskCaseDtosBean.QuestionDtosBean bean : questionDtos) {
                    if (bean.isSeleted()) {
                        qlist.add(bean);
                    }
                }
                if (qlist.size() > 0) {
                    dtosBean.setQuestionDtos(qlist);
                    dtosBean.setQuestionIds(qlist);
                    taskCaseDtos.add(dtosBean);
                }
            }
        }
        // Replaces the basket's case list with the kept cases. For example, one selected case with
        // three questions (one picked) plus one unselected case with none picked leaves one case
        // holding that single question.
        b.getData().setTaskCaseDtos(taskCaseDtos);
        Log.e("");
    }

    @Override
    public void Error(String message, int code) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(BRelaseTrainTaskActivity.this);
    }

    /**
     * Runs on the main thread. It assumes the event's data is a SxRelaseBean.DataBean; any other
     * type throws ClassCastException in the cast.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEventBusBean bean) {
        SxRelaseBean.DataBean data = (SxRelaseBean.DataBean) bean.getData();
        // Builds a fresh case each time, replacing any earlier one, with an empty question id
        // list. In full-case mode the case is sent as a whole rather than as picked questions.
        child = new TaskBasketBeanOut.DataBean.TaskCaseDtosBean();
        child.setCaseId(data.getCaseId());
        child.setCaseLogo(data.getLogoUrl());
        String caseName = data.getCaseName();
        child.setCaseName(caseName);
        child.setIsFullCase(isFullCase);
        List<TaskBasketBeanOut.DataBean.TaskCaseDtosBean.QuestionDtosBean> qlist = new ArrayList<>();
        child.setQuestionIds(qlist);
    }
}
