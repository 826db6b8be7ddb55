/*
 * Shows a skill title above a two-tab pager of pages that all follow one skill id, kept in
 * kzrt_id. initData sets indexHttpPosition to 0 and asks the presenter for the first skill
 * category. Success parses that reply as the default skill, builds the pager for its id, switches
 * indexHttpPosition to 1 and requests resource filters. The filter reply is handed to both pages.
 * Tapping the title opens SkillPointListActivity, and its result replaces the id and title,
 * refreshes both pages and fetches the filters again; getMapInfo sends kzrt_id as xSkillId on each
 * request.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.KzrtClassifyBean;
import com.peltanix.zdap.entity.KzrtjndDefultBean;
import com.peltanix.zdap.entity.TaskBasketBeanOut;
import com.peltanix.zdap.mvp.activity.SkillPointListActivity;
import com.peltanix.zdap.mvp.contract.KzrtContract;
import com.peltanix.zdap.mvp.presenter.KzrtPresenter;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ClassSpecialFragment extends BaseFragment<KzrtPresenter> implements KzrtContract.View {

    private TextView kzrt_title;
    private SlidingTabLayout kzrt_sliding;
    private ViewPager kzrt_viewpager;

    /**
     * Created in initViewpager and used by onActivityResult and Success, so both of those paths
     * depend on the pager having been built first.
     */
    private kzrt_anli_fragment fragment;
    private kzrt_task_fragment fragment1;

    private View view;
    private String[] titles = {"案例", "课程"};//分类栏
    private ArrayList<Fragment> fragmentList = new ArrayList<>();//集合
    /**
     * Current skill id; it stays 0 until the first reply or a picked skill sets it.
     */
    private long kzrt_id;

    /**
     * Packs param into the arguments Bundle of a fresh instance; the object this is called on is
     * left unchanged.
     */
    public ClassSpecialFragment getInstand(String param) {
        ClassSpecialFragment fragment = new ClassSpecialFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param", param);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public KzrtPresenter createPresenter() {
        return new KzrtPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_kzrt, null);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        //初始化控件
        initViews();
        //加载第一类型数据
        indexHttpPosition = 0;
        presenter.GetFirstSkillCategoryList();
    }

    private void initViews() {
        //初始化控件
        kzrt_title = (TextView) view.findViewById(R.id.kzrt_title);
        kzrt_sliding = (SlidingTabLayout) view.findViewById(R.id.kzrt_sliding);
        kzrt_viewpager = (ViewPager) view.findViewById(R.id.kzrt_viewpager);
    }

    /**
     * Creates both pages for the id and binds them to the tab strip by position with the two
     * titles. The title click handler is only set here, so the skill picker can only be opened
     * once both pages exist.
     */
    private void initViewpager(long id) {
        fragment = kzrt_anli_fragment.getInstance(id);
        fragment1 = kzrt_task_fragment.getInstance(id);
        fragmentList.add(fragment);
        fragmentList.add(fragment1);
        kzrt_sliding.setViewPager(kzrt_viewpager, titles, getActivity(), fragmentList);
        kzrt_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        kzrt_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SkillPointListActivity.class);
                // Request code 520 must match the check in onActivityResult.
                startActivityForResult(intent, 520);
            }
        });
    }

    //获取点击技能点返回
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's 520 request answered with result code 200 is handled; any other result
        // leaves the id, title and pages as they were.
        if (requestCode == 520 && resultCode == 200) {//技能点
            // A missing kzrtId extra reads as 0.
            long kzrtId = data.getLongExtra("kzrtId", 0);
            String kzrtName = data.getStringExtra("kzrtName");
            kzrt_id = kzrtId;
            kzrt_title.setText(kzrtName);
            fragment.setRefresh(kzrtId);
            fragment1.setRefresh(kzrtId);
            // indexHttpPosition is already 1 after the first successful load, so this reply goes
            // to the filter branch of Success.
            presenter.GetXCResourceFilters();
        }


    }


    @Override
    public void Success(String json) {
        // The kind of reply is known only from indexHttpPosition, which each request path sets
        // before sending.
        if (indexHttpPosition == 0) {
            KzrtjndDefultBean bean = baseGson.fromJson(json, KzrtjndDefultBean.class);
            if (bean != null && bean.getData() != null) {
                if (!TextUtils.isEmpty(bean.getData().getLabel()))
                    kzrt_title.setText(bean.getData().getLabel());
                // Stored for getMapInfo, which the filter request sent just below reads.
                kzrt_id = bean.getData().getId();
                //viewpager排列
                initViewpager(bean.getData().getId());

                //加载第二类型数据
                indexHttpPosition = 1;//切换到加载第二类型接口标志
                presenter.GetXCResourceFilters();
            } else {
                ToastUtils.showToast("获取技能点失败");
            }
        } else if (indexHttpPosition == 1) {
            KzrtClassifyBean bean = baseGson.fromJson(json, KzrtClassifyBean.class);
            // A null bean or null data is ignored here with no message, unlike the first branch,
            // which shows a toast.
            if (bean != null && bean.getData() != null) {
                fragment.setData(bean.getData());
                fragment1.setData(bean.getData());
            }
        }
    }

    @Override
    public void SuccessKnowledge(String json) {

    }

    @Override
    public void SuccessContent(String json) {

    }

    @Override
    public void showTree(TaskBasketBeanOut out) {

    }

    @Override
    public Map<String, String> getKnowMapInfo() {
        return null;
    }

    @Override
    public Map<String, String> getContentMapInfo() {
        return null;
    }

    @Override
    public View initView() {
        return null;
    }

    @Override
    public void Error(String message, int code) {

    }

    @Override
    public Map<String, String> getMapInfo() {
        Map<String, String> params = new HashMap<String, String>();
        // Example: kzrt_id 15 gives {"xSkillId": "15"}; before any load the value is "0".
        params.put("xSkillId", "" + kzrt_id);
        return params;
    }


}
