/*
 * Collects the settings for an exam paper and publishes it through the presenter. Two sticky
 * EventBus objects start it: a MakePaperBeanIn request, which is filled in and sent, and a
 * TaskTopicBeanIn query. Each query goes to GetKnowledgePointList, together with the two year
 * checkboxes, and the result comes back in showQuestions as a grid of question types with count
 * steppers. A picker sets taskType, which is 1 for one shared paper and 2 for different papers and
 * shows the exam-count stepper. On save, setOtherParam and setQuesParam copy everything into bean
 * before makePaper, and pubSuc closes this screen and two earlier ones.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.MakePaperBeanIn;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.zyw.Weiget.AddMinusView;
import com.peltanix.zdap.zyw.adapter.SimpleStringAdapter2;
import com.peltanix.zdap.zyw.adapter.SpacesItemDecoration5;
import com.peltanix.zdap.zyw.contract.WorkExamSetContract;
import com.peltanix.zdap.zyw.entity.StrAndIntBean;
import com.peltanix.zdap.zyw.entity.TaskTopicBeanIn;
import com.peltanix.zdap.zyw.entity.TaskTopicBeanOut;
import com.peltanix.zdap.zyw.presenter.WorkExamSetPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkExamSetActivity extends BaseMvpActivity<WorkExamSetPresenter> implements WorkExamSetContract.View, View.OnClickListener {

    TextView tv_title;
    TextView tv_9, tv_sel;
    AddMinusView addview;
    RecyclerView recyclerView;
    RadioGroup rg_answer;
    Button btn_save;
    ImageView iv_back;
    CheckBox cb_1;
    CheckBox cb_2;

    private OptionsPickerView pvOptions;
    private MakePaperBeanIn bean;
    /**
     * The same list instance that onEvent(MakePaperBeanIn) attaches to bean, so setQuesParam
     * refills it in place and bean sees the result without being set again.
     */
    private List<MakePaperBeanIn.TopicGroupDetailBean> topicGroupDetail;
    private SimpleStringAdapter2 adapter;
    /**
     * Taken from the TaskTopicBeanIn event and copied into bean by setOtherParam on every save.
     */
    private List<Long> surveyScopeDetail;
    /**
     * Stays null until the sticky TaskTopicBeanIn event arrives; the checkbox listeners change its
     * year and send it again.
     */
    private TaskTopicBeanIn taskTopicBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setBaseContextView());
        // Views are looked up before initLHView registers for events, because
        // onEvent(TaskTopicBeanIn) uses recyclerView.
        initWedgit();
        initLHView(savedInstanceState);
        initValue(savedInstanceState);
    }

    private void initWedgit() {
        tv_title = findViewById(R.id.tv_title);
        tv_9 = findViewById(R.id.tv_9);
        tv_sel = findViewById(R.id.tv_sel);
        recyclerView = findViewById(R.id.recyclerView);
        rg_answer = findViewById(R.id.rg_answer);
        cb_1 = findViewById(R.id.cb_1);
        cb_2 = findViewById(R.id.cb_2);
        addview = findViewById(R.id.addview);
        iv_back = findViewById(R.id.iv_back);
        btn_save = findViewById(R.id.btn_save);
        initLsn();
    }

    private void initLsn() {
        iv_back.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        tv_sel.setOnClickListener(this);
    }

    protected void initLHView(Bundle savedInstanceState) {
        EventBusUtils.register(this);
        tv_title.setText("试卷设置");
        // Default exam count; setOtherParam reads it back only when taskType is not 1.
        addview.setText("2");
        // Builds the year filter from both boxes: both checked gives "2021,2020", only cb_1 gives
        // "2021", only cb_2 gives "2020", and neither gives an empty string. Any toggle fetches
        // the question list again with the new filter.
        cb_1.setOnCheckedChangeListener((compoundButton, b) -> {
            StringBuilder sb = new StringBuilder();
            if (b) {
                sb.append("2021");
                if (cb_2.isChecked()) {
                    sb.append(",2020");
                }
            } else {
                if (cb_2.isChecked()) {
                    sb.append("2020");
                }
            }
            taskTopicBean.setTopicYear(sb.toString());
            presenter.GetKnowledgePointList(taskTopicBean);

        });
        // Mirrors the cb_1 listener, but uses b for this box's new state and asks cb_1 for the
        // other.
        cb_2.setOnCheckedChangeListener((compoundButton, b) -> {
            StringBuilder sb = new StringBuilder();
            if (cb_1.isChecked()) {
                sb.append("2021");
                if (b) {
                    sb.append(",2020");
                }
            } else {
                if (b) {
                    sb.append("2020");
                }
            }
            taskTopicBean.setTopicYear(sb.toString());
            presenter.GetKnowledgePointList(taskTopicBean);

        });
    }

    /**
     * 设置其他参数
     */
    private void setOtherParam() {
        // Same year rules as the checkbox listeners, but stored on bean; an empty result is what
        // the save handler rejects with a toast.
        StringBuilder sb = new StringBuilder();
        if (cb_1.isChecked()) {
            sb.append("2021");
            if (cb_2.isChecked()) {
                sb.append(",2020");
            }
        } else {
            if (cb_2.isChecked()) {
                sb.append("2020");
            }
        }
        bean.setTopicUpdateYear(sb.toString());
        bean.setSurveyScopeDetail(surveyScopeDetail);
        // Shared-paper mode sends an exam count of 0. Otherwise the stepper text is parsed, so
        // with the default "2" the count is 2.
        if (taskType == 1) {
            bean.setExamCount(0);
        } else {
            bean.setExamCount(Integer.parseInt(addview.getText()));
        }
        bean.setTaskExamSetting(taskType);
    }

    /**
     * 设置每一道题目
     */
    private void setQuesParam() {
        // Cleared first so that repeated save taps do not add the same question types twice.
        topicGroupDetail.clear();
        // With no adapter, no question list has arrived yet, so the list stays empty and the save
        // is refused.
        if (adapter == null) {
            return;
        }
        List<StrAndIntBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            // Counts are read from the adapter data, where each row's AddMinusView keeps its
            // chosen count, so rows scrolled out of view count too. Question types with a count
            // of 0 or less are left out, so an all-zero grid gives an empty list.
            long buynum = data.get(i).getSelCount();
            if (buynum > 0) {
                MakePaperBeanIn.TopicGroupDetailBean topicGroupDetailBean = new MakePaperBeanIn.TopicGroupDetailBean();
                // The long count is narrowed to int for the request bean.
                topicGroupDetailBean.setCount((int) buynum);
                topicGroupDetailBean.setQuestionType(data.get(i).getQuesType());
                topicGroupDetail.add(topicGroupDetailBean);
            }
        }
    }

    @Override
    public void showQuestions(List<TaskTopicBeanOut> list) {
        List<StrAndIntBean> list1 = new ArrayList<>();
        for (TaskTopicBeanOut taskTopicBeanOut : list) {
            StrAndIntBean page = new StrAndIntBean();
            page.setQuesType(taskTopicBeanOut.getQuestionType());
            page.setCount(taskTopicBeanOut.getCount());
            // Maps question type codes 0 to 10 to their display names; a code outside that range
            // leaves the name unset.
            switch (taskTopicBeanOut.getQuestionType()) {
                case 0:
                    page.setName("单选题");
                    break;
                case 1:
                    page.setName("多选题");
                    break;
                case 2:
                    page.setName("判断题");
                    break;
                case 3:
                    page.setName("表格题");
                    break;
                case 4:
                    page.setName("分录题");
                    break;
                case 5:
                    page.setName("填空题");
                    break;
                case 6:
                    page.setName("图表题");
                    break;
                case 7:
                    page.setName("多题型");
                    break;
                case 8:
                    page.setName("结账题");
                    break;
                case 9:
                    page.setName("表格填空题");
                    break;
                case 10:
                    page.setName("财务报表题");
                    break;
            }
            list1.add(page);
        }
        // The adapter and item decoration are created only once; later results just replace the
        // data, so spacing decorations do not pile up on each refresh.
        if (adapter == null) {
            adapter = new SimpleStringAdapter2(R.layout.item_exam_set, list1);
            recyclerView.addItemDecoration(new SpacesItemDecoration5());
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setNewData(list1);
        }
    }

    @Override
    public void pubSuc(Boolean success) {
        AlertDialogUtils.getInstance().showDialog1(this, "发布成功", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Broadcasts a Long of 1, then closes the two earlier screens and this one, only
                // after the user taps the success dialog.
                EventBusUtils.post(new Long(1));
                YsxApplication.getApp().finishActivity(SelPointActivity1.class);
                YsxApplication.getApp().finishActivity(WorkAddActivity.class);
                finish();
            }
        });
    }

    protected int setBaseContextView() {
        return R.layout.activity_exam_set2;
    }

    public void initValue(Bundle savedInstanceState) {
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MakePaperBeanIn bean) {
        this.bean = bean;
        // A fresh list is attached to the new request bean, so types chosen for an earlier bean do
        // not carry over.
        topicGroupDetail = new ArrayList<>();
        this.bean.setTopicGroupDetail(topicGroupDetail);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(TaskTopicBeanIn beanIn) {
        // The two-column grid is set before the request, so it is already in place when
        // showQuestions attaches the adapter.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        surveyScopeDetail = beanIn.getSurveyScopeDetail();
        // The query always starts with both years, whatever the checkboxes show at this point.
        beanIn.setTopicYear("2021,2020");
        taskTopicBean = beanIn;
        presenter.GetKnowledgePointList(taskTopicBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public WorkExamSetPresenter createPresenter() {
        return new WorkExamSetPresenter();
    }

    private int taskType;

    /**
     * The picker index maps to taskType as index + 1: 0 becomes 1 (same paper, stepper hidden) and
     * 1 becomes 2 (different papers, stepper shown). Until a choice is made, taskType stays 0 and
     * saving is refused.
     */
    private void initOptionPicker(final String title, int i) {//条件选择器初始化
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                taskType = options1 + 1;
                if (options1 == 1) {
                    tv_9.setVisibility(View.VISIBLE);
                    addview.setVisibility(View.VISIBLE);
                } else {
                    tv_9.setVisibility(View.GONE);
                    addview.setVisibility(View.GONE);

                }
                // departList is filled in onClick right after the picker is built, so it holds
                // both labels by the time a choice fires.
                tv_sel.setText(departList.get(options1));
            }
        })
                .setTitleText(title)
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(Color.TRANSPARENT) //设置外部遮罩颜色
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();
    }

    private List<String> departList;
    /**
     * Minimum gap in milliseconds between two published saves.
     */
    public static final long TIME_INTERVAL = 2000L;
    /**
     * Updated only when makePaper is actually called, so a save rejected by a toast can be retried
     * at once. Example: a publish at 10000 blocks taps until after 12000, so a tap at 11500 is
     * ignored and one at 12100 goes through.
     */
    private long mLastClickTime = 0;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sel:
                // A new picker and list are built on every tap, so taskType shows only the latest
                // choice.
                initOptionPicker("设置选择", 1);
                departList = new ArrayList<>();
                departList.add("所有人考同一套试卷");
                departList.add("不同人考不同试卷");
                pvOptions.setPicker(departList);
                pvOptions.show();

                break;
            case R.id.btn_save:
                long timeMillis = System.currentTimeMillis();
                if (timeMillis - mLastClickTime > TIME_INTERVAL) {
                    // Must run before the year check below, which reads the year from bean. The
                    // checks then run in this order: years, question counts, then paper setting.
                    setOtherParam();
                    if (StringUtil.isEmpty(bean.getTopicUpdateYear())) {
                        ToastUtils.showToast("请选择题目更新年份");
                        return;
                    } else {
                        setQuesParam();
                        if (topicGroupDetail.size() == 0) {
                            ToastUtils.showToast("请选择题目");
                            return;
                        }
                        if (taskType == 0) {
                            ToastUtils.showToast("请选择试卷设置");
                            return;
                        } else {
                            presenter.makePaper(bean);
                            mLastClickTime = timeMillis;
                        }
                    }
                }
                break;
            case R.id.iv_back:
                // Both the back icon and the system back button leave through onFinsh.
                onFinsh();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        onFinsh();
    }

    /**
     * Swaps in an empty layout, drops view and data references, and empties the lists before
     * finishing. The lists are cleared through their existing references, so any other holder of
     * the same instances also sees them empty.
     */
    private void onFinsh() {
        setContentView(R.layout.emptity_activity);
        addview = null;
        tv_title = null;
        tv_9 = null;
        tv_sel = null;
        rg_answer = null;
        iv_back = null;
        bean = null;
        if (adapter != null) {
            // The adapter's data is emptied before the reference is dropped.
            adapter.setNewData(null);
        }
        adapter = null;
        recyclerView = null;
        if (surveyScopeDetail != null) {
            surveyScopeDetail.clear();
        }
        if (departList != null) {
            departList.clear();
        }
        if (topicGroupDetail != null) {
            topicGroupDetail.clear();
        }
        topicGroupDetail = null;
        departList = null;
        surveyScopeDetail = null;
        recyclerView = null;
        finish();
    }

}
