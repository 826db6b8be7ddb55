/*
 * Lets the user pick assessment points, grouped into categories, and publish a job training task
 * built from them. On create it registers on the event bus, reads courseId and year from the
 * intent and asks the presenter for the categories; showTrain1 receives them and fills a category
 * list and a point list for the highlighted category. A sticky JobBeanIn event supplies the task
 * bean; on save it gets the chosen train type and point ids and goes to the presenter, and pubSuc
 * then shows a dialog and closes screens. Selection lives in sel and selAll flags on the category
 * and point objects, which the tab, point and select-all listeners all write and save reads.
 */
package com.peltanix.zdap.zyw.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.MakePaperBeanIn;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.zyw.adapter.SimpleTabAdapter3;
import com.peltanix.zdap.zyw.adapter.TrainSecAdapter;
import com.peltanix.zdap.zyw.contract.SelPointContract;
import com.peltanix.zdap.zyw.entity.CourseListComposeBean;
import com.peltanix.zdap.zyw.entity.JobBeanIn;
import com.peltanix.zdap.zyw.entity.JobTrainBeanIn;
import com.peltanix.zdap.zyw.entity.JobTrainBeanIn1;
import com.peltanix.zdap.zyw.entity.SecListBeanOut;
import com.peltanix.zdap.zyw.presenter.SelPointPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//选择考核点(培训)
public class SelPointActivity extends BaseMvpActivity<SelPointPresenter> implements SelPointContract.View, View.OnClickListener {

    RecyclerView rec_tab, rec_cont;
    TextView tv_title, tv_right;
    ImageView iv_back;
    Button btn_save;
    private List<SecListBeanOut> dataList;
    private TrainSecAdapter contAdapter;

    /**
     * position1 is the index of the last tapped category and position2 of the last tapped point;
     * the point checkbox handler uses both to find the point inside saveData1.
     */
    private int position1, position2;

    /**
     * Index of the highlighted category; starts at 0 because showTrain1 highlights the first
     * category.
     */
    private int lastIndex = 0;
    private long courseId;//课程id
    private long currentParentId;

    private SimpleTabAdapter3 tabAdapter;
    //发布细化岗位用到的集合
    private List<JobTrainBeanIn> saveData;
    /**
     * Category list received in showTrain1; every category and its points are walked from here on
     * save and on select-all.
     */
    private List<JobTrainBeanIn1> saveData1;
    private CourseListComposeBean courseListComposeBean;
    private List<CourseListComposeBean> bean1 = new ArrayList<>();
    private List<CourseListComposeBean> bean2 = new ArrayList<>();
    private String year;
    RadioGroup rg_answer;
    CheckBox rb_all;
    /**
     * 0 means practical training and 1 knowledge training, set by the radio group; it is written
     * to the task as its train type, defaulting to 0.
     */
    private int dataType = 0;
    private List<JobBeanIn.TopicListBean> topicList = new ArrayList<>(), TopicList;
    private MakePaperBeanIn bean;
    private boolean isFirst;//是否第一次
    private boolean isResume;//是否执行生命周期
    /**
     * Task bean delivered by the sticky event; initValue and save both call methods on it.
     */
    private JobBeanIn beanReal;

