/*
 * Shows a category page: a horizontal row of sub-category tags above a paged product list that
 * refreshes and loads more. initData reads the arguments, builds both RecyclerViews, fills the
 * tags and fires the first QueryProductsApp. The refresh, load-more and tag listeners change
 * pageNum and oldPosition before each query. getMapInfo reads those same fields to build the
 * request parameters. Results come back as JSON in Success, where page 1 replaces the list and
 * later pages append to it, while Error rolls pageNum back.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.HomeYsxAdapter;
import com.peltanix.zdap.adapter.HomeYsxTagAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.ClassifyBean;
import com.peltanix.zdap.entity.HomeYsxBean;
import com.peltanix.zdap.mvp.activity.CasePreActivity;
import com.peltanix.zdap.mvp.contract.HomeContract;
import com.peltanix.zdap.mvp.presenter.HomePresenter;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.SpaceItemDecoration1;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeYsxFragment extends BaseFragment<HomePresenter> implements HomeContract.View {
    private View homeYsxView;
    private RecyclerView fragment_home_ysx_tag_rv;
    private RecyclerView fragment_home_ysx_rv;
    private SmartRefreshLayout refreshLayout;
    private HomeYsxTagAdapter homeYsxTagAdapter;
    private TextView oldTextView;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager linearLayoutManager1;
    private String Tag=HomeYsxFragment.class.getSimpleName();
    private HomeYsxAdapter homeYsxAdapter;
    /**
     * Replaced by the argument list in initViews, with a synthetic "全部" tag of id 0 inserted at
     * index 0.
     */
    private List<ClassifyBean.DataBean.ItemDetailBean> itemDetailBean=new ArrayList();

    /**
     * Index of the selected tag; starts at 0 to match the "全部" entry that initViews marks
     * selected.
     */
    private int oldPosition=0;
    private String FirstCategoryId="";
    //分页数量
    private int pageSize=10;
    //第几页
    private int pageNum=1;
    private List<HomeYsxBean.DataBean> ysxData=new ArrayList<>();
    private GridLayoutManager gridLayoutManager;
    /**
     * Holds the last parsed response; its page count decides whether load-more may request another
     * page.
     */
    private HomeYsxBean homeYsxBean = new HomeYsxBean();
    /**
     * 0 or 2 gives a two-column grid, any other value a vertical list; it is also copied onto
     * every loaded item.
     */
    private int layoutType=0;

    /**
     * putSerializable needs the list cast to Serializable, so a list type that does not implement
     * it fails here with ClassCastException.
     */
    public static HomeYsxFragment newInstance(List<ClassifyBean.DataBean.ItemDetailBean> itemDetailBeans,String FirstClassifyID,int layoutType){
        HomeYsxFragment homeYsxFragment=new HomeYsxFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("itemDetailBean",(Serializable) itemDetailBeans);
        bundle.putString("FirstCategoryId",FirstClassifyID);
        bundle.putInt("layoutType",layoutType);
        homeYsxFragment.setArguments(bundle);
        return homeYsxFragment;
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public View initView() {
        homeYsxView= LayoutInflater.from(mActivity).inflate(R.layout.fragment_home_ysx,null);
        return homeYsxView;
    }

    @Override
    public void initData() {
        super.initData();
        // Order matters: the views and tag list must exist before initRv and setData use them, and
        // the listeners reference adapters created in initRv.
        initViews(homeYsxView);
        initRv();
        setData();
        // indexHttpPosition is set to 1 for this first query and to 2 when a tag is picked.
        indexHttpPosition=1;
        presenter.QueryProductsApp();
        initLsn();

    }


    /**
     *  初始化view
     */
    private void initViews(View view) {
        Bundle bundle=getArguments();
        itemDetailBean= (List<ClassifyBean.DataBean.ItemDetailBean>) bundle.getSerializable("itemDetailBean");
        FirstCategoryId=bundle.getString("FirstCategoryId");
        layoutType=bundle.getInt("layoutType");
        ClassifyBean.DataBean.ItemDetailBean itemData=new ClassifyBean.DataBean.ItemDetailBean();
        itemData.setName("全部");
        itemData.setId(0);
        itemData.setSeleted(true);
        // initViews adds the tag to the list taken from the arguments itself, so all tags and
        // getMapInfo share this one list.
        itemDetailBean.add(0,itemData);
        fragment_home_ysx_tag_rv =view.findViewById(R.id.fragment_home_ysx_tag_rv);
        fragment_home_ysx_rv = view.findViewById(R.id.fragment_home_ysx_rv);
        refreshLayout =view.findViewById(R.id.refreshLayout);
    }

    private void initRv() {
        linearLayoutManager =new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fragment_home_ysx_tag_rv.setLayoutManager(linearLayoutManager);
        // Spacing decoration for the tag row; the list below gets its own vertical spacing only in
        // the linear layout.
        fragment_home_ysx_tag_rv.addItemDecoration(new SpaceItemDecoration1((int) getResources().getDimension(R.dimen.x_20dp),0,3));
        homeYsxTagAdapter = new HomeYsxTagAdapter();
        fragment_home_ysx_tag_rv.setAdapter(homeYsxTagAdapter);

        if (layoutType==0||layoutType==2) {
            gridLayoutManager =new GridLayoutManager(mActivity,2);
            fragment_home_ysx_rv.setLayoutManager(gridLayoutManager);
            homeYsxAdapter = new HomeYsxAdapter(null);
            fragment_home_ysx_rv.setAdapter(homeYsxAdapter);
        }else {
            linearLayoutManager1 =new LinearLayoutManager(mActivity);
            linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
            fragment_home_ysx_rv.setLayoutManager(linearLayoutManager1);
            fragment_home_ysx_rv.addItemDecoration(new SpaceItemDecoration1(0,
                    (int) getResources().getDimension(R.dimen.x_5dp),3));
            homeYsxAdapter = new HomeYsxAdapter(null);
            fragment_home_ysx_rv.setAdapter(homeYsxAdapter);
        }

        // Opens the case preview for the tapped product, passing its id as shopId and a fixed mode
        // of 3.
        homeYsxAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(mActivity, CasePreActivity.class)
                .putExtra("shopId", homeYsxAdapter.getData().get(position).getId())
                .putExtra("mode",3)));
    }

    private void initLsn() {
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Stops once the last known page is reached; with a page count of 3 and pageNum 3, no
            // request is sent and the footer shows no more data.
            if (pageNum>=homeYsxBean.getPageCount()){
                refreshLayout.finishLoadMoreWithNoMoreData();
            }else {
                pageNum++;
                presenter.QueryProductsApp();
            }

        });
        // Pull-to-refresh restarts at page 1 and clears the no-more-data flag so load-more works
        // again after the end was reached.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum=1;
            presenter.QueryProductsApp();
            refreshLayout.setNoMoreData(false);
        });

        homeYsxTagAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId()==R.id.item_home_ysx_tag_tv){
                // Tapping the tag that is already selected does nothing, so the list is not
                // cleared and re-fetched.
                if (position==oldPosition){
                    return;
                }else {
                    // Moves the selection flag from the old tag to the new one and redraws only
                    // those two rows.
                    homeYsxTagAdapter.getData().get(position).setSeleted(true);
                    homeYsxTagAdapter.getData().get(oldPosition).setSeleted(false);
                    homeYsxTagAdapter.notifyItemChanged(position);
                    homeYsxTagAdapter.notifyItemChanged(oldPosition);
                    oldPosition=position;
                    indexHttpPosition=2;
                    // Switching tags restarts paging and empties the list, so Success takes the
                    // page-1 path and replaces rather than appends.
                    pageNum=1;
                    refreshLayout.setNoMoreData(false);
                    homeYsxAdapter.setNewData(null);
                    presenter.QueryProductsApp();
                }
            }
        });

    }

    /**
     * 设置数据
     */
    private void setData() {
        homeYsxTagAdapter.setNewData(itemDetailBean);
    }

    @Override
    public void Success(String msg) {
        Log.d(Tag,msg);
        homeYsxBean = baseGson.fromJson(msg, HomeYsxBean.class);
        // A null body, null data or an empty page leaves the list unchanged and only stops
        // whichever spinner is running.
        if (homeYsxBean != null && homeYsxBean.getData() != null) {
            if (homeYsxBean.getData().size() > 0) {
                // Each item is tagged with layoutType before reaching the adapter; page 1 replaces
                // the list and ends the refresh, later pages append and end the load-more.
                if (pageNum==1){
                    for (int i = 0; i < homeYsxBean.getData().size(); i++) {
                        homeYsxBean.getData().get(i).setLayoutType(layoutType);
                    }
                    homeYsxAdapter.setNewData(homeYsxBean.getData());
                    refreshLayout.finishRefresh();
                }else {
                    for (int i = 0; i < homeYsxBean.getData().size(); i++) {
                        homeYsxBean.getData().get(i).setLayoutType(layoutType);
                    }
                    homeYsxAdapter.addData(homeYsxBean.getData());
                    refreshLayout.finishLoadMore();
                }
            }else {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void TopError(String msg) {

    }

    @Override
    public void TopSuccess(String msg) {

    }

    @Override
    public void Error(String msg, int position) {
        ToastUtils.showToast(mActivity,msg);
        // Undoes the increment from a failed load-more, so a failure on page 3 sets pageNum back
        // to 2 and the next load-more asks for page 3 again.
        if (pageNum>1){
            pageNum--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public Map<String, String> getMapInfo() {
        Map<String,String> map=new HashMap<>();
        map.put("FirstCategoryId",FirstCategoryId);
        // The "全部" tag has id 0, so SecondCategoryId is sent only when a real sub-category is
        // selected; e.g. selecting id 15 adds "15".
        if (itemDetailBean.get(oldPosition).getId()!=0){
            map.put("SecondCategoryId",""+itemDetailBean.get(oldPosition).getId());
        }
        map.put("PageIndex",""+pageNum);
        map.put("PageSize",""+pageSize);
        map.put("Orderby","0");
        return map;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
