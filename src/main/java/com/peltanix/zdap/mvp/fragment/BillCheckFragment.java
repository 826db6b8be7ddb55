/*
 * Hosts a tab strip and a view pager with one bill list page per title in R.array.child0, each
 * page created with its tab index as its bill status. Filter values come from newInstance
 * arguments, the constructor or setValue and are copied to every page, but only the selected page,
 * tracked in pos, is reloaded. Pages report each response back through the listener methods. The
 * search icon passes the last reported list and status, together with the filters, to
 * SearchBillActivity.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.BillListBean;
import com.peltanix.zdap.entity.TabEntity;
import com.peltanix.zdap.mvp.activity.SearchBillActivity;
import com.peltanix.zdap.zyw.adapter.MyPagerAdapter1;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link BillCheckFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class BillCheckFragment extends BaseFragment<BasePresenter> implements View.OnClickListener, BillCheckCompFragment.OnFragmentInteractionListener {

    private ImageView iv_search;
    private View mineView;
    private CommonTabLayout tabLayout;
    private ViewPager vp_1;
    private RelativeLayout home_mine_btn;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private String[] mTitles;
    /**
     * Indexed by tab index in initTab, so these three-entry arrays let child0 hold at most three
     * titles.
     */
    private int[] mIconSelectIds = {R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher};
    private int[] mIconUnselectIds = {R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher};
    /**
     * Null until initTab runs. Pages are stored in tab order, so each index equals that page's
     * bill status.
     */
    private List<BaseFragment> framents;
    /**
     * Set by whichever page reported last, which is not always the visible one. For example,
     * loading tab 0 and then tab 1 leaves 1 here.
     */
    private int billStatus;
    private BillListBean bean;
    private long positionId;
    private long monthTaskId;
    private long gradeId;
    private String startDate;
    private String endDate;
    private long caseId;
    private long examId;
    private String positionName;
    private boolean isPay;

    public BillCheckFragment() {
    }

    /**
     * Sets fields directly with no arguments bundle, so these values last only as long as this
     * instance.
     */
    public BillCheckFragment(long positionId, long monthTaskId, long gradeId, String startDate, String endDate, long caseId, long examId, String positionName, boolean isPay) {
        this.positionId = positionId;
        this.monthTaskId = monthTaskId;
        this.gradeId = gradeId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.caseId = caseId;
        this.examId = examId;
        this.positionName = positionName;
        this.isPay = isPay;
    }

    /**
     * This is the index of the current page, chosen by tapping or swiping. setValue reloads only
     * this page.
     */
    private int pos;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment BillCheckFragment.
     */
    public static BillCheckFragment newInstance(long positionId, long monthTaskId, long gradeId, String startDate, String endDate, long caseId, long examId, String positionName, boolean isPay) {
        BillCheckFragment fragment = new BillCheckFragment();
        Bundle args = new Bundle();
        args.putLong("PositionId", positionId);
        args.putLong("MonthTaskId", monthTaskId);
        args.putLong("GradeId", gradeId);
        args.putLong("caseId", caseId);
        args.putLong("examId", examId);
        args.putString("StartDate", startDate);
        args.putString("EndDate", endDate);
        args.putString("positionName", positionName);
        args.putBoolean("isPay", isPay);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When a bundle exists, its values replace any that the constructor set.
        if (getArguments() != null) {
            positionId = getArguments().getLong("PositionId");
            monthTaskId = getArguments().getLong("MonthTaskId");
            gradeId = getArguments().getLong("GradeId");
            caseId = getArguments().getLong("caseId");
            examId = getArguments().getLong("examId");
            startDate = getArguments().getString("StartDate");
            endDate = getArguments().getString("EndDate");
            positionName = getArguments().getString("positionName");
            isPay = getArguments().getBoolean("isPay");
        }

    }

    public void setValue(long positionId, long monthTaskId, long gradeId, String startDate, String endDate, long caseId, long examId, String positionName, boolean isPay) {
        this.positionId = positionId;
        this.monthTaskId = monthTaskId;
        this.gradeId = gradeId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.caseId = caseId;
        this.examId = examId;
        this.positionName = positionName;
        this.isPay = isPay;
        // Before initTab has run, the values are only stored, and initTab later builds the pages
        // from them.
        if (framents == null) return;
        for (int i = 0; i < framents.size(); i++) {
            ((BillCheckCompFragment) framents.get(i)).setValue(positionId, monthTaskId, gradeId, startDate, endDate, caseId, examId, i, positionName, isPay);
        }
        framents.get(pos).netRequst();

    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter: this fragment makes no requests itself, and only its pages load data.
        return null;
    }

    @Override
    public View initView() {
        mineView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_bill_check1, null);
        return mineView;
    }

    @Override
    public void initData() {
        super.initData();
        initViews(mineView);
        initLsn();
    }

    private void initViews(View view) {
        tabLayout = view.findViewById(R.id.tablayout);
        vp_1 = view.findViewById(R.id.vp_1);
        iv_search = (ImageView) view.findViewById(R.id.iv_search);
        initTab();
    }

    private void initTab() {
        String[] mTitles = getContext().getResources().getStringArray(R.array.child0);
        framents = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
            // The tab index i becomes the page's bill status.
            framents.add(BillCheckCompFragment.newInstance(positionId, monthTaskId, gradeId, startDate, endDate, caseId, examId, i, positionName, isPay));
        }
        tabLayout.setTabData(mTabEntities);
        // The child fragment manager ties the pages to this fragment's lifecycle.
        MyPagerAdapter1 myPagerAdapter = new MyPagerAdapter1(getChildFragmentManager(), framents, mTitles);
        vp_1.setAdapter(myPagerAdapter);
        // Keeps every page alive, so pages keep their lists across swipes and setValue always
        // finds built views.
        vp_1.setOffscreenPageLimit(framents.size());
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // pos is set before setCurrentItem, so the onPageSelected that follows sees an
                // equal position and skips a second reload.
                pos = position;
                vp_1.setCurrentItem(position);
                framents.get(position).netRequst();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vp_1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This syncs the tab indicator on a swipe, updates pos and loads the page. A tap has
                // already set pos and loaded the page, so it is not loaded twice.
                tabLayout.setCurrentTab(position);
                if (position != pos) {
                    pos = position;
                    framents.get(position).netRequst();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initLsn() {
        iv_search.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                // The extras come from the last reported response and status, plus the current
                // filters.
                Intent intent = new Intent(getActivity(), SearchBillActivity.class);
                intent.putExtra("isBill", true);
                intent.putExtra("billBean", bean);
                intent.putExtra("billStatus", billStatus);
                intent.putExtra("examId", examId);
                intent.putExtra("gradeId", gradeId);
                intent.putExtra("positionId", positionId);
                intent.putExtra("caseId", caseId);
                intent.putExtra("startDate", startDate);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onFragmentInteraction(BillListBean bean) {
        // Called from a page's Success before that page updates its list.
        this.bean = bean;
    }

    @Override
    public void getBillStats(int bilstatus) {
        this.billStatus = bilstatus;
    }
}
