/*
 * Hosts the cashier tabs: a CommonTabLayout and a ViewPager whose pages are CashierCheckFragment
 * instances, one per title in the child1 array, each given its index as status. Query values
 * arrive through a constructor or setCashierFragment and are kept in the arguments.
 * setCashierFragment pushes new values into every page and then refreshes the selected one. Tab
 * taps, swipes and sticky PayOrCollectBean events each select a page and make it reload once. As
 * each page's listener, the host stores the latest reply and status, which the search icon passes
 * to SearchCashierActivity together with the query values.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.CashierBean;
import com.peltanix.zdap.entity.TabEntity;
import com.peltanix.zdap.entity.postbean.PayOrCollectBean;
import com.peltanix.zdap.mvp.activity.SearchCashierActivity;
import com.peltanix.zdap.zyw.adapter.MyPagerAdapter1;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CashierFragment extends BaseFragment implements View.OnClickListener, CashierCheckFragment.OnFragmentInteractionListener {
    private CommonTabLayout tabLayout;
    private ViewPager vp_1;
    private RelativeLayout home_mine_btn;
    private View mineView;
    private List<BaseFragment> framents;
    private List<CashierBean.DataBean> list;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Index of the page chosen last. onPageSelected compares against it so that a page is not
     * loaded twice.
     */
    private int selectPosition = 0;
    private String[] mTitles;
    private ImageView iv_search;
    /**
     * Last reply and status reported by any page through the listener. They are null and 0 until
     * the first reply.
     */
    private CashierBean bean;
    private int cashierStatus;
    /**
     * 未选择的tab图标
     */
    private int[] mIconUnselectIds = {
            R.mipmap.ic_launcher, R.mipmap.ic_launcher,
            R.mipmap.ic_launcher,};
    /**
     * 已选择的tab图标
     */
    private int[] mIconSelectIds = {
            R.mipmap.ic_launcher, R.mipmap.ic_launcher,
            R.mipmap.ic_launcher,};
    private long examId;//考试id
    private long positionId;//岗位ID
    private long monthTaskId;//月份ID
    private long gradeId;//第几期
    private long compId;//公司id
    private String startDate;//开始时间
    private String endDate;//结束时间
    private String positionName;//岗位名称
    public CashierFragment(){
    };

    /**
     * Only positionId is set, and the other values stay 0 or null.
     */
    public CashierFragment(long positionId){
        this.positionId=positionId;
        keepValues();
    };


    public CashierFragment(long positionId, long monthTaskId, long gradeId, String startDate, String endDate,long examId, String positionName, long compId) {
        this.positionId=positionId;
        this.monthTaskId = monthTaskId;
        this.gradeId = gradeId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.examId=examId;
        this.compId=compId;
        this.positionName=positionName;
        keepValues();
    }

    /**
     * Keeps the values in the arguments, so a fragment the system recreates with the empty
     * constructor gets them back in onCreate.
     */
    private void keepValues() {
        Bundle args = new Bundle();
        args.putLong("positionId", positionId);
        args.putLong("monthTaskId", monthTaskId);
        args.putLong("gradeId", gradeId);
        args.putString("startDate", startDate);
        args.putString("endDate", endDate);
        args.putLong("examId", examId);
        args.putString("positionName", positionName);
        args.putLong("compId", compId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            positionId = getArguments().getLong("positionId");
            monthTaskId = getArguments().getLong("monthTaskId");
            gradeId = getArguments().getLong("gradeId");
            startDate = getArguments().getString("startDate");
            endDate = getArguments().getString("endDate");
            examId = getArguments().getLong("examId");
            positionName = getArguments().getString("positionName");
            compId = getArguments().getLong("compId");
        }
    }

    /**
     * Before initTab runs, the pages do not exist, so only the fields and arguments change and the
     * pages are built from them later. After that, each page gets the new values with its own
     * index as status, but only the selected page reloads. The other pages reload when they are
     * selected, because selectPosition then differs. The cast requires every page to be a
     * CashierCheckFragment.
     */
    public void setCashierFragment(long positionId, long monthTaskId, long gradeId, String startDate, String endDate,long examId, String positionName, long compId) {
        this.positionId = positionId;
        this.monthTaskId = monthTaskId;
        this.gradeId = gradeId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.examId=examId;
        this.compId=compId;
        this.positionName=positionName;
        keepValues();
        if (framents==null){
            return;
        }
        for (int i=0;i<framents.size();i++){
            ((CashierCheckFragment)framents.get(i)).setValue(positionId,monthTaskId,gradeId,startDate,endDate,i,examId,positionName,compId);
        }
        //刷新当前选中的页面
        framents.get(selectPosition).netRequst(selectPosition);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View initView() {
        mineView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_bill_check, null);
        return mineView;
    }

    @Override
    public void initData() {
        super.initData();
        initViews(mineView);
        initTab();
        // Registered after initTab, so a pending sticky event finds the pager and the pages
        // already built.
        EventBus.getDefault().register(this);
        initLsn();
    }


    private void initViews(View contentView) {
        tabLayout= (CommonTabLayout) contentView.findViewById(R.id.tablayout);
        vp_1= (ViewPager) contentView.findViewById(R.id.vp_1);
        iv_search= (ImageView) contentView.findViewById(R.id.iv_search);
    }


    private void initTab() {
        mTitles= getContext().getResources().getStringArray(R.array.child1);
        framents = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            // Both icon arrays have three entries and are indexed by title position, so a fourth
            // title would throw.
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
            // The loop index becomes the page's CashierStatus, so the title order decides which
            // list each page loads. A recreated pager shows the pages the system restored instead
            // of new ones, so those are the ones kept here.
            Fragment kept = getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_1 + ":" + i);
            framents.add(kept != null ? (BaseFragment) kept : new CashierCheckFragment(positionId,monthTaskId,gradeId,startDate,endDate,i,examId,positionName,compId));
        }
        tabLayout.setTabData(mTabEntities);
        MyPagerAdapter1 myPagerAdapter=new MyPagerAdapter1(getChildFragmentManager(),framents,mTitles);
        vp_1.setAdapter(myPagerAdapter);
        // The limit equals the page count, so the pager keeps every page alive and each page keeps
        // its loaded rows across tab switches.
        vp_1.setOffscreenPageLimit(framents.size());

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Set before setCurrentItem so the onPageSelected it triggers sees no change and
                // skips, and the page then loads once here. For example, on page 0 a tap on tab 1
                // sets 1, the pager callback compares 1 with 1 and skips, and netRequst(1) runs
                // once.
                selectPosition = position;
                vp_1.setCurrentItem(position);
                //执行网络加载
                framents.get(position).netRequst(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        vp_1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
                // Swipes keep the tab strip in step, and they load only when the index differs
                // from the last selection.
                tabLayout.setCurrentTab(i);
                if (selectPosition != i) {
                    selectPosition = i;
                    framents.get(i).netRequst(i);
                }
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }


    private void initLsn() {
        iv_search.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //跳转搜索页面
            case R.id.iv_search:
                // The bean and status come from whichever page replied most recently, and they may
                // still be null and 0 if no page has replied yet.
                Intent intent = new Intent(getActivity(), SearchCashierActivity.class);
                intent.putExtra("isCashier",true);
                intent.putExtra("cashierBean",bean);
                intent.putExtra("cashierStatus",cashierStatus);
                intent.putExtra("examId",examId);
                intent.putExtra("gradeId",gradeId);
                intent.putExtra("positionId",positionId);
                intent.putExtra("startDate",startDate);
                intent.putExtra("MonthTaskId",monthTaskId);
                intent.putExtra("positionName",positionName);
                intent.putExtra("compId",compId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }



    /*********************************收银列表页面传递过来的信息************************************/
    @Override
    public void onFragmentInteraction(CashierBean bean) {
        this.bean=bean;
    }
    @Override
    public void getCashierStats(int cashierStatus) {
        this.cashierStatus=cashierStatus;
    }
    @Override
    public void getCashierBeanList(List<CashierBean.DataBean> list) {
        this.list=list;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSelectionEvent(PayOrCollectBean selectionEvent) {
        // Set first, so onPageSelected does not load the page a second time.
        selectPosition = selectionEvent.getPosition();
        // Sticky, so an event posted before registration arrives during register in initData. The
        // event is not removed here, and its position must be a valid page index, or framents.get
        // throws.
        vp_1.setCurrentItem(selectionEvent.getPosition());
        framents.get(selectionEvent.getPosition()).netRequst(selectionEvent.getPosition());
    }
}
