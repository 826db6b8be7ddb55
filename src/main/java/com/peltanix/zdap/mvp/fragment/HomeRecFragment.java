/*
 * Shows the recommend page: a banner header above a vertical list from HomeRecTopAdapter.
 * loadMoreData asks the presenter for the top list and for banner data. Success parses banner JSON
 * and configures the banner, and TopSuccess parses top-list JSON into the adapter. Pull-to-refresh
 * repeats both requests, and HomeFragment also calls loadMoreData after a retry. A "more" button
 * in a list row tells the enclosing HomeFragment to switch to the matching category tab.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.HomeRecTopAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.HomeBannerBean;
import com.peltanix.zdap.entity.HomeTopBean;
import com.peltanix.zdap.mvp.activity.CasePreActivity;
import com.peltanix.zdap.mvp.activity.WebviewExaActivity;
import com.peltanix.zdap.mvp.contract.HomeContract;
import com.peltanix.zdap.mvp.presenter.HomePresenter;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.RoundImageView;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeRecFragment extends BaseFragment<HomePresenter> implements HomeContract.View {

    private View homeRecView;
    private Banner homeBanner;
    /**
     * Kept beside the image list so that a banner click at position i finds the same entry whose
     * image is at index i.
     */
    private List<HomeBannerBean.DataBean.BannerBean> bannerBeans;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView fragment_home_top_rv;
    private LinearLayoutManager linearLayoutManager1;
    private HomeRecTopAdapter homeRecTopAdapter;

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public View initView() {
        homeRecView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_home_rec, null);
        return homeRecView;
    }

    @Override
    public void initData() {
        super.initData();
        Log.e("tanyi","HomeRecFragment is initData");
        initViews(homeRecView);
        initRv();
        loadMoreData();
    }

    private void initViews(View view) {
        fragment_home_top_rv = view.findViewById(R.id.fragment_home_top_rv);
        refreshLayout = view.findViewById(R.id.refreshLayout);
    }

    /**
     * Public so HomeFragment can reload both parts after its retry; it only issues the two
     * requests and changes no views itself.
     */
    public void loadMoreData() {
        //获取推荐页面列表
        presenter.GetCategoryProductsTopToHomeApp();
        //获取banner信息
        presenter.GetBannerInfo();
    }

    private void initRv() {
        linearLayoutManager1 = new LinearLayoutManager(mActivity);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        fragment_home_top_rv.setLayoutManager(linearLayoutManager1);

        // The adapter starts with no data; rows appear when TopSuccess passes a non-empty list.
        homeRecTopAdapter = new HomeRecTopAdapter(null);

        //头布局
        View headerView = LayoutInflater.from(mActivity).inflate(R.layout.view_home_banner, null);
        // The banner is part of the list header, so it scrolls with the rows; homeBanner must be
        // found before Success configures it.
        homeRecTopAdapter.addHeaderView(headerView);
        homeBanner = headerView.findViewById(R.id.home_banner);

        fragment_home_top_rv.setAdapter(homeRecTopAdapter);

        homeRecTopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_fragment_home_top_more_btn) {
                    // Searches every fragment in this fragment's manager for a HomeFragment and
                    // switches its tab; with position 2 the HomeFragment selects tab 3.
                    List<Fragment> fragments = getFragmentManager().getFragments();
                    for (Fragment fragment : fragments) {
                        if (fragment != null && fragment instanceof HomeFragment) {
                            ((HomeFragment) fragment).setCurrentTab(position);
                        }
                    }
                } else if (view.getId() == R.id.item_fragment_home_rec_more_btn) {
                    List<Fragment> fragments = getFragmentManager().getFragments();
                    for (Fragment fragment : fragments) {
                        if (fragment != null && fragment instanceof HomeFragment) {
                            ((HomeFragment) fragment).setCurrentTab(position);
                        }
                    }
                }
            }
        });

        // Only pull-down refresh is used; paging is turned off.
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                loadMoreData();
                // The refresh indicator closes after a fixed 2000 ms whatever the state of the two
                // requests.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //结束下拉刷新
                        refreshLayout.finishRefresh();
                    }
                }, 2 * 1000);
            }
        });
    }

    @Override
    public void Success(String json) {

        Log.e("tanyi","bannerBeans 数据 ="+json);
        HomeBannerBean homeBannerBean = baseGson.fromJson(json, HomeBannerBean.class);
        // Reset before parsing so a reply without a banner leaves an empty list; a later click can
        // then only come from a newly set banner.
        bannerBeans = new ArrayList<>();
        List<String> bannerImages = new ArrayList<>();
        if (homeBannerBean != null && homeBannerBean.getData() != null && homeBannerBean.getData().getBanner() != null) {
            bannerImages = new ArrayList<>();

            bannerBeans = homeBannerBean.getData().getBanner();
            if (bannerBeans.size() > 0) {
                for (int i = 0; i < bannerBeans.size(); i++) {
                    bannerImages.add(bannerBeans.get(i).getImg());
                }
            }
        }

        // With no images the banner is hidden but still configured and started with an empty image
        // list.
        if (bannerImages != null && bannerImages.size() != 0) {
            homeBanner.setVisibility(View.VISIBLE);
        } else {
            homeBanner.setVisibility(View.GONE);
        }
        //设置banner显示样式
        homeBanner.setBannerStyle(1);
        //设置图片加载器
        homeBanner.setImageLoader(new MyLoaderextends());
        //设置图片集合
        homeBanner.setImages(bannerImages);
        //设置banner动画效果
        homeBanner.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        homeBanner.setDelayTime(3000);
        homeBanner.isAutoPlay(true);
        //设置圆点指示器显示位置
        //banner设置方法全部调用完毕时最后调用
        homeBanner.setIndicatorGravity(6).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The click position indexes bannerBeans directly, which matches because
                // bannerImages was built in the same order from it.
                final HomeBannerBean.DataBean.BannerBean recBannerBean = bannerBeans.get(position);
                String url = recBannerBean.getUrl();
                long productId = recBannerBean.getProductId();

                // A non-zero product id wins: it opens CasePreActivity in mode 3 even when a url
                // is also present.
                if (productId != 0) {
                    Intent intent = new Intent(mActivity, CasePreActivity.class);
                    intent.putExtra("shopId", productId);
                    intent.putExtra("mode", 3);
                    mActivity.startActivity(intent);
                    return;
                }

                // Only reached when the product id is 0; with neither a product id nor a non-empty
                // url, the click does nothing.
                if (StringUtil.isNotEmpty(url, true)) {
                    Intent intent = new Intent(mActivity, WebviewExaActivity.class);
                    intent.putExtra("title", "专一网");
                    intent.putExtra("url", url);
                    intent.putExtra("showShare", false);
                    startActivity(intent);
                    return;
                }
            }
        }).start();
    }

    /**
     * 自定义的图片加载器
     */
    private class MyLoaderextends extends ImageLoader {
        /**
         * Paths are always Strings, because the banner gets bannerImages, a List<String>, so the
         * cast cannot fail here.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load((String) path).into(imageView);
        }

        @Override
        public ImageView createImageView(Context context) {
            // Each banner page is a RoundImageView, and Glide loads into it through displayImage.
            return new RoundImageView(context);
        }
    }



    @Override
    public void TopSuccess(String json) {
        Log.v("ABC", json);
        HomeTopBean homeTopBean = baseGson.fromJson(json, HomeTopBean.class);
        // A missing or empty list keeps the rows already shown rather than clearing them.
        if (homeTopBean != null && homeTopBean.getData() != null && homeTopBean.getData().size() > 0) {
            homeRecTopAdapter.setNewData(homeTopBean.getData());
        }
    }

    @Override
    public void TopError(String msg) {
        ToastUtils.showToast(mActivity, msg);
    }

    @Override
    public void Error(String msg, int errorCode) {
        ToastUtils.showToast(mActivity, msg);
    }

    @Override
    public Map<String, String> getMapInfo() {
        // The same map serves both requests, and the only parameter is "top" set to "20".
        Map<String, String> map = new HashMap<>();
        map.put("top", "20");
        return map;
    }
}