    /**
     * Debounce for save: a press counts only if more than 2000 ms passed since the last press that
     * actually sent a request.
     */
    public static final long TIME_INTERVAL = 2000;
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: widgets must be found before initLHView sets listeners and adapters, and
        // initLHView registers on the bus before initValue uses beanReal.
        setContentView(setBaseContextView());
        initWidget();
        initLHView(savedInstanceState);
        initValue(savedInstanceState);
    }

    private void initWidget() {
        rec_tab = findViewById(R.id.rec_tab);
        rec_cont = findViewById(R.id.rec_cont);
        tv_title = findViewById(R.id.tv_title);
        tv_right = findViewById(R.id.tv_right);
        iv_back = findViewById(R.id.iv_back);
        btn_save = findViewById(R.id.btn_save);
        rg_answer = findViewById(R.id.rg_answer);
        rb_all = findViewById(R.id.rb_all);
        tv_right.setTextColor(Color.parseColor("#333333"));
        iv_back.setColorFilter(Color.parseColor("#333333"));
        tv_title.setTextColor(Color.parseColor("#333333"));
        initLsn();
    }

    private void initLsn() {
        iv_back.setOnClickListener(this);
        btn_save.setOnClickListener(this);
    }

    protected void initLHView(Bundle savedInstanceState) {
        // A sticky JobBeanIn already posted is handed to onEvent when registering on the main
        // thread, so beanReal is set before initValue runs.
        EventBusUtils.register(this);
        rec_tab.setLayoutManager(new LinearLayoutManager(this));
        rec_cont.setLayoutManager(new LinearLayoutManager(this));
        tv_title.setText("选择考核点");
        courseId = getIntent().getLongExtra("courseId", 0);
        year = getIntent().getStringExtra("year");
        // The answer arrives later through showTrain1; until then both adapters are null.
        presenter.GetTeacherJobTrainingListForApp();//获取考核点
        //全选/清除勾选点

        rb_all.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Ignores toggles before showTrain1 has built the adapters.
            if (contAdapter == null || tabAdapter == null) return;
            List<JobTrainBeanIn1.JobTrainingListBean> data = contAdapter.getData();
            for (JobTrainBeanIn1.JobTrainingListBean bean : data) {
                bean.setSel(isChecked);
            }
            contAdapter.setNewData(data);
            List<JobTrainBeanIn1> data1 = tabAdapter.getData();
            for (JobTrainBeanIn1 bean : data1) {
                bean.setSelAll(isChecked);
            }
            tabAdapter.setNewData(data1);
            //同步所有大类及考核点的选中状态
            for (int i = 0; i < saveData1.size(); i++) {
                JobTrainBeanIn1 bean11 = saveData1.get(i);//大类
                bean11.setSelAll(isChecked);
                List<JobTrainBeanIn1.JobTrainingListBean> jobTrainingList = bean11.getJobTrainingList();
                for (int j = 0; j < jobTrainingList.size(); j++) {
                    JobTrainBeanIn1.JobTrainingListBean topicListBean = jobTrainingList.get(j);
                    topicListBean.setSel(isChecked);
                    topicListBean.setSelAll(isChecked);
                }

            }
        });
        // Any other checked id leaves dataType unchanged.
        rg_answer.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.cb_check) {//选择用实操
                dataType = 0;
            } else if (checkedId == R.id.cb_check1) {//选择知识培训
                dataType = 1;
            }
        });
    }

    public void initValue(Bundle savedInstanceState) {
        // Starts with an empty topic list attached to the task bean; save later replaces both the
        // field and the bean's list.
        topicList = new ArrayList<>();
        beanReal.setTopicList(topicList);
    }

    /**
     * 获取题目id
     */
    private void getQuestionList() {
        for (int i = 0; i < saveData1.size(); i++) {
            JobTrainBeanIn1 bean = saveData1.get(i);//大类
            List<JobTrainBeanIn1.JobTrainingListBean> jobTrainingList = bean.getJobTrainingList();
            for (int j = 0; j > jobTrainingList.size(); j++) {
                JobTrainBeanIn1.JobTrainingListBean topicListBean = jobTrainingList.get(j);
                if (topicListBean.isSelAll()) {
                    JobBeanIn.TopicListBean questionIdListBean = new JobBeanIn.TopicListBean();
                    questionIdListBean.setJobTrainingId(topicListBean.getJobTrainingId());
                    topicList.add(questionIdListBean);
                }

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initLHView.
        EventBusUtils.unregister(this);
    }

    @Override
    public SelPointPresenter createPresenter() {
        return new SelPointPresenter();
    }

    /**
     * Sticky, so a bean posted before this screen opened still reaches it on register.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(JobBeanIn bean) {
        beanReal = bean;
    }

    @Override
    public void showTrain(List<JobTrainBeanIn> saveData) {

    }

    //添加考核点
    @Override
    public void showTrain1(List<JobTrainBeanIn1> saveData) {
        saveData1 = saveData;
        tabAdapter = new SimpleTabAdapter3(R.layout.item_tab2, saveData1);
        // Expects at least one category: the first is highlighted and its points fill the point
        // list, matching lastIndex and position1 starting at 0.
        saveData1.get(0).setSel(true);
        rec_tab.setAdapter(tabAdapter);
        contAdapter = new TrainSecAdapter(R.layout.item_jie_2, saveData1.get(0).getJobTrainingList());
        rec_cont.setAdapter(contAdapter);
        // Any child tap first moves the highlight from lastIndex to the tapped row, then iv_sel
        // toggles the whole category and ll_content only shows its points.
        tabAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            position1 = position;
            JobTrainBeanIn1 tabBean = saveData1.get(position1);//获取设置点击的大类数据
            List<JobTrainBeanIn1.JobTrainingListBean> jobTrainingList = tabBean.getJobTrainingList();//获取对应的考核点数据
            List<JobTrainBeanIn1> data = tabAdapter.getData();
            // The old row is cleared before the new one is set, and only those two rows are
            // redrawn.
            data.get(lastIndex).setSel(false);
            saveData1.get(lastIndex).setSel(false);
            adapter.notifyItemChanged(lastIndex);

            data.get(position1).setSel(true);
            saveData1.get(position1).setSel(true);
            adapter.notifyItemChanged(position1);

            lastIndex = position1;
            switch (view.getId()) {
                case R.id.iv_sel:
                    ImageView iv_sel = (ImageView) view;
                    // Clearing resets sel and selAll on every point; selecting sets only sel on
                    // the points and selAll on the category. Example: selecting a category of 3
                    // points makes save send all 3 ids through the category flag, even though no
                    // point has selAll set.
                    if (tabBean.isSelAll()) {
                        for (JobTrainBeanIn1.JobTrainingListBean secListBeanOut1 : jobTrainingList) {
                            secListBeanOut1.setSel(false);
                            secListBeanOut1.setSelAll(false);
                        }
                        data.get(position1).setSelAll(false);
                        tabBean.setSelAll(false);
                        iv_sel.setImageResource(R.drawable.ic_ques_sel_un);
                    } else {
                        for (JobTrainBeanIn1.JobTrainingListBean secListBeanOut1 : jobTrainingList) {
                            secListBeanOut1.setSel(true);
                        }
                        tabBean.setSelAll(true);
                        data.get(position1).setSelAll(true);
                        iv_sel.setImageResource(R.drawable.ic_ques_sel);
                    }
                    contAdapter.setNewData(jobTrainingList);
                    break;
                case R.id.ll_content:
                    contAdapter.setNewData(jobTrainingList);
                    break;
            }
        });
        // The checkbox state is written both to the shown row and to the point at
        // position1/position2 in saveData1, so position1 must be the category whose points are
        // shown.
        contAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            position2 = position;
            switch (view.getId()) {
                case R.id.cb_name:
                    List<JobTrainBeanIn1.JobTrainingListBean> data = contAdapter.getData();
                    boolean isSel = ((CheckBox) view).isChecked();
                    data.get(position2).setSelAll(isSel);
                    JobTrainBeanIn1.JobTrainingListBean data1 = saveData1.get(position1).getJobTrainingList().get(position2);
                    data1.setSelAll(isSel);
                    data1.setSel(isSel);
                    break;
            }
        });
    }

    @Override
    public void pubSuc(Boolean tip) {
        // The dialog's button, not the success itself, closes the screens.
        AlertDialogUtils.getInstance().showDialog1(this, "发布成功", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a Long of value 2 on the event bus before closing.
                EventBusUtils.post(new Long(2));
                // Also closes DutyAddActivity through the application's activity tracking, then
                // this screen.
                YsxApplication.getApp().finishActivity(DutyAddActivity.class);
                finish();
            }
        });
    }


    protected int setBaseContextView() {
        return R.layout.activity_publish_first2;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                long currentTimeMillis = System.currentTimeMillis();
                if ((currentTimeMillis - mLastClickTime) > TIME_INTERVAL) {
                    // The train type is written even if the press later stops at the empty check.
                    beanReal.setTrainType(dataType);
                    // A new list on each press keeps repeated presses from piling up duplicate
                    // ids.
                    topicList = new ArrayList<>();
                    for (int i = 0; i < saveData1.size(); i++) {
                        JobTrainBeanIn1 bean1 = saveData1.get(i);//大类
                        List<JobTrainBeanIn1.JobTrainingListBean> jobTrainingList = bean1.getJobTrainingList();
                        for (int j = 0; j < jobTrainingList.size(); j++) {
                            JobTrainBeanIn1.JobTrainingListBean topicListBean = jobTrainingList.get(j);
                            // A category with selAll set adds every one of its points, whatever
                            // their own flags say.
                            if (bean1.isSelAll()) {//全选
                                JobBeanIn.TopicListBean questionIdListBean = new JobBeanIn.TopicListBean();
                                questionIdListBean.setJobTrainingId(topicListBean.getJobTrainingId());
                                topicList.add(questionIdListBean);
                            } else {
                                // Otherwise only points whose selAll flag is set are sent. That
                                // flag is written by the cb_name checkbox, by the select-all
                                // box and by the category icon when it clears a category.
                                if (topicListBean.isSelAll()) {
                                    JobBeanIn.TopicListBean questionIdListBean = new JobBeanIn.TopicListBean();
                                    questionIdListBean.setJobTrainingId(topicListBean.getJobTrainingId());
                                    topicList.add(questionIdListBean);
                                }
                            }
                        }
                    }
                    // Nothing selected: toast and return before the request and before
                    // mLastClickTime changes, so the user can retry at once.
                    if (topicList.size() == 0) {
                        ToastUtils.showToast("请选择考核点");
                        return;
                    }
                    beanReal.setTopicList(topicList);
                    // On success the presenter calls back pubSuc.
                    presenter.PublishOrUpdateJobTraingingTask(beanReal);
                    mLastClickTime = currentTimeMillis;
                }

                break;
            case R.id.iv_back:
                onFinsh();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same teardown as the back icon instead of the default handling.
        onFinsh();
    }

    private void onFinsh() {
        // Swaps to an empty layout, empties both adapters and the topic list, and nulls the view
        // and adapter fields; nothing may use them afterwards, so this runs only right before
        // finish().
        setContentView(R.layout.emptity_activity);
        tv_title = null;
        iv_back = null;
        btn_save = null;
        if (contAdapter != null) {
            contAdapter.setNewData(null);
        }
        if (tabAdapter != null) {
            tabAdapter.setNewData(null);
        }
        contAdapter = null;
        tabAdapter = null;
        rg_answer = null;
        if (topicList != null) {
            topicList.clear();
        }
        topicList = null;
        rec_tab = null;
        rec_cont = null;
        finish();
    }
}
