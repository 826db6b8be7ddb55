/*
 * Hosts two training tabs whose fragments receive whether the user is a school user and whether
 * they are a VIP. onCreate reads the isSchool extra and then calls the presenter's IsVip. Success
 * parses the reply as BaseResponse<Boolean> and stores its data in isVip, while Error leaves isVip
 * false. Both callbacks then build the tabs, so the pager stays empty until the request ends.
 */
package com.peltanix.zdap.mvp.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.BaseResponse;
import com.peltanix.zdap.mvp.contract.MyClassifyContract;
import com.peltanix.zdap.mvp.fragment.MyTrainingFragment;
import com.peltanix.zdap.mvp.presenter.MyClassifyPresenter;
import com.peltanix.zdap.zyw.fragment.ComprehensiveTrainingFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

public class TrainActivity extends BaseMvpActivity<MyClassifyPresenter> implements MyClassifyContract.View{

    private ViewPager train_viewpager;
    private SlidingTabLayout stl_main;
    private ArrayList<Fragment> mFragments;
    private ImageView iv_back;
    private boolean isSchool = false;
    private boolean isVip = false;

    @Override
    public MyClassifyPresenter createPresenter() {
        return new MyClassifyPresenter();
    }

    private void initViews() {
        // Defaults to false when the launching Intent has no isSchool extra.
        isSchool = getIntent().getBooleanExtra("isSchool",false);
        train_viewpager = findViewById(R.id.train_viewpager);
        stl_main = findViewById(R.id.stl_main);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(view -> onFinsh());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train);
        initViews();
        presenter.IsVip();
    }

    /**
     * A new fragment list is created on each call. Both fragments get the isSchool and isVip
     * values current at this moment.
     */
    private void setSlidingTabLayout() {
        mFragments = new ArrayList<>();
        mFragments.add(new MyTrainingFragment(isSchool,isVip));
        mFragments.add(new ComprehensiveTrainingFragment(isSchool,isVip));
        // Titles are listed in the same order as the fragments.
        stl_main.setViewPager(train_viewpager, new String[]{"岗位实训", "综合实训"}, this, mFragments);
    }

    @Override
    public void onBackPressed() {
        onFinsh();
    }

    /**
     * This is shared by the back arrow and the system back button; it clears two view fields and
     * then finishes.
     */
    private void onFinsh() {
        stl_main = null;
        iv_back = null;
        finish();
    }

    @Override
    public void Success(String string) {
        Type type = new TypeToken<BaseResponse<Boolean>>() {}.getType();
        // A separate Gson with NullStringToEmptyAdapterFactory is built for this parse instead of
        // using baseGson.
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create();
        BaseResponse<Boolean> myResponse = gson.fromJson(string, type);
        // getData returns a Boolean that is unboxed into the boolean field, so a null data value
        // or a null myResponse throws NullPointerException.
        isVip = myResponse.getData();
        setSlidingTabLayout();
    }

    @Override
    public void Error(String error, int isLastPage) {
        // The tabs are still built on failure, with isVip left false.
        setSlidingTabLayout();
    }

    @Override
    public Map<String, String> getMapInfo() {
        // Returns null, so this view supplies no parameter map.
        return null;
    }

}
