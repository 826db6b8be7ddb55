/*
 * Shows one tab of notices as a pull-to-refresh list that is filled page by page through
 * XCoursePresenter. The tab index from the arguments and the stored "XuserType" together pick the
 * request. Tab 0 loads reader notices. Tab 1 loads class notices for type 1, or the user's own
 * published notices for type 2, which is the only case with the release button, the delete action
 * and XTzChildTAdapter. Before each presenter call the code sets indexHttpPosition, which
 * getMapInfo branches on to build parameters and Success branches on to parse the reply.
 * pageIndex, allPage0, seletedPosition and isTAdapter are shared between the listeners and these
 * callbacks.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.XTzChildAdapter;
import com.peltanix.zdap.adapter.XTzChildTAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.XTZSystemBean;
import com.peltanix.zdap.entity.XTzChildTean;
import com.peltanix.zdap.mvp.activity.XTzRelaseActivity;
import com.peltanix.zdap.mvp.activity.XWebViewActivity;
import com.peltanix.zdap.mvp.contract.XCourseContract;
import com.peltanix.zdap.mvp.presenter.XCoursePresenter;
import com.peltanix.zdap.other.DialogInt;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.ShareUtils;

import java.util.HashMap;
import java.util.Map;

public class XTzChildFragment extends BaseFragment<XCoursePresenter> implements XCourseContract.View {
    private View view;
    private SmartRefreshLayout x_tz_child_sf;
    private RecyclerView x_tz_child_rv;
    private LinearLayoutManager layoutManager;
    private XTzChildAdapter xTzChildAdapter;
    private XTzChildTAdapter xTzChildTAdapter;
    /**
     * Read from "XuserType" and 0 when nothing is stored; 1 and 2 are the student and teacher
     * branches, as the comments below mark them.
     */
    private int xUserType=0;
    /**
     * Tab index from the "param" argument, 0 or 1 as created by XTzFragment.
     */
    private int xUserIndex=0;
    private ImageView x_tz_child_relase_btn;
    private int pageIndex=1;
    private int pageSize=10;
    /**
     * Page count from the last non-empty list reply; it stays 0 until one arrives, so a load-more
     * before that ends at once with no more data.
     */
    private int allPage0=0;
    /**
     * Row of the last clicked or deleted item, read back later by getMapInfo and Success.
     */
    private int seletedPosition=0;
    /**
     * 1 when the click came from XTzChildTAdapter, 0 for XTzChildAdapter; only 0 leads to a row
     * being marked read after the detail reply.
     */
    private int isTAdapter=0;
    /**
     * Creates a new fragment rather than setting up this one, so the receiver only serves to reach
     * the method; the index travels in the "param" argument read in initView.
     */
    public XTzChildFragment getInstand(int index){
        XTzChildFragment xTzChildFragment=new XTzChildFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("param", index);
        xTzChildFragment.setArguments(bundle);
        return xTzChildFragment;
    }

    @Override
    public XCoursePresenter createPresenter() {
        return new XCoursePresenter();
    }


    @Override
    public View initView() {
        // Arguments exist only when the fragment was made through getInstand; otherwise
        // getArguments() is null and this throws.
        xUserIndex = getArguments().getInt("param");
        view= LayoutInflater.from(getActivity()).inflate(R.layout.fragment_x_tz_child,null);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        xUserType= ShareUtils.getInt(getActivity(),"XuserType",0);
        // Views and the adapter must exist before the first request and before initLsn, because
        // the listeners are attached only to whichever adapter was created.
        initViews();
        initRv();
        // Tab 0 loads reader notices for every user type; the next check needs tab 1, so the two
        // never both fire.
        if (xUserIndex == 0) {
            indexHttpPosition=1;
            x_tz_child_relase_btn.setVisibility(View.GONE);
            presenter.GetNoticeReadersListPage();
        }
        if (xUserIndex == 1&&xUserType==1) {
            x_tz_child_relase_btn.setVisibility(View.GONE);
            indexHttpPosition=1;
            presenter.GetNoticeClassReadersListPage();
        }else if (xUserIndex == 1&&xUserType==2){
            indexHttpPosition=2;
            presenter.GetNoticeListPage();
            x_tz_child_relase_btn.setVisibility(View.VISIBLE);
        }
        initLsn();
    }

    private void initViews(){
        x_tz_child_sf=view.findViewById(R.id.x_tz_child_sf);
        x_tz_child_rv=view.findViewById(R.id.x_tz_child_rv);
        x_tz_child_relase_btn=view.findViewById(R.id.x_tz_child_relase_btn);
    }
    private void initRv(){
        layoutManager=new LinearLayoutManager(getActivity());
        x_tz_child_rv.setLayoutManager(layoutManager);
        // Exactly one adapter is created: the teacher's tab 1 gets XTzChildTAdapter with its
        // delete control, every other case gets XTzChildAdapter.
        if (xUserIndex == 1&&xUserType==2) {
            xTzChildTAdapter = new XTzChildTAdapter();
            x_tz_child_rv.setAdapter(xTzChildTAdapter);
        }else{
            xTzChildAdapter= new XTzChildAdapter();
            x_tz_child_rv.setAdapter(xTzChildAdapter);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 matches the release button's startActivityForResult. Result code 205 is
        // what triggers a reload of the current list, starting again from page 1.
        if (requestCode==200&&resultCode==205){
            // setNoMoreData(false) undoes an earlier finishLoadMoreWithNoMoreData so load-more
            // works again on the reloaded list.
            pageIndex = 1;
            x_tz_child_sf.setNoMoreData(false);
            if (xUserIndex == 0) {
                indexHttpPosition=1;
                x_tz_child_relase_btn.setVisibility(View.GONE);
                presenter.GetNoticeReadersListPage();
            }
            if (xUserIndex == 1&&xUserType==1) {
                //学生端
                x_tz_child_relase_btn.setVisibility(View.GONE);
                indexHttpPosition=1;
                presenter.GetNoticeClassReadersListPage();
            }else if (xUserIndex == 1&&xUserType==2){
                //老师端
                indexHttpPosition=2;
                presenter.GetNoticeListPage();
                x_tz_child_relase_btn.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initLsn(){
        // Request code 200 is what onActivityResult checks; the button is only visible on the
        // teacher's tab.
        x_tz_child_relase_btn.setOnClickListener(view -> startActivityForResult(new Intent(getActivity(), XTzRelaseActivity.class),200));

        if (xTzChildTAdapter!=null) {
            xTzChildTAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.item_xtz_child_del) {
                        AlertDialogUtils.getInstance().showTwoBtnDialog3(getActivity(), "取消", "确定",
                                "提示", "你确定要删除此通知吗？", new DialogInt() {
                            @Override
                            public void onLeftClick() {

                            }

                            @Override
                            public void onRightClick() {
                                // Row and tag are stored before DeleteNotice so getMapInfo builds
                                // {"id": ...} for this row and Success handles the reply under tag
                                // 4.
                                isTAdapter = 1;
                                seletedPosition = position;
                                indexHttpPosition = 4;
                                presenter.DeleteNotice();
                            }
                        }, "#F44235");
                    }
                }
            });
            xTzChildTAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The detail page opens right away, and GetNoticeDetail is sent alongside
                    // under tag 5.
                    startActivity(
                            new Intent(getActivity(), XWebViewActivity.class)
                                    .putExtra("xType",0).putExtra("xRouter","/topic")
                                    .putExtra("citeType",19)
                                    .putExtra("noticeId",xTzChildTAdapter.getData().get(position).getId())
                                    .putExtra("name","通知详情"));
                    isTAdapter=1;
                    seletedPosition=position;
                    indexHttpPosition=5;
                    presenter.GetNoticeDetail();
                }
            });
        }
        if (xTzChildAdapter!=null) {
            xTzChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    startActivity(
                            new Intent(getActivity(), XWebViewActivity.class)
                                    .putExtra("xType",0).putExtra("xRouter","/topic")
                                    .putExtra("citeType",19)
                                    .putExtra("noticeId",xTzChildAdapter.getData().get(position).getNoticeId())
                                    .putExtra("name","通知详情"));
                    isTAdapter=0;
                    seletedPosition=position;
                    indexHttpPosition=5;
                    presenter.GetNoticeDetail();
                }
            });
        }
        x_tz_child_sf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Each branch resets to page 1, so Success replaces the list instead of appending
                // to it.
                if (xUserIndex == 0) {
                    pageIndex = 1;
                    indexHttpPosition=1;
                    presenter.GetNoticeReadersListPage();
                    x_tz_child_sf.setNoMoreData(false);
                }else if (xUserIndex == 1&&xUserType==1) {
                    //学生端
                    pageIndex = 1;
                    indexHttpPosition=1;
                    presenter.GetNoticeClassReadersListPage();
                    x_tz_child_sf.setNoMoreData(false);
                }else if (xUserIndex == 1&&xUserType==2){
                    //老师端
                    pageIndex = 1;
                    indexHttpPosition=2;
                    presenter.GetNoticeListPage();
                    x_tz_child_sf.setNoMoreData(false);
                }
            }
        });
        x_tz_child_sf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (xUserIndex == 0) {
                    // With allPage0 = 3, pageIndex 2 becomes 3 and page 3 is requested; at
                    // pageIndex 3 the footer reports no more data.
                    if (pageIndex < allPage0) {
                        pageIndex++;
                        indexHttpPosition=1;
                        presenter.GetNoticeReadersListPage();
                    } else {
                        x_tz_child_sf.finishLoadMoreWithNoMoreData();
                    }
                }else if (xUserIndex == 1&&xUserType==1) {
                    //学生端
                    if (pageIndex < allPage0) {
                        pageIndex++;
                        indexHttpPosition=1;
                        presenter.GetNoticeClassReadersListPage();
                    } else {
                        x_tz_child_sf.finishLoadMoreWithNoMoreData();
                    }
                }else if (xUserIndex == 1&&xUserType==2){
                    //老师端
                    if (pageIndex < allPage0) {
                        pageIndex++;
                        indexHttpPosition=2;
                        presenter.GetNoticeListPage();
                    } else {
                        x_tz_child_sf.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    @Override
    public void Success(String result) {
        // && binds tighter than ||, so this is tag 1 together with tab 0 or a student; tag 1 is
        // only set in those cases, so every reader list lands here and uses XTzChildAdapter.
        if (xUserIndex==0&&indexHttpPosition==1||xUserType==1&&indexHttpPosition==1) {
            XTZSystemBean xtzSystemBean = baseGson.fromJson(result, XTZSystemBean.class);
            if (xtzSystemBean!=null&&xtzSystemBean.getData()!=null&&xtzSystemBean.getData().size()>0){
                allPage0=xtzSystemBean.getPageCount();
                // Page 1 replaces the rows and closes the refresh; later pages append and close
                // the load-more.
                if (pageIndex == 1) {
                    xTzChildAdapter.setNewData(xtzSystemBean.getData());
                    x_tz_child_sf.finishRefresh();
                } else {
                    xTzChildAdapter.addData(xtzSystemBean.getData());
                    x_tz_child_sf.finishLoadMore();
                }
            }else{
                // An empty first page shows the empty view and clears the list; an empty later
                // page only stops both indicators and keeps the rows already shown.
                if (pageIndex==1) {
                    xTzChildAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.emptyview_data1, null));
                    xTzChildAdapter.setNewData(null);
                }
                x_tz_child_sf.finishLoadMore();
                x_tz_child_sf.finishRefresh();
            }

        }else if (indexHttpPosition==2){
            // Tag 2 is set only on the teacher's tab, where XTzChildTAdapter exists.
            XTzChildTean tzChildTean = baseGson.fromJson(result, XTzChildTean.class);
            if (tzChildTean!=null&&tzChildTean.getData()!=null&&tzChildTean.getData().size()>0){
                allPage0=tzChildTean.getPageCount();
                if (pageIndex == 1) {
                    xTzChildTAdapter.setNewData(tzChildTean.getData());
                    x_tz_child_sf.finishRefresh();
                } else {
                    xTzChildTAdapter.addData(tzChildTean.getData());
                    x_tz_child_sf.finishLoadMore();
                }
            }else{
                if (pageIndex==1) {
                    xTzChildTAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.emptyview_data1, null));
                    xTzChildTAdapter.setNewData(null);
                }
                x_tz_child_sf.finishLoadMore();
                x_tz_child_sf.finishRefresh();
            }
        }else if(indexHttpPosition==4){
            //删除通知
            JSONObject jsonObject = JSONObject.parseObject(result);
            // getBoolean returns a Boolean, so a missing "data" key unboxes null and throws. After
            // a delete, the current list is reloaded from page 1.
            if (jsonObject.getBoolean("data")){
                // Same reload as after a release: page 1, load-more enabled again, request chosen
                // by tab and user type.
                pageIndex = 1;
                x_tz_child_sf.setNoMoreData(false);
                if (xUserIndex == 0) {
                    indexHttpPosition=1;
                    presenter.GetNoticeReadersListPage();
                }
                if (xUserIndex == 1&&xUserType==1) {
                    //学生端
                    indexHttpPosition=1;
                    presenter.GetNoticeClassReadersListPage();
                }else if (xUserIndex == 1&&xUserType==2){
                    //老师端
                    indexHttpPosition=2;
                    presenter.GetNoticeListPage();
                }

            }
        }else if (indexHttpPosition==5){
            // Only reader rows get a read flag here; a detail reply for a teacher row changes
            // nothing.
            if (isTAdapter==0) {
                xTzChildAdapter.getData().get(seletedPosition).setIsRead(true);
                xTzChildAdapter.notifyItemChanged(seletedPosition);
            }
        }
    }


    @Override
    public void Error(String result, int statu) {
        // Only list requests moved pageIndex forward; e.g. a failed load of page 3 sets it back to
        // 2, so the next load-more asks for page 3 again.
        if ((indexHttpPosition==1||indexHttpPosition==2)&&pageIndex>1) {
            pageIndex--;
        }
        x_tz_child_sf.finishLoadMore();
        x_tz_child_sf.finishRefresh();
    }

    @Override
    public void SuccessZs(String result) {

    }

    @Override
    public Map<String, String> getMapInfo() {
        // Tags 4 and 5 take the row at seletedPosition from whichever adapter exists, so the row
        // must still be in that adapter's data when the presenter asks.
        if (indexHttpPosition==4){
            Map<String, String> map=new HashMap<>();
            if (xTzChildTAdapter!=null) {
                map.put("id", "" + xTzChildTAdapter.getData().get(seletedPosition).getId());
            }else{
                map.put("id", "" + xTzChildAdapter.getData().get(seletedPosition).getId());
            }
            return map;
        }else if (indexHttpPosition==5){
            Map<String, String> map=new HashMap<>();
            if (xTzChildTAdapter!=null) {
                map.put("noticeId", "" + xTzChildTAdapter.getData().get(seletedPosition).getId());
            }else{
                map.put("noticeId", "" + xTzChildAdapter.getData().get(seletedPosition).getNoticeId());
            }
            return map;
        }else {
            Map<String, String> map = new HashMap<>();
            // Any other tag (1 or 2) sends paging parameters; pageSize stays 10.
            map.put("pageIndex", "" + pageIndex);
            map.put("pageSize", "" + pageSize);
            return map;
        }
    }

    @Override
    public Map<String, Boolean> getMapInfo1() {
        // No boolean parameters are supplied for any request.
        return null;
    }
}
