/*
 * Builds the home screen as a sliding tab strip over a ViewPager. The first tab is always a
 * HomeRecFragment titled "最新", followed by one HomeYsxFragment per category from the server.
 * initData binds views and requests the category list. Success rebuilds the fragment list and the
 * title array in step, so title i belongs to fragment i. An error layout with a retry button
 * appears when the category reply fails or carries no data. The title of the selected tab is drawn
 * at size 14 and the others at 13, and slidingTv tracks which title is enlarged.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.analytics.MobclickAgent;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.ClassifyBean;
import com.peltanix.zdap.mvp.activity.HomeActivity;
import com.peltanix.zdap.mvp.activity.SearchActivity;
import com.peltanix.zdap.mvp.contract.HomeContract;
import com.peltanix.zdap.mvp.presenter.HomePresenter;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View {

    private View homeView;
    private SlidingTabLayout fragment_home_slidingtab;
    private ViewPager fragment_home_viewpager;
    private ArrayList<Fragment> mFragments;
    private HomeRecFragment homeRecFragment;
    /**
     * Last parsed category reply; it is replaced on every Success.
     */
    private ClassifyBean classifyBean;
    /**
     * Title view currently enlarged to 14, so the next page change can shrink it back to 13.
     */
    private TextView slidingTv;
    private TextView home_search_btn;
    private LinearLayout fragment_home_error_ll;
    private TextView fragment_home_rec_load_again;
    /**
     * Set by the retry button so that the next Success also reloads the recommend page; Success
     * clears it after one use.
     */
    private boolean errLoad = false;

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void onResume() {
        super.onResume();

        //统计到首页页面
        MobclickAgent.onEvent(getActivity(), "umeng_rec");

    }
    @Override
    public View initView() {
        homeView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_home, null);
        return homeView;
    }

    @Override
    public void initData() {
        super.initData();
        initViews(homeView);
        //获取分类
        presenter.GetProductCategoryListApp();

        Log.e("tanyi","HomeFragment is initData");
        initLsn();
        // Logs the class name of each activity held in YsxApplication.allActivities, then the
        // HomeActivity name for comparison.
        for (int i = 0; i < YsxApplication.allActivities.size(); i++) {
            Log.e("ActivitySimName:",YsxApplication.allActivities.get(i).getComponentName().getClassName());
        }
        Log.e("ActivitySimHomeName:",HomeActivity.class.getName());

    }

    private void initViews(View view) {
        fragment_home_viewpager = view.findViewById(R.id.fragment_home_viewpager);
        fragment_home_slidingtab = view.findViewById(R.id.fragment_home_slidingtab);
        home_search_btn = view.findViewById(R.id.home_search_btn);
        fragment_home_error_ll = view.findViewById(R.id.fragment_home_error_ll);
        fragment_home_rec_load_again = view.findViewById(R.id.fragment_home_rec_load_again);

        fragment_home_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // slidingTv is null until the first Success or page change, so the first selection
                // only enlarges the new title.
                if (slidingTv != null) {
                    slidingTv.setTextSize(13);
                }
                // The page position is used directly as the tab index, which holds because the tab
                // strip is bound to this same ViewPager.
                TextView titleView = fragment_home_slidingtab.getTitleView(position);
                titleView.setTextSize(14);
                slidingTv = titleView;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        fragment_home_slidingtab.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {

            }

        });
    }

    private void initLsn() {
        home_search_btn.setOnClickListener(v -> {
            startActivity(new Intent(mActivity, SearchActivity.class));
        });

        // The flag is set after the request call and read in Success, so it only takes effect if
        // the reply arrives as a later callback.
        fragment_home_rec_load_again.setOnClickListener(v -> {
            presenter.GetProductCategoryListApp();
            errLoad = true;
        });
    }

    @Override
    public void Success(String json) {
        android.util.Log.e("tanyi","获取商品分类 "+json);
        classifyBean = baseGson.fromJson(json, ClassifyBean.class);
        // The list starts fresh on each reply, so a retry replaces the earlier tabs instead of
        // adding to them.
        mFragments = new ArrayList<>();
        homeRecFragment = new HomeRecFragment();
        mFragments.add(homeRecFragment);

        List<String> list = new ArrayList<>();
        list.add("最新");//第一页
        // A non-empty list hides the error layout. A null reply or null data shows it. An empty
        // list leaves it as it was, and then only the "最新" tab is built.
        if (classifyBean != null && classifyBean.getData() != null) {
            if (classifyBean.getData().size() > 0) {
                fragment_home_error_ll.setVisibility(View.GONE);
                for (int i = 0; i < classifyBean.getData().size(); i++) {
                    // Each category id is passed as a String, together with its item detail and
                    // layout type.
                    mFragments.add(HomeYsxFragment.newInstance(classifyBean.getData().get(i).getItemDetail(), "" + classifyBean.getData().get(i).getId(), classifyBean.getData().get(i).getLayoutType()));
                    list.add(classifyBean.getData().get(i).getName());
                }
            }
        } else {
            fragment_home_error_ll.setVisibility(View.VISIBLE);
        }


        // The array has one more entry than there are categories; for 3 categories it holds "最新"
        // plus 3 names, matching the 4 fragments.
        String[] content = list.toArray(new String[list.size()]);
        //一共四个参数(ViewPager,String[],Context,ArrayList<Fragment>)
        fragment_home_slidingtab.setViewPager(fragment_home_viewpager, content, mActivity, mFragments);

        if (homeRecFragment != null) {
            if (errLoad) {
                homeRecFragment.loadMoreData();
                errLoad = false;
            }
        }

        // Tab 0 always exists because "最新" is added unconditionally, so it is safe to enlarge it
        // and mark it as the selected title.
        fragment_home_slidingtab.getTitleView(0).setTextSize(14);
        slidingTv = fragment_home_slidingtab.getTitleView(0);
    }

    @Override
    public void Error(String msg, int errorCode) {
        // Shows the server message and the retry layout; tabs built by an earlier Success stay as
        // they are.
        ToastUtils.showToast(msg);
        fragment_home_error_ll.setVisibility(View.VISIBLE);
    }

    /**
     * Called from HomeRecFragment when a "more" button is tapped.
     */
    public void setCurrentTab(int position) {

        // Category positions are shifted past the recommend tab: position 0 selects tab 1, the
        // first category.
        fragment_home_slidingtab.setCurrentTab(position+1);//因为第一页是最新的因此需要+1

    }

    @Override
    public void TopSuccess(String json) {

    }

    @Override
    public void TopError(String msg) {

    }

    @Override
    public Map<String, String> getMapInfo() {
        // No request parameters are supplied for the category request.
        return null;
    }
}
