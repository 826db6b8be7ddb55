/*
 * Hosts two task pages behind a tab bar and a ViewPager, choosing the first page's fragment from
 * the stored type preference. initView inflates the layout, then initData binds the widgets, and
 * initView1 builds the tabs, the child fragments and the pager adapter. Tapping a tab moves the
 * pager and calls netRequst on the child at that position, and a page change reported by the pager
 * moves the tab highlight back into step. onDestroyView clears and drops the tab and fragment
 * lists along with the view references.
 */
package com.peltanix.zdap.zyw.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.TabEntity;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.zyw.adapter.MyPagerAdapter1;
import com.peltanix.zdap.weiget.NoScrollHorizontalViewPager;
import com.peltanix.zdap.zyw.fragment.Teacher.CourseChildFragmentTea2;

import java.util.ArrayList;
import java.util.List;

public class CourseChildMidFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    CommonTabLayout tabLayout;
    NoScrollHorizontalViewPager vp_1;

    private boolean isBindData;
    /**
     * Its length sets the number of tabs. The icon arrays are read at the same positions, so each
     * needs at least as many entries.
     */
    private String[] mTitles = {"课程任务", "实训任务"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Child pages in tab order; its size also sets the pager's offscreen limit.
     */
    private List<BaseFragment> framents;
    private int[] mIconUnselectIds = {
            R.mipmap.ic_launcher, R.mipmap.ic_launcher,
            R.mipmap.ic_launcher};
    private int[] mIconSelectIds = {
            R.mipmap.ic_launcher, R.mipmap.ic_launcher,
            R.mipmap.ic_launcher};
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    private View mineView;
    ImageView iv_back;

    public CourseChildMidFragment() {
    }

    public static CourseChildMidFragment newInstance(String param1, String param2) {
        CourseChildMidFragment fragment = new CourseChildMidFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void initData() {
        super.initData();
        initWidget();
        initView1();
    }

    private void initWidget() {
        tabLayout = mineView.findViewById(R.id.tablayout);
        vp_1 = mineView.findViewById(R.id.vp_1);
        iv_back = mineView.findViewById(R.id.iv_back);
        // The back icon finishes the whole host activity, not just this fragment.
        iv_back.setOnClickListener(v -> {
            getActivity().finish();
        });
    }

    @Override
    public View initView() {
        mineView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_course_child_mid, null);
        return mineView;
    }

    protected void initView1() {
        if (mTabEntities == null) mTabEntities = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tabLayout.setTabData(mTabEntities);
        // Type 2 gets CourseChildFragmentTea2 as the first page, and any other value, 0 when
        // unset, gets CourseChildFragment2. The second page is CoureTrainFragment in both cases.
        int type = ShareUtils.getInt(YsxApplication.getConText().getApplicationContext(), "type", 0);
        framents = new ArrayList<>();
        if (type == 2) {
            framents.add(CourseChildFragmentTea2.newInstance("1", ""));
            framents.add(CoureTrainFragment.newInstance("2", ""));
        } else {
            framents.add(CourseChildFragment2.newInstance("1", ""));
            framents.add(CoureTrainFragment.newInstance("2", ""));
        }
        MyPagerAdapter1 adapter = new MyPagerAdapter1(getChildFragmentManager(), framents, mTitles);
        vp_1.setAdapter(adapter);
        // Setting the limit to the page count keeps both child pages attached while the other is
        // shown, so switching tabs does not destroy and rebuild their views.
        vp_1.setOffscreenPageLimit(framents.size());
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The pager moves first; netRequst is then called on that child on every tap,
                // including repeat taps.
                vp_1.setCurrentItem(position);
                // 让底部首次分页进行请求, 再次进入不请求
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
                // Keeps the tab highlight in step when the page changes without a tab tap; after a
                // tap it selects the tab that is already highlighted.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter: this container makes no requests of its own.
        return null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mListener = null;
        vp_1 = null;
        tabLayout = null;
        // Both lists are cleared and dropped along with the view. initView1 creates a new
        // mTabEntities list if it runs again on this instance.
        if (mTabEntities != null) mTabEntities.clear();
        if (framents != null) framents.clear();
        framents = null;
        mTabEntities = null;
        mineView = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
