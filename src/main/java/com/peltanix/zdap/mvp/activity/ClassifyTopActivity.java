/*
 * Lists the products of a first-level category with paging, pull-to-refresh and a modal progress
 * dialog for the first load. The intent supplies the category id, title and layout type. initRv
 * uses the layout type to choose the layout manager, and Success stamps it onto every received
 * item before the adapter gets it. Requests go through presenter.QueryProductsApp with the map
 * from getMapInfo, which always asks for Orderby 0. The page count in the last parsed reply
 * decides whether load-more fetches another page, and every reply or error stops both indicators
 * and dismisses the dialog.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.HomeYsxBean;
import com.peltanix.zdap.mvp.contract.ClassifyContract;
import com.peltanix.zdap.mvp.presenter.ClassifyPresenter;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.MyProgressDialog;
import com.peltanix.zdap.weiget.SpaceItemDecoration1;

import java.util.HashMap;
import java.util.Map;

/**
 * Lists the products of a first-level category; the intent's "LayoutType" picks a two-column grid
 * (0 or 2) or a spaced vertical list (any other value).
 */
public class ClassifyTopActivity extends BaseMvpActivity<ClassifyPresenter> implements ClassifyContract.View{

    private TextView titleName;
    private RelativeLayout titleBackBtn;
    private RecyclerView classify_top_rv;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private HomeYsxAdapter homeYsxAdapter;
    private String name;
    /**
     * Read from "LayoutType"; it is 0 when the extra is absent, which selects the grid.
     */
    private int layoutType=0;
    private RelativeLayout title_more_btn;
    private SmartRefreshLayout refreshLayout;
    /**
     * Read from the "ClassifyId" extra (capital C), defaulting to 0, and sent as FirstCategoryId.
     */
    private long ClassifyId = 0;
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Created in initViews and shown only in onCreate, but dismissed after every reply or error.
     */
    private MyProgressDialog myProgressDialog;

    private HomeYsxBean homeYsxBean = new HomeYsxBean();

    @Override
    public ClassifyPresenter createPresenter() {
        return new ClassifyPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify_top);
        initViews();
        initRv();

        // initViews must run first, because it creates the dialog shown here.
        myProgressDialog.show();

        presenter.QueryProductsApp();

        initLsn();
    }

    private void initViews(){

        ClassifyId = getIntent().getLongExtra("ClassifyId",0);
        name = getIntent().getStringExtra("titleName");
        layoutType = getIntent().getIntExtra("LayoutType",0);

        titleName = findViewById(R.id.title_name);
        titleBackBtn = findViewById(R.id.title_back_btn);
        classify_top_rv = findViewById(R.id.classify_top_rv);
        title_more_btn = findViewById(R.id.title_more_btn);
        refreshLayout = findViewById(R.id.refreshLayout);

        titleName.setText(name);

        myProgressDialog = new MyProgressDialog(this, R.style.CustomDialog);
    }

    private void initRv(){
        // The values 0 and 2 get the grid; any other value, such as 1, gets the vertical list with
        // x_5dp spacing.
        if(layoutType == 0 || layoutType == 2){
            gridLayoutManager = new GridLayoutManager(this,2);
            classify_top_rv.setLayoutManager(gridLayoutManager);

            homeYsxAdapter = new HomeYsxAdapter(null);
            classify_top_rv.setAdapter(homeYsxAdapter);
        }else{
            linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            classify_top_rv.setLayoutManager(linearLayoutManager);

            classify_top_rv.addItemDecoration(new SpaceItemDecoration1(0, (int) getResources().getDimension(R.dimen.x_5dp), 3));
            homeYsxAdapter = new HomeYsxAdapter(null);
            classify_top_rv.setAdapter(homeYsxAdapter);
        }

        // Set after either branch has created homeYsxAdapter, so both layouts open CasePreActivity
        // with the item id as "shopId" and mode 3.
        homeYsxAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(ClassifyTopActivity.this, CasePreActivity.class).putExtra("shopId", homeYsxAdapter.getData().get(position).getId()).putExtra("mode",3));
            }
        });
    }

    private void initLsn(){

        titleBackBtn.setOnClickListener( v -> finish());

        // The more button in the title bar opens SearchActivity.
        title_more_btn.setOnClickListener( v -> startActivity(new Intent(this, SearchActivity.class)));

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout1) {
                // Example: with pageCount 4, pageNum 4 ends in the no-more-data state, while
                // pageNum 1 moves to 2 and that page is requested.
                if(homeYsxBean == null || pageNum >= homeYsxBean.getPageCount()){
                    refreshLayout1.finishLoadMoreWithNoMoreData();
                }else {
                    pageNum++;
                    presenter.QueryProductsApp();
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout2) {
                pageNum = 1;
                presenter.QueryProductsApp();
                // Clears a no-more-data state so load-more can run again after the refresh.
                refreshLayout2.setNoMoreData(false);
            }
        });


    }

    @Override
    public void Success(String response) {

        homeYsxBean = baseGson.fromJson(response, HomeYsxBean.class);
        // An empty or unparsable page still stops the refresh or load-more indicator and
        // dismisses the dialog.
        if (homeYsxBean != null && homeYsxBean.getData() != null) {

            if (homeYsxBean.getData().size() > 0) {
                // Each item is given this screen's layoutType before it reaches the adapter, both
                // when page 1 replaces the list and when a later page is appended.
                if(pageNum == 1){
                    for(int i =0 ; i<homeYsxBean.getData().size(); i++){
                        homeYsxBean.getData().get(i).setLayoutType(layoutType);
                    }
                    homeYsxAdapter.setNewData(homeYsxBean.getData());
                    refreshLayout.finishRefresh();
                }else {
                    for(int i =0 ; i<homeYsxBean.getData().size(); i++){
                        homeYsxBean.getData().get(i).setLayoutType(layoutType);
                    }
                    homeYsxAdapter.addData(homeYsxBean.getData());
                    refreshLayout.finishLoadMore();
                }
            }
        }
        // Also reached after a normal page, so these calls stop whichever indicator the branch
        // above did not finish.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        myProgressDialog.dismiss();
    }

    @Override
    public void Error(String msg, int mode) {

        // A failed refresh or load-more stops its indicator, and a failed page is requested again
        // on the next load-more.
        ToastUtils.showToast(msg);
        if (pageNum > 1) {
            pageNum--;
        }
        // Passing false finishes the refresh and load-more indicators in their failed state.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        myProgressDialog.dismiss();

    }

    @Override
    public Map<String, String> getMapInfo() {
        Map<String,String> map = new HashMap<>();
        // Example: ClassifyId 7 on page 3 gives FirstCategoryId "7", PageIndex "3", PageSize "10",
        // Orderby "0".
        map.put("FirstCategoryId",ClassifyId+"");
        map.put("PageIndex",pageNum+"");
        map.put("PageSize",pageSize+"");
        map.put("Orderby","0");
        return map;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the dialog reference after the base teardown.
        myProgressDialog = null;
    }
}
