/*
 * Builds the study center page from two four-column icon grids: personal entries that always show,
 * and school entries that show only for login types 1 and 2, read from shared preferences.
 * initViews must run before initRv because initRv branches on the stored login type. initRv must
 * run before initLsn because initLsn attaches click listeners to the adapters it made. A click
 * picks its target by the tile's label text and opens an activity; some tiles also post a sticky
 * IsShowBean. The presenter callbacks do nothing.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.HomeSimpleAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.IsShowBean;
import com.peltanix.zdap.entity.SimpleStrInBean;
import com.peltanix.zdap.mvp.activity.IntroduceKzActivity;
import com.peltanix.zdap.mvp.activity.MyCaseActivity;
import com.peltanix.zdap.mvp.activity.MyClsActivity;
import com.peltanix.zdap.mvp.activity.MyCourseActivity;
import com.peltanix.zdap.mvp.activity.MyShixiActivity;
import com.peltanix.zdap.mvp.activity.TrainActivity;
import com.peltanix.zdap.mvp.contract.MyClassifyContract;
import com.peltanix.zdap.mvp.presenter.MyClassifyPresenter;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.zyw.activity.TestActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StudyCenterFragment extends BaseFragment<MyClassifyPresenter> implements MyClassifyContract.View{
    private View view;
    private RecyclerView study_center_classify_rv,study_center_preview_rv,study_center_classify_rv1;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager,gridLayoutManager1;
    /**
     * Login type from shared preferences; only 1 and 2 get the school grid.
     */
    private int userType;
    /**
     * The second adapter stays null when the login type is neither 1 nor 2, since no school grid
     * is built then.
     */
    private HomeSimpleAdapter homeSimpleAdapter,homeSimpleAdapter1;
    private LinearLayout fragment_study_center_rl1;
    private TextView fragment_study_center_title;

    public StudyCenterFragment() {

    }

    @Override
    public MyClassifyPresenter createPresenter() {
        return new MyClassifyPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View initView() {
        view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_study_center,null);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        initViews();
        initRv();
        initLsn();
    }
    private void initViews() {
        // Reads 0 when no login type is stored, which hides the school grid.
        userType = ShareUtils.getInt(getActivity(), "loginType", 0);
        study_center_classify_rv = view.findViewById(R.id.study_center_classify_rv);
        study_center_preview_rv = view.findViewById(R.id.study_center_preview_rv);
        study_center_classify_rv1 = view.findViewById(R.id.study_center_classify_rv1);
        fragment_study_center_rl1 = view.findViewById(R.id.fragment_study_center_rl1);
        fragment_study_center_title = view.findViewById(R.id.fragment_study_center_title);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Top margin equals the status bar height plus a fixed dimension, so the centered title
        // sits below the status bar.
        layoutParams.setMargins(0, (int) (ImmersionBar.getStatusBarHeight(getActivity())+getActivity().getResources().getDimension(R.dimen.x_10dp)), 0, 0);
        fragment_study_center_title.setLayoutParams(layoutParams);
    }

    private void initRv() {
        //个人功能入口
        gridLayoutManager = new GridLayoutManager(mActivity, 4);
        study_center_classify_rv.setLayoutManager(gridLayoutManager);

        List<SimpleStrInBean> in = new ArrayList<>();
        SimpleStrInBean s1 = new SimpleStrInBean("我的实习", R.mipmap.center_sxi_icon);
        SimpleStrInBean s2 = new SimpleStrInBean("我的实训", R.mipmap.center_sxun_icon);
        SimpleStrInBean s3 = new SimpleStrInBean("我的课程", R.mipmap.center_kc_icon);
        SimpleStrInBean s4 = new SimpleStrInBean("我的案例", R.mipmap.center_case_icon);
        SimpleStrInBean s5 = new SimpleStrInBean("初会考证", R.mipmap.examination_icon);
        in.add(s1);
        in.add(s2);
        in.add(s3);
        in.add(s4);
        in.add(s5);
        homeSimpleAdapter = new HomeSimpleAdapter(R.layout.item_home_icon, in);
        study_center_classify_rv.setAdapter(homeSimpleAdapter);

        //学校实训课程及任务，仅登录类型1、2显示
        gridLayoutManager1 = new GridLayoutManager(mActivity, 4);
        study_center_classify_rv1.setLayoutManager(gridLayoutManager1);

        List<SimpleStrInBean> in1 = new ArrayList<>();
        SimpleStrInBean s11 = new SimpleStrInBean("学校课程", R.mipmap.scholl_kc);
        SimpleStrInBean s21 = new SimpleStrInBean("学校实训", R.mipmap.scholl_sx);
        SimpleStrInBean s31 = new SimpleStrInBean("我的任务", R.mipmap.study_center_task);
        SimpleStrInBean s41 = new SimpleStrInBean("班级学生", R.mipmap.study_center_classstudent);
        // Type 2 gets task management, school training, school courses and class students, in that
        // order; type 1 gets my tasks, school training and school courses.
        if(this.userType==2||this.userType==1){
            if(this.userType==2){
                // Renames the shared tile, so the click handler sees the renamed label for type 2.
                s31.setContent("任务管理");
                in1.add(s31);
            }
            if (this.userType==1) {
                in1.add(s31);
            }
            in1.add(s21);
            in1.add(s11);
            if(this.userType==2) {
                in1.add(s41);
            }
            homeSimpleAdapter1 = new HomeSimpleAdapter(R.layout.item_home_icon, in1);
            study_center_classify_rv1.setAdapter(homeSimpleAdapter1);
        }else{
            fragment_study_center_rl1.setVisibility(View.GONE);
        }

    }


    private void initLsn() {
        // Skipped when no school grid was built, since its adapter is null then.
        if(homeSimpleAdapter1!=null){
            homeSimpleAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Dispatch goes by label, not position, so tile order can change, but each
                    // label must match a case string exactly; an unmatched label does nothing.
                    String content = homeSimpleAdapter1.getData().get(position).getContent();
                    switch (content) {
                        case "学校实训":
                            startActivity(new Intent(getActivity(), TrainActivity.class).putExtra("isSchool", true));
                            // Posted as sticky so the opened activity receives it on registering,
                            // even though it is posted after startActivity.
                            EventBusUtils.postSticky(new IsShowBean(false));
                            break;
                        case "学校课程":
                            startActivity(new Intent(getActivity(), MyCourseActivity.class).putExtra("isSchool",true));
                            EventBusUtils.postSticky(new IsShowBean(true));
                            break;
                        // My tasks and task management both open the same activity; only the tile
                        // label differs by login type.
                        case "我的任务":
                            Intent intent = new Intent(mActivity, TestActivity.class);
                            startActivity(intent);
                            break;
                        case "任务管理":
                            startActivity(new Intent(mActivity, TestActivity.class));
                            break;
                        case "班级学生":
                            startActivity(new Intent(getActivity(), MyClsActivity.class));
                            break;
                    }
                }
            });
        }

        homeSimpleAdapter.setOnItemClickListener((adapter, view, position) -> {
            String content = homeSimpleAdapter.getData().get(position).getContent();
            switch (content) {
                case "我的实习":
                    startActivity(new Intent(getActivity(),MyShixiActivity.class));
                    break;
                case "我的实训":
                    startActivity(new Intent(getActivity(),TrainActivity.class).putExtra("isSchool",false));
                    // Posted only for personal training; the personal course tile posts nothing.
                    EventBusUtils.postSticky(new IsShowBean(false));
                    break;
                case "我的课程":
                    startActivity(new Intent(getActivity(), MyCourseActivity.class).putExtra("isSchool",false));
                    break;
                case "我的案例":
                    startActivity(new Intent(getActivity(), MyCaseActivity.class));
                    break;
                case "初会考证":
                    startActivity(new Intent(getActivity(), IntroduceKzActivity.class));
                    break;
            }
        });
    }

    /**
     * Presenter errors are ignored here.
     */
    @Override
    public void Error(String s, int i) {

    }

    @Override
    public void Success(String s) {

    }

    @Override
    public Map<String, String> getMapInfo() {
        // Gives the presenter no request parameters; null is returned.
        return null;
    }

}
