/*
 * Hosts two task pages in a ViewPager with a sliding tab strip, and owns the publish and
 * task-basket buttons above them. The login type read from ShareUtils decides which buttons start
 * visible. After that, the child pages report their basket counts through setBtnVisible, which
 * shows or hides the basket button and its count for the selected page. onPageSelected records
 * that page in seletedPosition, which both setBtnVisible and the basket click handler read. The
 * view must be inflated in onCreateView before initData runs, because initViews looks up every
 * widget in it.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.mvp.activity.TaskBasket1Activity;
import com.peltanix.zdap.mvp.activity.TaskBasketActivity;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.weiget.KcRelasePopwindow;

import java.util.ArrayList;

/**
 * 任务单Fragment
 */
public class TaskSpecialFragment extends BaseFragment {

    private View view;
    private SlidingTabLayout task_sliding;
    private TextView tv_add;
    private ViewPager task_viewpager;
    private ImageView fabu_btn, rwl_btn;
    private KcRelasePopwindow kcRelasePopwindow;
    private RelativeLayout task_rl;

    /**
     * Tab titles: index 0 pairs with bSxTaskFragment and index 1 with bKcTaskFragment, matching
     * the order in which initViewpager adds them to fragmentList.
     */
    private String[] titles = {"实训任务", "课程任务"};
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private int userType = 0;

    private BKcTaskFragment bKcTaskFragment;
    private BSxTaskFragment bSxTaskFragment;
    /**
     * Index of the page last reported by onPageSelected; it stays 0 until the user changes page,
     * so the first page counts as selected at start.
     */
    private int seletedPosition = 0;

    /**
     * Builds a new fragment carrying param in its arguments; the instance it is called on is left
     * unchanged.
     */
    public TaskSpecialFragment getInstand(String param) {
        TaskSpecialFragment fragment = new TaskSpecialFragment();
        Bundle args = new Bundle();
        args.putString("param", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_task_special, null);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        initViews();
        initViewpager();

    }

    private void initViews() {

        // A missing login type defaults to 0, which takes the else branch below and hides the
        // count and the basket button.
        userType = ShareUtils.getInt(getActivity(), "loginType", 0);

        task_sliding = (SlidingTabLayout) view.findViewById(R.id.task_sliding);
        tv_add = (TextView) view.findViewById(R.id.tv_add);

        task_viewpager = view.findViewById(R.id.task_viewpager);

        fabu_btn = view.findViewById(R.id.fabu_btn);
        task_rl = view.findViewById(R.id.task_rl);

        rwl_btn = view.findViewById(R.id.rwl_btn);

        if (userType == 2) {
            tv_add.setVisibility(View.VISIBLE);
            rwl_btn.setVisibility(View.VISIBLE);
        } else {
            tv_add.setVisibility(View.GONE);
            rwl_btn.setVisibility(View.GONE);
        }

        FragmentManager fragmentManager = getFragmentManager();
        kcRelasePopwindow = new KcRelasePopwindow(getActivity(), fragmentManager);
        // The isShowing check stops a second tap from registering and showing the same popup again
        // while it is open.
        fabu_btn.setOnClickListener(view -> {
            if (!kcRelasePopwindow.isShowing()) {
                YsxApplication.getApp().addPopwindow(kcRelasePopwindow);
                kcRelasePopwindow.showAtLocation(task_rl, Gravity.BOTTOM, 0, 0);
            }
        });

        // Type 1 also loses the publish button, so none of the three controls is visible to it.
        if (userType == 1) {
            rwl_btn.setVisibility(View.GONE);
            fabu_btn.setVisibility(View.GONE);
            tv_add.setVisibility(View.GONE);
        }
        // The target follows the selected page: page 0 opens TaskBasket1Activity with no extras,
        // and any other page opens TaskBasketActivity with the course id and name last passed to
        // setKcId and setKcName, both empty strings if never set.
        rwl_btn.setOnClickListener(view -> {
            if (seletedPosition == 0) {
                startActivity(new Intent(getActivity(), TaskBasket1Activity.class));
            } else {
                startActivity(new Intent(getActivity(), TaskBasketActivity.class).putExtra("KcId", kcId).putExtra("KcName",kcName));
            }
        });


    }

    private void initViewpager() {
        // Each child gets a reference back to this fragment so it can report its count through
        // setBtnVisible.
        bKcTaskFragment = BKcTaskFragment.getInstand("");
        bKcTaskFragment.setTaskSpecialFragment(TaskSpecialFragment.this);

        bSxTaskFragment = new BSxTaskFragment();
        bSxTaskFragment.setTaskSpecialFragment(TaskSpecialFragment.this);

        fragmentList.add(bSxTaskFragment);
        fragmentList.add(bKcTaskFragment);
        task_sliding.setViewPager(task_viewpager, titles, getActivity(), fragmentList);
        task_sliding.getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD);
        task_sliding.getTitleView(0).setTextSize(18);
        task_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                seletedPosition = position;

                // The count is pulled from the fragment of the newly selected page, so the button
                // matches that page right after the switch.
                if (position == 0) {
                    setBtnVisible(bSxTaskFragment.getRwlVisible(), position,false);
                } else {
                    setBtnVisible(bKcTaskFragment.getRwlVisible(), position,false);
                }

                // The selected title becomes 18sp and the others 14sp. With two tabs the else
                // branch runs on every selection, so tab 0 is set to the default typeface
                // whichever page is chosen.
                for (int i = 0; i < task_sliding.getTabCount(); i++) {
                    if (position == i) {
                        task_sliding.getTitleView(position).setTextSize(18);
                    } else {
                        task_sliding.getTitleView(i).setTextSize(14);
                        task_sliding.getTitleView(0).setTypeface(Typeface.DEFAULT);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 设置任务篮按钮及数量的可见性，isFirst 为 true 时不校验当前页
     */
    public void setBtnVisible(int i, int index,boolean isFirst) {
        // Children may report counts at any time. Without isFirst, a count from a page not on
        // screen is dropped: for example, index 1 reporting 3 while seletedPosition is 0 changes
        // nothing. A count of 0 or less hides both views; anything above shows them with the
        // number as text.
        if (isFirst) {
            rwl_btn.setVisibility(i > 0 ? View.VISIBLE : View.GONE);
            tv_add.setVisibility(i > 0 ? View.VISIBLE : View.GONE);
            tv_add.setText(i + "");
            return;
        }
        if (index == seletedPosition) {
            rwl_btn.setVisibility(i > 0 ? View.VISIBLE : View.GONE);
            tv_add.setVisibility(i > 0 ? View.VISIBLE : View.GONE);
            tv_add.setText(i + "");
        }
    }


    private String kcId = "";
    private String kcName = "";

    public void setKcId(String kcId) {
        this.kcId = kcId;
    }

    public void setKcName(String kcName) {
        this.kcName = kcName;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View initView() {
        return null;
    }
}
