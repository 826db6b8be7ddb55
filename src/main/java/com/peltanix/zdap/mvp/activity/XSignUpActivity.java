/*
 * Lists sign-up records page by page through XCoursePresenter. Pull-to-refresh restarts at page 1,
 * and load-more asks for the next page. pageIndex is the shared state: getMapInfo sends it with
 * pageSize, Success uses it to choose between replacing and appending rows and to estimate
 * allPage, and Error rolls it back after a failed load-more. Tapping a row opens its detail
 * screen, and a row's copy button puts its admission ticket on the clipboard.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.XSignUpAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.XSignUpBean;
import com.peltanix.zdap.mvp.contract.XCourseContract;
import com.peltanix.zdap.mvp.presenter.XCoursePresenter;
import com.peltanix.zdap.utils.ToastUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class XSignUpActivity extends BaseMvpActivity<XCoursePresenter> implements XCourseContract.View {

    private RecyclerView x_sign_up_rv;
    private SmartRefreshLayout x_sign_up_sf;
    private XSignUpAdapter xSignUpAdapter;
    private RelativeLayout titleBackBtn;
    private TextView titleName;
    private LinearLayoutManager layoutManager;
    /**
     * The 1-based page that getMapInfo requests.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Estimated page count, set only by Success. It is 0 before the first non-empty reply, so a
     * load-more before then goes straight to the no-more-data state.
     */
    private int allPage = 0;

    @Override
    public XCoursePresenter createPresenter() {
        return new XCoursePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x_sign_up);
        initViews();
        initRv();
        //获取列表信息
        presenter.GetInspectionPeopleListPage();
        initLsn();
    }

    private void initViews() {
        titleName = (TextView) findViewById(R.id.title_name);
        titleBackBtn = (RelativeLayout) findViewById(R.id.title_back_btn);

        x_sign_up_rv = (RecyclerView) findViewById(R.id.x_sign_up_rv);
        x_sign_up_sf = (SmartRefreshLayout) findViewById(R.id.x_sign_up_sf);
        titleName.setText("我的报名");
    }

    private void initRv() {
        layoutManager = new LinearLayoutManager(this);
        x_sign_up_rv.setLayoutManager(layoutManager);
        xSignUpAdapter = new XSignUpAdapter();
        x_sign_up_rv.setAdapter(xSignUpAdapter);
    }

    private void initLsn() {
        xSignUpAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.item_x_sign_up_copy){
                    //复制
                    ClipboardManager systemService = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // Copies the tapped row's admission ticket as plain text.
                    ClipData clipData = ClipData.newPlainText("Label", xSignUpAdapter.getData().get(position).getAdmissionTicket());
                    systemService.setPrimaryClip(clipData);
                    ToastUtils.showToast("已复制到粘贴板");
                }
            }
        });
        xSignUpAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's record is passed as a Serializable extra, so its class must implement
                // Serializable for the cast to succeed.
                startActivity(new Intent(XSignUpActivity.this,XBmDetailActivity.class).putExtra("SignUpBean",(Serializable) xSignUpAdapter.getData().get(position)));
            }
        });
        titleBackBtn.setOnClickListener(v->{
            finish();
        });
        x_sign_up_sf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多
                if(pageIndex<allPage){
                    pageIndex++;
                    presenter.GetInspectionPeopleListPage();
                }else{
                    x_sign_up_sf.finishLoadMoreWithNoMoreData();
                }
            }
        });
        x_sign_up_sf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新
                pageIndex=1;
                presenter.GetInspectionPeopleListPage();
                // Clears any earlier no-more-data state, so load-more works again after a refresh.
                x_sign_up_sf.setNoMoreData(false);
            }
        });
    }

    @Override
    public void Success(String json) {
        XSignUpBean xSignUpBean = baseGson.fromJson(json, XSignUpBean.class);
        if(xSignUpBean!=null&&xSignUpBean.getData()!=null&&xSignUpBean.getData().size()>0){
            // A full page suggests another may follow. With pageSize 10, ten rows on page 2 give
            // allPage 3, while four rows give allPage 2, so the next load-more stops.
            allPage = xSignUpBean.getData().size() < pageSize ? pageIndex : pageIndex + 1;
            // Page 1 replaces the rows and ends the refresh, while later pages are appended and
            // end the load-more.
            if(pageIndex==1){
                xSignUpAdapter.setNewData(xSignUpBean.getData());
                x_sign_up_sf.finishRefresh();
            }else{
                xSignUpAdapter.addData(xSignUpBean.getData());
                x_sign_up_sf.finishLoadMore();
            }
        }else{
            // An empty reply ends whichever action is running. On page 1 the list is cleared and
            // the empty view shown, while on later pages the rows already loaded stay.
            x_sign_up_sf.finishLoadMore();
            x_sign_up_sf.finishRefresh();
            if(pageIndex==1){
                xSignUpAdapter.setEmptyView(getEmptyView());
                xSignUpAdapter.setNewData(null);
            }
        }
    }

    @Override
    public void SuccessZs(String json) {

    }

    @Override
    public void Error(String error, int errorCode) {
        // Undoes the increment made by load-more, so a retry asks for the same page; page 1 is
        // never moved below 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
        x_sign_up_sf.finishRefresh();
        x_sign_up_sf.finishLoadMore();
    }

    @Override
    public Map<String, String> getMapInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex","" +pageIndex);
        map.put("pageSize","" +pageSize);
        return map;
    }

    @Override
    public Map<String, Boolean> getMapInfo1() {
        // Returns null, so this screen supplies no boolean parameters.
        return null;
    }
}
