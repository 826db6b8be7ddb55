/*
 * Hosts a tab strip over a pager of child info pages, each built from the same filter values
 * (position, month task, grade, date range, company, exam, position name, post names) plus its own
 * page index. Values arrive through a constructor or setCheckOutFragment, keepValues copies them
 * into the arguments, and onCreate reads them back. initData then builds the tabs and pages
 * through initViews and initTab. Tab taps and page swipes keep selectPositon in step, and
 * setCheckOutFragment pushes new values to every page and asks only the selected page to reload.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.BillListBean;
import com.peltanix.zdap.entity.TabEntity;
import com.peltanix.zdap.entity.postbean.PostNameBean;
import com.peltanix.zdap.mvp.activity.SearchActivity;
import com.peltanix.zdap.zyw.adapter.MyPagerAdapter1;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CheckOutFragment extends BaseFragment implements View.OnClickListener, BillCheckCompFragment.OnFragmentInteractionListener {


    private RelativeLayout home_mine_btn;
    private View mineView;
    /**
     * Index of the page on screen; it starts at 0 to match the pager's first page and is written
     * by both the tab and the page listeners.
     */
    private int selectPositon = 0;

    private CommonTabLayout tabLayout;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ViewPager vp_1;

    private String[] mTitles;
    /**
     * initTab reads these by the index of each entry in R.array.child3, so they need at least as
     * many items as that array (three here).
     */
    private int[] mIconUnselectIds = {
            R.mipmap.ic_launcher, R.mipmap.ic_launcher,
            R.mipmap.ic_launcher};
    private int[] mIconSelectIds = {
            R.mipmap.ic_launcher, R.mipmap.ic_launcher,
            R.mipmap.ic_launcher};
    /**
     * Built in initTab, so setCheckOutFragment may only be called after initData has run, and it
     * casts every entry to ChecOutInfofragment.
     */
    private List<BaseFragment> framents;
    /**
     * bean and billStatus are filled only by the child interaction callbacks and read only when
     * the search intent is built; until a child reports, they are null and 0.
     */
    private BillListBean bean;
    private int billStatus;
    private long positionId;
    private long monthTaskId;
    private long gradeId;
    private String startDate;
    private String endDate;
    private long examId;
    private String positionName;
    private long compId;
    private List<PostNameBean> postNameBeans;

    /**
     * Only positionId is set; the other ids stay 0 and the strings and list stay null, and
     * keepValues stores those defaults too.
     */
    public CheckOutFragment(long positionId) {
        this.positionId = positionId;
        keepValues();
    }

    public CheckOutFragment(long positionId, long monthTaskId, long gradeId, String startDate, String endDate, long compId, long examId, String positionName, List<PostNameBean> postNameBeans) {
        this.positionId = positionId;
        this.monthTaskId = monthTaskId;
        this.gradeId = gradeId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.examId = examId;
        this.positionName = positionName;
        this.compId = compId;
        this.postNameBeans = postNameBeans;
        keepValues();
    }

    /**
     * The arguments are rewritten first so a later recreation sees the new values. Then every page
     * gets them with its own index, but only the selected page reloads: with tab 2 showing, pages
     * 0 to 2 are updated and only page 2 sends a request.
     */
    public void setCheckOutFragment(long positionId, long monthTaskId, long gradeId, String startDate, String endDate, long compId, long examId, String positionName, List<PostNameBean> postNameBeans) {
        this.positionId = positionId;
        this.monthTaskId = monthTaskId;
        this.gradeId = gradeId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.examId = examId;
        this.positionName = positionName;
        this.compId = compId;
        this.postNameBeans = postNameBeans;
        keepValues();
        for(int i = 0 ; i < framents.size();i++) {
            ((ChecOutInfofragment)framents.get(i)).setValue(positionId,monthTaskId,gradeId,startDate,endDate,i,compId,examId,positionName,postNameBeans);
        }
        framents.get(selectPositon).netRequst(selectPositon);
    }

    /**
     * Used when the system recreates the fragment; the fields are then filled from the arguments
     * in onCreate.
     */
    public CheckOutFragment() {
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
        // The list must be a Serializable implementation such as ArrayList or this cast throws; a
        // null list is stored as null.
        args.putSerializable("postNameBeans", (Serializable) postNameBeans);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every constructor except the empty one calls keepValues, so the arguments are absent
        // only for a bare new CheckOutFragment(), which keeps all field defaults.
        if (getArguments() != null) {
            positionId = getArguments().getLong("positionId");
            monthTaskId = getArguments().getLong("monthTaskId");
            gradeId = getArguments().getLong("gradeId");
            startDate = getArguments().getString("startDate");
            endDate = getArguments().getString("endDate");
            examId = getArguments().getLong("examId");
            positionName = getArguments().getString("positionName");
            compId = getArguments().getLong("compId");
            postNameBeans = (List<PostNameBean>) getArguments().getSerializable("postNameBeans");
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter of its own; loading is left to the child pages through netRequst.
        return null;
    }

    @Override
    public View initView() {
        mineView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_check_out, null);
        return mineView;
    }

    @Override
    public void initData() {
        super.initData();
        initViews(mineView);
        initLsn();
    }

    private void initViews(View view) {
        tabLayout = (CommonTabLayout) view.findViewById(R.id.tablayout);
        vp_1 = (ViewPager) view.findViewById(R.id.vp_1);
        initTab();
    }

    private void initTab() {
        // The number of entries in this array sets the number of tabs and pages, and each entry's
        // position is the index its page receives.
        String[] dataArr = getContext().getResources().getStringArray(R.array.child3);
        framents = new ArrayList<>();
        for (int i = 0; i < dataArr.length; i++) {
            mTabEntities.add(new TabEntity(dataArr[i], mIconSelectIds[i], mIconUnselectIds[i]));
            // Each page is built from the field values as they stand right now. So a fragment made
            // with the single-argument or empty constructor passes zeros and nulls here until
            // setCheckOutFragment is called. A recreated pager shows the pages the system restored
            // instead of new ones, so those are the ones kept here.
            Fragment kept = getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_1 + ":" + i);
            framents.add(kept != null ? (BaseFragment) kept : new ChecOutInfofragment(positionId,monthTaskId,gradeId,startDate,endDate,i,compId,examId,positionName,postNameBeans));
        }
        tabLayout.setTabData(mTabEntities);
        MyPagerAdapter1 adapter = new MyPagerAdapter1(getChildFragmentManager(), framents, dataArr);
        vp_1.setAdapter(adapter);
        // With the limit equal to the page count, the pager keeps every page alive once it is
        // created, so setCheckOutFragment reaches live pages rather than destroyed ones.
        vp_1.setOffscreenPageLimit(framents.size());
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // This is recorded so setCheckOutFragment knows which page to reload. It is set
                // on tab taps and also when the pager is swiped.
                selectPositon = position;
                vp_1.setCurrentItem(position);
                // Only a tap sends a request; onPageSelected below changes the tab and index but
                // makes no request, so a swiped-to page keeps whatever it loaded before.
                framents.get(position).netRequst(position);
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
                // Moves the tab indicator to follow a swipe.
                tabLayout.setCurrentTab(position);
                selectPositon = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("isBill", true);
                // Null here if no child has called onFragmentInteraction yet.
                intent.putExtra("billBean", bean);
                intent.putExtra("billStatus", billStatus);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onFragmentInteraction(BillListBean bean) {
        this.bean = bean;
    }

    @Override
    public void getBillStats(int status) {
        billStatus = status;
    }

    private void initLsn() {

    }


}
