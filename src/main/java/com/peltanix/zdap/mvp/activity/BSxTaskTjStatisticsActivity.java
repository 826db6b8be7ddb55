/*
 * Shows a training task's statistics on three tabbed pages and lets the user switch the case being
 * viewed. onCreate reads the task ids from the intent, builds the three fragments into the sliding
 * tabs, asks the presenter for statistics and then registers for EventBus. The presenter answers
 * through showCaseList, which parses the JSON and hands it to the first two pages. A sticky event
 * fills the case list shown in the title popup. Picking an entry there changes the case, reloads
 * the statistics and refreshes the third page, while refash reloads for another class.
 */
package com.peltanix.zdap.mvp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.BSXtaskTjBean;
import com.peltanix.zdap.entity.postbean.BaseEventBusBean1;
import com.peltanix.zdap.entity.postbean.TrainTaskBeanOut;
import com.peltanix.zdap.mvp.fragment.BSXStatisticsFragment;
import com.peltanix.zdap.mvp.fragment.BSXStatisticsFragment1;
import com.peltanix.zdap.mvp.fragment.BSXStatisticsFragment2;
import com.peltanix.zdap.other.DialogInt;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.weiget.QhTitlePopWindow;
import com.peltanix.zdap.zyw.contract.BSxTaskTjDetailContract;
import com.peltanix.zdap.zyw.presenter.BSxTaskTjlDetailPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 实训任务统计详情界面
 */

public class BSxTaskTjStatisticsActivity extends BaseMvpActivity<BSxTaskTjlDetailPresenter> implements BSxTaskTjDetailContract.View {
    /**
     * The three pages are kept as fields so results can be pushed into them directly. The first
     * two get parsed statistics from showCaseList, and the third gets case changes through
     * setRefash.
     */
    private BSXStatisticsFragment statisticsFragment;
    private BSXStatisticsFragment1 statisticsFragment1;
    private BSXStatisticsFragment2 statisticsFragment2;
    private SlidingTabLayout statistics_sliding;
    private ViewPager statistics_viewpager;
    /**
     * groupId, caseId and moduleType come from the launching intent. classId is not read from it,
     * so the first request sends "0" until refash supplies a class.
     */
    long groupId;
    private long caseId;
    private long classId;
    private int moduleType;
    private String taskName;
    private String caseName;
    /**
     * Filled by onEvent; the title popup's item positions index into this list.
     */
    private List<TrainTaskBeanOut.DataBean> listCase;

    /**
     * Presenter 初始化
     *
     * @return Presenter
     */
    @Override
    public BSxTaskTjlDetailPresenter createPresenter() {
        return new BSxTaskTjlDetailPresenter();
    }

    /**
     * Tab titles are matched to fragmentList by position, so both must keep the same order and
     * length.
     */
    private String[] titles = {"统计详页", "答题情况", "习题分析"};
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Kept from the latest response; a response without these sections leaves the previous lists
     * in place.
     */
    private List<BSXtaskTjBean.DataBean.GradeDetailBean> gradeDetailBeans;
    private List<BSXtaskTjBean.DataBean.ClassDetailBean> classDetailBeans;

