/*
 * Shows a paged list of resources for one id taken from the fragment arguments, narrowed by three
 * popup filters: course, resource type and knowledge point. Each filter's dismiss callback stores
 * its selection in a field, resets pageIndex to 1 and asks KzrtPresenter to reload. The presenter
 * reads its request parameters from getContentMapInfo and answers through SuccessContent or Error.
 * The pull-to-refresh and load-more listeners share pageIndex and allPage with those callbacks.
 * The course popup exists only after setData is called, and the knowledge popup only after
 * SuccessKnowledge has run.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.KzrtTaskAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.KnowledgeListBean;
import com.peltanix.zdap.entity.KzrtBean;
import com.peltanix.zdap.entity.KzrtClassifyBean;
import com.peltanix.zdap.entity.TaskBasketBeanOut;
import com.peltanix.zdap.mvp.activity.KzrtWebViewActivity;
import com.peltanix.zdap.mvp.activity.WpsWebView;
import com.peltanix.zdap.mvp.activity.XVideoViewActivity;
import com.peltanix.zdap.mvp.contract.KzrtContract;
import com.peltanix.zdap.mvp.presenter.KzrtPresenter;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ScreenUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.KzrtCoursePopWindow;
import com.peltanix.zdap.weiget.SPOnePopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class kzrt_task_fragment extends BaseFragment<KzrtPresenter> implements KzrtContract.View {

    private View view;
    private LinearLayoutManager layoutManager;
    private RecyclerView task_rv;
    private KzrtTaskAdapter kzrtTaskAdapter;
    private long kzrt_id;
    private RelativeLayout task_kc_btn;
    private RelativeLayout task_ziyuan_btn;
    private SmartRefreshLayout refreshLayout;
    private RelativeLayout task_zhishi_btn;

    private TextView task_zhishi_tv;
    private KzrtCoursePopWindow kzrtPopWindow1;
    private KzrtCoursePopWindow kzrtPopWindow2;
    private SPOnePopWindow spOnePopWindow;
    private TextView task_kc_tv;
    private TextView task_task_tv;
    private KzrtClassifyBean.DataBean kzrtClassifyBean;

    /**
     * Display labels for the resource-type popup, matched by index with resIds.
     */
    private String[] res = {"课程习题", "教学教案", "教学课件", "教学视频", "思政案例"};

    /**
     * Type ids sent for each label in res. The first, 8, is the same value the item click handler
     * routes to KzrtWebViewActivity.
     */
    private long[] resIds = {8, 2, 1, 3, 6};


    /**
     * Stores the id under "kzrt_id", the key initViews reads back when the view is built.
     */
    public static kzrt_task_fragment getInstance(long kzrt_id) {
        kzrt_task_fragment fragment = new kzrt_task_fragment();
        Bundle bundle = new Bundle();
        bundle.putLong("kzrt_id", kzrt_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Switches to another id and reloads from page 1. The course, resource-type and
     * knowledge-point filters stay as they were.
     */
    public void setRefresh(long kzrt_id) {
        pageIndex = 1;
        this.kzrt_id = kzrt_id;
        presenter.GetXCResources();
    }


    /**
     * Rebuilds the course popup on every call from the given courses, so an earlier course popup
     * and its listener are dropped. The resource-type popup is built only once.
     */
    public void setData(KzrtClassifyBean.DataBean kzrtClassifyBean) {
        this.kzrtClassifyBean = kzrtClassifyBean;
        kzrtPopWindow1 = null;
        kzrtPopWindow1 = new KzrtCoursePopWindow(getContext(), kzrtClassifyBean.getCourses(), true, null);
        // Configures the popup to slide in from the bottom at up to full screen size, with
        // dragging disabled and closing on an outside touch.
        new XPopup.Builder(getContext())
                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .maxWidth(ScreenUtils.getWidth())
                .maxHeight(ScreenUtils.getScreenHeight(getContext()))
                .enableDrag(false)
                .dismissOnTouchOutside(true)
                .asCustom(kzrtPopWindow1);
        kzrtPopWindow1.setOnDissMiss(new KzrtCoursePopWindow.OnDissMiss() {
            @Override
            public void onDissmiss(String ids, String names) {
                // An empty selection restores the default label. relationId still takes ids, so an
                // empty value is left out of the request and the course filter is cleared.
                if (StringUtil.isEmpty(names)) {
                    task_kc_tv.setText("课程");
                } else {
                    task_kc_tv.setText(names);
                }
                pageIndex = 1;
                relationId = ids;
                presenter.GetXCResources();
            }
        });


        // Built only once because its choices come from the fixed res and resIds arrays rather
        // than from the data passed in.
        if (kzrtPopWindow2 == null) {
            List<KzrtClassifyBean.DataBean.CasesBean> casesBeans = new ArrayList<>();
            for (int i = 0; i < res.length; i++) {
                KzrtClassifyBean.DataBean.CasesBean bean = new KzrtClassifyBean.DataBean.CasesBean();
                bean.setId(resIds[i]);
                bean.setName(res[i]);
                casesBeans.add(bean);
            }
            kzrtPopWindow2 = new KzrtCoursePopWindow(getContext(), null, false, casesBeans);
            new XPopup.Builder(getContext())
                    .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                    .maxWidth(ScreenUtils.getWidth())
                    .maxHeight(ScreenUtils.getScreenHeight(getContext()))
                    .enableDrag(false)
                    .dismissOnTouchOutside(true)
                    .asCustom(kzrtPopWindow2);
            kzrtPopWindow2.setOnDissMiss(new KzrtCoursePopWindow.OnDissMiss() {
                @Override
                public void onDissmiss(String types, String names) {
                    // Clearing the selection sends resourceType "0", unlike the initial "-1" that
                    // is sent before any choice is made.
                    if (StringUtil.isEmpty(names)) {
                        task_task_tv.setText("资源");
                        resourceType = "0";
                    } else {
                        task_task_tv.setText(names);
                        resourceType = types;
                        if ("0".equals(resourceType)) {
                            resourceType = "0";
                        }
                    }
                    // Any filter change restarts paging so the new results replace the list
                    // instead of being appended.
                    pageIndex = 1;
                    presenter.GetXCResources();
                }
            });
        }
    }

    @Override
    public KzrtPresenter createPresenter() {
        return new KzrtPresenter();
    }

    @Override
    public View initView() {
        // Inflated without a parent. BaseFragment is expected to attach the returned view.
        view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_kzrt_task, null);
        return view;
    }

    /**
     * initViews must come first: it reads kzrt_id, which the requests send, and binds the views
     * that the listeners and the response handlers use.
     */
    @Override
    public void initData() {
        super.initData();
        initViews();
        // Fetches the knowledge-point list; SuccessKnowledge builds the knowledge popup from it.
        presenter.GetTierKnowledgePointList();
        presenter.GetXCResources();//刷新资源列表
        initRv();
        initLsn();
    }

    private void initRv() {
        layoutManager = new LinearLayoutManager(mActivity);
        task_rv.setLayoutManager(layoutManager);
        kzrtTaskAdapter = new KzrtTaskAdapter();
        task_rv.setAdapter(kzrtTaskAdapter);
    }

    private void initViews() {
        // Assumes the fragment was created through getInstance; otherwise getArguments has no
        // Bundle.
        kzrt_id = getArguments().getLong("kzrt_id");
        task_kc_btn = view.findViewById(R.id.task_kc_btn);
        task_ziyuan_btn = view.findViewById(R.id.task_ziyuan_btn);
        task_zhishi_btn = view.findViewById(R.id.task_zhishi_btn);
        task_zhishi_tv = view.findViewById(R.id.task_zhishi_tv);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        task_kc_tv = view.findViewById(R.id.task_kc_tv);
        task_task_tv = view.findViewById(R.id.task_task_tv);
        task_rv = view.findViewById(R.id.task_rv);
    }


    /**
     * Wires item clicks, paging and the three filter buttons. It must run after initRv, because it
     * registers on the adapter that initRv creates.
     */
    private void initLsn() {
        kzrtTaskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Resource type 8 opens KzrtWebViewActivity with the question fields and dataType
                // 1. For other types, a file URL containing ".mp4" opens the video player, and any
                // other file opens the document viewer.
                if (view.getId() == R.id.my_ll) {
                    if (kzrtTaskAdapter.getData().get(position).getResourceType() == 8) {
                        Intent intent = new Intent(getActivity(), KzrtWebViewActivity.class);
                        intent.putExtra("resourceId", kzrtTaskAdapter.getData().get(position).getResourceId());
                        intent.putExtra("relationId", kzrtTaskAdapter.getData().get(position).getRelationId());
                        intent.putExtra("relationName", kzrtTaskAdapter.getData().get(position).getRelationName());
                        intent.putExtra("resourceName", kzrtTaskAdapter.getData().get(position).getResourceName());
                        intent.putExtra("questionType", kzrtTaskAdapter.getData().get(position).getQuestionType());
                        intent.putExtra("dataType", 1);
                        startActivity(intent);
                    } else {
                        if (kzrtTaskAdapter.getData().get(position).getFileUrl().contains(".mp4")) {
                            Intent intent = new Intent(getActivity(), XVideoViewActivity.class);
                            intent.putExtra("playUrl", kzrtTaskAdapter.getData().get(position).getFileUrl());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), WpsWebView.class);
                            intent.putExtra("filePath", kzrtTaskAdapter.getData().get(position).getFileUrl());
                            intent.putExtra("titleName", kzrtTaskAdapter.getData().get(position).getResourceName());
                            startActivity(intent);
                        }
                    }
                }
            }
        });


        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // allPage comes from the last response. For example, with allPage 3 and pageIndex
                // 3, no request is made and the footer shows that there is no more data. Because
                // allPage starts at 0, load-more does nothing until a response has arrived.
                if (pageIndex < allPage) {
                    pageIndex++;
                    presenter.GetXCResources();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the no-more-data state so load-more works again after reaching the last
                // page.
                pageIndex = 1;
                presenter.GetXCResources();
                refreshlayout.setNoMoreData(false);
            }
        });

        // Each filter button shows its popup only once it exists; until then it shows a toast
        // instead.
        task_kc_btn.setOnClickListener(view -> {
            if (kzrtPopWindow1 != null)
                kzrtPopWindow1.show();
            else ToastUtils.showToast("暂无数据！");
        });

        task_ziyuan_btn.setOnClickListener(view -> {
            if (kzrtPopWindow2 != null)
                kzrtPopWindow2.show();
            else ToastUtils.showToast("暂无数据！");
        });

        task_zhishi_btn.setOnClickListener(view -> {
            if (spOnePopWindow != null)
                spOnePopWindow.show();
            else ToastUtils.showToast("暂无数据！");
        });
    }

    @Override
    public void SuccessKnowledge(String content) {
        // Each successful response replaces the knowledge popup with one built from the new list.
        KnowledgeListBean bean = baseGson.fromJson(content, KnowledgeListBean.class);
        Log.e("KnowledgeListBean", bean.getMsg());
        spOnePopWindow = new SPOnePopWindow(getContext(), (ArrayList) bean.getData(), false, null);
        new XPopup.Builder(getContext())
                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .maxWidth(ScreenUtils.getWidth())
                .maxHeight(ScreenUtils.getScreenHeight(getContext()))
                .autoOpenSoftInput(true)
                .enableDrag(false)
                .asCustom(spOnePopWindow);
        spOnePopWindow.setOnDissMiss(new SPOnePopWindow.OnDissMiss() {
            @Override
            public void onDissmiss(String id, String name) {
                if (StringUtil.isEmpty(name)) {
                    task_zhishi_tv.setText("知识点");
                } else {
                    task_zhishi_tv.setText(name);
                }
                pageIndex = 1;
                // An empty id is left out of the request, so clearing the selection removes the
                // knowledge-point filter.
                knowledgePointId = id;
                presenter.GetXCResources();
            }
        });
    }

    /**
     * Returns a new list holding every entry except those with resource type 8, in their original
     * order. The input list is not changed.
     */
    private List<KzrtBean.DataBean> getData(List<KzrtBean.DataBean> list) {
        List<KzrtBean.DataBean> dataBeanList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getResourceType() == 8) {
            } else {
                dataBeanList.add(list.get(i));
            }
        }
        return dataBeanList;
    }

    @Override
    public void SuccessContent(String content) {
        // allPage is updated from every parsed response, whichever page was asked for.
        KzrtBean kzrtBean = baseGson.fromJson(content, KzrtBean.class);
        if (kzrtBean != null) {
            allPage = kzrtBean.getPageCount();
        }
        // Resets the footer so a response never leaves the list in the no-more-data state;
        // load-more relies on allPage to decide when to stop.
        refreshLayout.setNoMoreData(false);
        if (kzrtBean != null && kzrtBean.getData() != null) {
            if (kzrtBean.getData().size() > 0 && kzrtBean.getData().size() > 0) {   // 数据不空
                // Page 1 replaces the list and ends the refresh animation. Later pages are
                // appended and end the load-more animation.
                if (pageIndex == 1) {
                    kzrtTaskAdapter.setNewData(kzrtBean.getData());
                    refreshLayout.finishRefresh();
                } else {
                    kzrtTaskAdapter.addData(kzrtBean.getData());
                    refreshLayout.finishLoadMore();
                }
            } else {
                // An empty later page keeps the rows already shown. An empty first page clears the
                // list and shows the empty view.
                if (pageIndex > 1) {
                    refreshLayout.finishLoadMore();
                } else {
                    kzrtTaskAdapter.setNewData(null);
                    kzrtTaskAdapter.setEmptyView(getEmptyView());
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        } else {
            // Covers a response that failed to parse or has no data list, handled the same way as
            // an empty page.
            if (pageIndex > 1) {
                refreshLayout.finishLoadMore();
            } else {
                kzrtTaskAdapter.setNewData(null);
                kzrtTaskAdapter.setEmptyView(getEmptyView());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * Paging state read by getContentMapInfo: a fixed 10 rows per page, a page index that starts
     * at 1, and a page count from the last response.
     */
    private int pageSize = 10;
    private int pageIndex = 1;
    private int allPage = 0;
    private String relationId;
    private String knowledgePointId;
    /**
     * Starts at "-1" and stays there until a choice is made in the resource-type popup.
     */
    private String resourceType = "-1";

    @Override
    public Map<String, String> getContentMapInfo() {
        // Every value is sent as a string. For example, pageIndex 2 with kzrt_id 15 gives
        // pageIndex "2" and xSkillId "15".
        Map<String, String> params = new HashMap();
        params.put("DataType", "1");
        params.put("pageSize", pageSize + "");
        params.put("pageIndex", pageIndex + "");
        params.put("xSkillId", kzrt_id + "");
        // An empty filter value leaves its key out of the request, so that filter does not apply.
        if (!TextUtils.isEmpty(resourceType)) {
            params.put("resourceType", resourceType);
        }
        if (!TextUtils.isEmpty(relationId)) {
            params.put("relationId", relationId);
        }
        if (!TextUtils.isEmpty(knowledgePointId)) {
            params.put("knowledgePointId", knowledgePointId);
        }
        // The JSON form is used only for the log line; the map itself is returned.
        JSONObject jsonObj = new JSONObject(params);
        Log.i("hello", "jsonObj=" + jsonObj.toString());
        return params;
    }

    @Override
    public Map<String, String> getKnowMapInfo() {
        // This view supplies no parameters for this request.
        return null;
    }

    @Override
    public void Success(String content) {

    }

    @Override
    public void showTree(TaskBasketBeanOut tree) {

    }

    @Override
    public Map<String, String> getMapInfo() {
        // This view supplies no parameters for this request.
        return null;
    }

    @Override
    public void Error(String content, int type) {
        // A failed load-more undoes the page increment so the next attempt asks for the same page.
        // For example, a failed move from 2 to 3 puts pageIndex back to 2. A failed refresh leaves
        // it at 1.
        if (refreshLayout.isLoading() && pageIndex > 1) {
            pageIndex -= 1;
        }
        // Ends both animations, since the failed request could have come from either gesture.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The error text is shown only when the presenter supplies one.
        if (!TextUtils.isEmpty(content)) {
            ToastUtils.showToast(content);
        }
    }

}
