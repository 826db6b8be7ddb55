/*
 * Shows statistics for one task across three tabs (statistics details, answers, exercise analysis)
 * and lets the user end the task. The task bean, its class list and a status value come from the
 * launching intent. initViewpager hands these to the three fragments, reusing a restored answer
 * page if the system kept one. Ending the task goes through a confirmation dialog, sets
 * indexPostType to 1 and calls presenter.ClosedTask. getMapInfo and Success switch on that same
 * value to send the task id and, on a true reply, hide the end button.
 */
package com.peltanix.zdap.mvp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.BKcTaskListBean;
import com.peltanix.zdap.entity.IsBooleanBean;
import com.peltanix.zdap.mvp.contract.BKcTaskContract;
import com.peltanix.zdap.mvp.fragment.StatisticsFragment;
import com.peltanix.zdap.mvp.fragment.StatisticsFragment1;
import com.peltanix.zdap.mvp.fragment.StatisticsFragment2;
import com.peltanix.zdap.mvp.presenter.BKcTaskPresenter;
import com.peltanix.zdap.other.DialogInt;
import com.peltanix.zdap.utils.AlertDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatisticsActivity extends BaseMvpActivity<BKcTaskPresenter> implements BKcTaskContract.View{

    private SlidingTabLayout statistics_sliding;
    private TextView statistics_end_task;
    private ViewPager statistics_viewpager;

    private ImageView back_btn;
    private StatisticsFragment statisticsFragment;
    private StatisticsFragment1 statisticsFragment1;
    private StatisticsFragment2 statisticsFragment2;
    /**
     * Titles pair with fragmentList by index, so both must keep three entries in the same order.
     */
    private String[] titles = {"统计详页","答题情况","习题分析"};
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    /**
     * initViews replaces this default with the intent extra; if the extra is missing the field
     * becomes null, and later reads assume it is present.
     */
    private BKcTaskListBean.DataBean bKcTaskListBean = new BKcTaskListBean.DataBean();//从前页传来的数据实体类
    private List<BKcTaskListBean.DataBean.ClassInfosBean> classInfosBeanList = new ArrayList<>();//班级信息的实体类
    /**
     * Read from the "statu" extra, 0 when absent, and passed only to the first tab.
     */
    private int statu;//查看统计的状态

    @Override
    public BKcTaskPresenter createPresenter() {
        return new BKcTaskPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
        initViews();
        initViewpager();
        initLsn();
    }

    private void initViews(){
        statu = getIntent().getIntExtra("statu",0);
        bKcTaskListBean = (BKcTaskListBean.DataBean) getIntent().getSerializableExtra("BKcTaskListBean");
        classInfosBeanList = (List<BKcTaskListBean.DataBean.ClassInfosBean>) getIntent().getSerializableExtra("ClassInfos");
        statistics_sliding = (SlidingTabLayout)findViewById(R.id.statistics_sliding);
        statistics_end_task = (TextView)findViewById(R.id.statistics_end_task);
        statistics_viewpager = (ViewPager)findViewById(R.id.statistics_viewpager);
        back_btn = (ImageView)findViewById(R.id.back_btn);
        // Status 2 hides the end button from the start, the same state Success reaches after a
        // successful close; INVISIBLE keeps its space in the layout.
        if (bKcTaskListBean.getExamStatus() == 2){
            statistics_end_task.setVisibility(View.INVISIBLE);
        }
    }

    private void initViewpager(){
        statisticsFragment = new StatisticsFragment(classInfosBeanList,bKcTaskListBean.getId(),statu);
        // A recreated pager shows the answer page the system restored instead of a new one, so
        // that is the page refshData reloads.
        Fragment kept = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.statistics_viewpager + ":1");
        statisticsFragment1 = kept != null ? (StatisticsFragment1) kept : new StatisticsFragment1(classInfosBeanList ,bKcTaskListBean.getId());
        statisticsFragment2 = new StatisticsFragment2(bKcTaskListBean.getId());
        fragmentList.add(statisticsFragment);
        fragmentList.add(statisticsFragment1);
        fragmentList.add(statisticsFragment2);
        statistics_sliding.setViewPager(statistics_viewpager,titles, this, fragmentList);
    }

    /**
     * Reloads only the answer tab. It relies on initViewpager having set statisticsFragment1 to
     * the page shown.
     */
    public void refshData() {
        statisticsFragment1.setData();//用来刷新数据
    }


    private void initLsn(){
        back_btn.setOnClickListener(view -> finish());
        statistics_end_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialogUtils.getInstance().showTwoBtnDialog2(StatisticsActivity.this, "确定结束任务吗?", "取消", "结束", new DialogInt() {
                    @Override
                    public void onRightClick() {
                        // Must be set before ClosedTask so that getMapInfo supplies the id and
                        // Success parses the reply as IsBooleanBean.
                        indexPostType = 1;
                        presenter.ClosedTask();
                    }

                    @Override
                    public void onLeftClick() {
                    }
                });
            }
        });
    }

    @Override
    public void Success(String result) {
        // Replies for any other indexPostType are ignored.
        switch (indexPostType){
            case 1:
                IsBooleanBean isBooleanBean = baseGson.fromJson(result,IsBooleanBean.class);
                if (isBooleanBean != null){
                    // Only a true data flag hides the button; a false flag or a null bean leaves
                    // it visible.
                    if (isBooleanBean.isData()){
                        statistics_end_task.setVisibility(View.INVISIBLE);
                    }
                }
                break;
        }
    }

    @Override
    public void Error(String msg, int code) {

    }

    @Override
    public Map<String, String> getMapInfo() {
        // Stays null for any indexPostType other than 1.
        Map map = null;
        switch (indexPostType){
            case 1:
                map = new HashMap();
                // The id is sent as text; for example, id 37 becomes "37".
                map.put("id",""+bKcTaskListBean.getId());
                break;
        }
        return map;
    }
}