    private ImageView b_sx_task_tj_back;
    private TextView b_sx_task_tjdetail_endtask;
    private TextView b_sx_task_tj_title;
    private RelativeLayout b_sx_task_tj_title_btn;
    private QhTitlePopWindow qhTitlePopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bsx_task_tjstatistics);
        initViews();
        initViewpager();
        // Runs after initViewpager because the reply reaches showCaseList, which writes to the
        // fragments created there.
        presenter.GetTaskStatisticsList(groupId, classId + "", caseId, moduleType);
        initLsn();
        // Registering last matters: the subscription is sticky, so a case list posted before this
        // screen opened is delivered at once to onEvent, which needs the qhTitlePopWindow created
        // in initViews.
        EventBusUtils.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Switches the class filter and reloads with the current group, case and module. The result
     * arrives through showCaseList, like the first load.
     */
    public void refash(long classId) {
        this.classId = classId;
        presenter.GetTaskStatisticsList(groupId, classId + "", caseId, moduleType);
    }

    private BSXtaskTjBean.DataBean dataBean;
    private int status;

    /**
     * Reads every intent extra before the pages are built, since initViewpager passes groupId,
     * caseId and moduleType into the third fragment. Missing ids become 0, and missing moduleType,
     * isFullCase and status become -1.
     */
    private void initViews() {

        groupId = getIntent().getLongExtra("groupId", 0);
        caseId = getIntent().getLongExtra("caseId", 0);
        moduleType = getIntent().getIntExtra("moduleType", -1);
        isFullCase = getIntent().getIntExtra("isFullCase", -1);
        status = getIntent().getIntExtra("status", -1);
        taskName = getIntent().getStringExtra("taskName");
        caseName = getIntent().getStringExtra("caseName");
        b_sx_task_tj_back = (ImageView) findViewById(R.id.b_sx_task_tj_back);
        b_sx_task_tjdetail_endtask = (TextView) findViewById(R.id.b_sx_task_tjdetail_endtask);
        b_sx_task_tj_title_btn = (RelativeLayout) findViewById(R.id.b_sx_task_tj_title_btn);
        b_sx_task_tj_title = (TextView) findViewById(R.id.b_sx_task_tj_title);
        statistics_sliding = (SlidingTabLayout) findViewById(R.id.statistics_sliding);
        statistics_viewpager = (ViewPager) findViewById(R.id.statistics_viewpager);
        qhTitlePopWindow = new QhTitlePopWindow(this);
        b_sx_task_tj_title.setText(taskName);
        // With three pages, a limit of 3 keeps every fragment alive, so setData on an off-screen
        // page still has a fragment to write into.
        statistics_viewpager.setOffscreenPageLimit(3);
        // Only status 1 shows the end-task button. INVISIBLE keeps its space in the title bar, so
        // the layout does not shift.
        if (status == 1) {
            b_sx_task_tjdetail_endtask.setVisibility(View.VISIBLE);
        } else {
            b_sx_task_tjdetail_endtask.setVisibility(View.INVISIBLE);
        }
    }

    private void initViewpager() {
        statisticsFragment = new BSXStatisticsFragment();
        statisticsFragment1 = new BSXStatisticsFragment1();
        statisticsFragment2 = new BSXStatisticsFragment2(groupId, caseId, moduleType);
        fragmentList.add(statisticsFragment);
        fragmentList.add(statisticsFragment1);
        fragmentList.add(statisticsFragment2);
        statistics_sliding.setViewPager(statistics_viewpager, titles, this, fragmentList);
    }

    private int isFullCase;

    private void initLsn() {

        b_sx_task_tj_back.setOnClickListener(view -> {
            finish();
        });
        b_sx_task_tjdetail_endtask.setOnClickListener(view -> {
            // Asks for confirmation before ending the task: the left button only closes the
            // dialog, and the right one sends TaskEnd for this group.
            AlertDialogUtils.getInstance().showTwoBtnDialog2(this,
                    "确定要结束实训任务吗?",
                    "取消", "确定",
                    new DialogInt() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {
                            presenter.TaskEnd(groupId);
                        }
                    });
        });
        b_sx_task_tj_title_btn.setOnClickListener(view -> {
            // The guard keeps a second tap from reopening a popup that is already showing.
            if (!qhTitlePopWindow.isShowing()) {
                qhTitlePopWindow.showAsDropDown(b_sx_task_tj_title_btn);
            }
        });

        // Picking a case swaps caseId, caseName and moduleType, reloads the statistics and tells
        // statisticsFragment2 to refresh. This relies on onEvent having filled listCase, and the
        // position must be within it.
        qhTitlePopWindow.setOnItemClickListener(new QhTitlePopWindow.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                b_sx_task_tj_title.setText(listCase.get(position).getCaseName());
                caseId = listCase.get(position).getCaseId();
                caseName = listCase.get(position).getCaseName();
                moduleType = listCase.get(position).getModuleType();
                presenter.GetTaskStatisticsList(groupId, classId + "", caseId, moduleType);
                statisticsFragment2.setRefash(caseId, moduleType);
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEventBusBean1 bean) {
        // The payload is cast without a check, so it must be a non-null list of
        // TrainTaskBeanOut.DataBean, or the cast or the loop throws.
        listCase = (List<TrainTaskBeanOut.DataBean>) bean.getData();
        // The popup gets its own list object holding the same items, so changes to the adapter's
        // list do not alter listCase, which item clicks index into.
        List<TrainTaskBeanOut.DataBean> aListCase = new ArrayList<>();
        for (TrainTaskBeanOut.DataBean dataBean1 : listCase) {
            aListCase.add(dataBean1);
        }
        qhTitlePopWindow.setAdapterData(aListCase);
    }

    /**
     * 展示任务统计数据
     *
     * @param json
     */
    @Override
    public void showCaseList(String json) {
        // Parsed with the base class's Gson. A null result or a missing data block leaves every
        // fragment showing its previous data.
        BSXtaskTjBean bsXtaskTjBean = baseGson.fromJson(json, BSXtaskTjBean.class);
        if (bsXtaskTjBean != null && bsXtaskTjBean.getData() != null) {
            dataBean = bsXtaskTjBean.getData();
            if (bsXtaskTjBean.getData().getGradeDetail() != null)
                gradeDetailBeans = bsXtaskTjBean.getData().getGradeDetail();
            if (bsXtaskTjBean.getData().getClassDetail() != null)
                classDetailBeans = bsXtaskTjBean.getData().getClassDetail();
            // Only the first two pages are fed here. The third was given groupId, caseId and
            // moduleType directly and reloads through setRefash.
            statisticsFragment.setData(dataBean);
            statisticsFragment1.setData(dataBean, status, isFullCase, caseName, moduleType);
        }

    }

    @Override
    public void Success(String msg) {

    }

    @Override
    public void Error(String msg, int tagError) {
    }

    @Override
    public void finishSuc(boolean suc) {

    }

    @Override
    public void loadFailed() {

    }

}
