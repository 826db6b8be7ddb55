/*
 * Shows a paged list of case resources for one skill id, filtered by industry, case and knowledge
 * point through three bottom popups. pageIndex, allPage and the filter ids are shared state:
 * getContentMapInfo turns them into the resource query, and each filter change, pull-to-refresh or
 * setRefresh resets pageIndex to 1 before reloading. initData binds the views, requests the first
 * page and the knowledge-point list, then builds the adapter and wires the listeners. The host
 * must call setData to create the industry and case popups, while the knowledge popup is built on
 * the first knowledge response. SuccessContent replaces the list on page 1 and appends on later
 * pages, and Error undoes a failed page step.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.peltanix.zdap.adapter.KzrtAnliAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.KnowledgeListBean;
import com.peltanix.zdap.entity.KzrtBean;
import com.peltanix.zdap.entity.KzrtClassifyBean;
import com.peltanix.zdap.entity.TaskBasketBeanOut;
import com.peltanix.zdap.mvp.activity.KzrtWebViewActivity;
import com.peltanix.zdap.mvp.contract.KzrtContract;
import com.peltanix.zdap.mvp.presenter.KzrtPresenter;
import com.peltanix.zdap.utils.ScreenUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.weiget.KzrtPopWindow;
import com.peltanix.zdap.weiget.SPOnePopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class kzrt_anli_fragment extends BaseFragment<KzrtPresenter> implements KzrtContract.View {
    private View view;
    private KzrtAnliAdapter kzrtAnliAdapter;
    private RecyclerView anli_rv;
    /**
     * The page number starts at 1. SuccessContent compares it with 1 to choose between replacing
     * and appending rows.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    // 总页数
    private int allPage = 0;
    private LinearLayoutManager layoutManager;
    private SmartRefreshLayout refreshLayout;
    private long kzrt_id;
    /**
     * The case filter stays null until the case popup closes. Clearing the filter sets it to "0".
     */
    private String relationId;
    private KzrtClassifyBean.DataBean kzrtClassifyBean;// 分类
    /**
     * Stays null until the first knowledge response, so the knowledge button does nothing before
     * then.
     */
    private SPOnePopWindow spOnePopWindow;
    private String knowledgePointId;// 知识点
    private String industryId;// 行业
    private RelativeLayout anli_anli_btn;
    private RelativeLayout anli_hangye_btn;
    private RelativeLayout anli_zhishi_btn;
    private TextView anli_anli_tv;
    private TextView anli_hangye_tv;
    private TextView anli_zhishi_tv;
    /**
     * Both popups stay null until setData runs, so their buttons do nothing before then.
     */
    private KzrtPopWindow kzrtPopWindow1;
    private KzrtPopWindow kzrtPopWindow2;

    /**
     * 得到Fragment的方法
     */
    public static kzrt_anli_fragment getInstance(long kzrt_id) {
        kzrt_anli_fragment fragment = new kzrt_anli_fragment();
        Bundle bundle = new Bundle();
        bundle.putLong("kzrt_id", kzrt_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Swaps the skill id and reloads from the first page, so the list is replaced.
     */
    public void setRefresh(long kzrt_id) {
        // The industry, case and knowledge filters are kept, so only the skill id and the page
        // change.
        this.kzrt_id = kzrt_id;
        pageIndex = 1;
        presenter.GetXCResources();
    }

    public void setData(KzrtClassifyBean.DataBean kzrtClassifyBean) {
        // Each call builds fresh popups from the new classify data. Filter ids picked earlier are
        // not reset, so later queries still carry them.
        this.kzrtClassifyBean = kzrtClassifyBean;
        kzrtPopWindow1 = null;
        kzrtPopWindow1 = new KzrtPopWindow(getContext(), kzrtClassifyBean.getCaseIndustrys(), true, null);
        // The builder's result is not kept. The popup is configured here and opened later through
        // show() from the industry button.
        new XPopup.Builder(getContext()).popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .maxWidth(ScreenUtils.getWidth()).maxHeight(ScreenUtils.getScreenHeight(getContext()))
                .enableDrag(false).dismissOnTouchOutside(true)
                .asCustom(kzrtPopWindow1);
        kzrtPopWindow1.setOnDissMiss(new KzrtPopWindow.OnDissMiss() {
            @Override
            public void onDissmiss(String id, String name) {
                // An empty name restores the default label. industryId still takes the returned
                // id, and getContentMapInfo drops the key only when that id is empty.
                if (StringUtil.isEmpty(name)) {
                    anli_hangye_tv.setText("行业");
                } else {
                    anli_hangye_tv.setText(name);
                }
                industryId = id;
                pageIndex = 1;
                presenter.GetXCResources();
            }
        });
        kzrtPopWindow2 = null;
        // Same popup type as the industry one, but it is built from the case list, with the other
        // flag set to false.
        kzrtPopWindow2 = new KzrtPopWindow(getContext(), null, false, kzrtClassifyBean.getCases());
        new XPopup.Builder(getContext()).popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .maxWidth(ScreenUtils.getWidth()).maxHeight(ScreenUtils.getScreenHeight(getContext()))
                .enableDrag(false).dismissOnTouchOutside(true)
                .asCustom(kzrtPopWindow2);
        kzrtPopWindow2.setOnDissMiss(new KzrtPopWindow.OnDissMiss() {
            @Override
            public void onDissmiss(String id, String name) {
                // A cleared case sends relationId "0" instead of removing the key.
                if (StringUtil.isEmpty(name)) {
                    anli_anli_tv.setText("案例");
                    relationId = "0";
                } else {
                    anli_anli_tv.setText(name);
                    relationId = id;
                }
                pageIndex = 1;
                presenter.GetXCResources();
            }
        });
    }


    @Override
    public KzrtPresenter createPresenter() {
        return new KzrtPresenter();
    }

    @Override
    public View initView() {
        view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_kzrt_anli, null);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        initViews();
        // 初始化数据
        presenter.GetXCResources();
        // 获取知识点
        presenter.GetTierKnowledgePointList();
        // 初始化列表
        initRv();

        // initLsn must run after initRv, because it attaches the click listener to
        // kzrtAnliAdapter.
        initLsn();
    }

    private void initViews() {
        // getArguments is non-null only when the fragment came from getInstance.
        kzrt_id = getArguments().getLong("kzrt_id");
        anli_rv = (RecyclerView) view.findViewById(R.id.anli_rv);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        anli_hangye_btn = (RelativeLayout) view.findViewById(R.id.anli_hangye_btn);
        anli_zhishi_btn = (RelativeLayout) view.findViewById(R.id.anli_zhishi_btn);
        anli_anli_btn = (RelativeLayout) view.findViewById(R.id.anli_anli_btn);
        anli_anli_tv = (TextView) view.findViewById(R.id.anli_anli_tv);
        anli_hangye_tv = (TextView) view.findViewById(R.id.anli_hangye_tv);
        anli_zhishi_tv = (TextView) view.findViewById(R.id.anli_zhishi_tv);
    }

    private void initRv() {
        // 1. 设置为线性布局的样式
        layoutManager = new LinearLayoutManager(getActivity());
        anli_rv.setLayoutManager(layoutManager);
        // 2. 初始化适配器
        kzrtAnliAdapter = new KzrtAnliAdapter();
        anli_rv.setAdapter(kzrtAnliAdapter);
    }

    private void initLsn() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {//上拉加载
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // allPage comes from the last response. With allPage 3, pages 2 and 3 load, and
                // the next pull at pageIndex 3 shows the no-more-data state instead of requesting.
                if (pageIndex < allPage) {
                    pageIndex++;
                    presenter.GetXCResources();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            //下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                presenter.GetXCResources();
                // Clears a no-more-data state left by an earlier load-more, so pulling up works
                // again after a refresh.
                refreshLayout.setNoMoreData(false);
            }
        });
        kzrtAnliAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), KzrtWebViewActivity.class);
                // The extras are read from the adapter's current data at the tapped position, so
                // they match the row that was shown.
                intent.putExtra("resourceId", kzrtAnliAdapter.getData().get(position).getResourceId());
                intent.putExtra("relationId", kzrtAnliAdapter.getData().get(position).getRelationId());
                intent.putExtra("relationName", kzrtAnliAdapter.getData().get(position).getRelationName());
                intent.putExtra("resourceName", kzrtAnliAdapter.getData().get(position).getResourceName());
                intent.putExtra("questionType", kzrtAnliAdapter.getData().get(position).getQuestionType());
                intent.putExtra("dataType", 2);
                startActivity(intent);
            }
        });
        anli_hangye_btn.setOnClickListener(view -> {
            if (kzrtPopWindow1 != null) {
                kzrtPopWindow1.show();
            }
        });
        anli_zhishi_btn.setOnClickListener(view -> {
            if (spOnePopWindow != null) {
                spOnePopWindow.show();
            }
        });
        anli_anli_btn.setOnClickListener(view -> {
            if (kzrtPopWindow2 != null) {
                kzrtPopWindow2.show();
            }
        });
    }


    @Override
    public void Success(String response) {

    }

    @Override
    public void SuccessContent(String response) {
        KzrtBean bean = baseGson.fromJson(response, KzrtBean.class);
        if (bean != null) {
            // allPage is updated by every response, including later pages, so the load-more limit
            // follows the latest page count.
            allPage = bean.getPageCount();
        }
        if (bean != null && bean.getData() != null) {
            if (bean.getData().size() > 0) {
                // Page 1 replaces the rows and later pages append. Loading page 2 with 20 items
                // grows a 20-row list to 40 rows.
                if (pageIndex == 1) {
                    kzrtAnliAdapter.setNewData(bean.getData());
                    refreshLayout.finishRefresh();
                } else {
                    kzrtAnliAdapter.addData(bean.getData());
                    refreshLayout.finishLoadMore();
                }
            } else {
                // Empty or missing data clears the list and shows the empty view. Both indicators
                // are stopped, because either gesture may have started the request.
                kzrtAnliAdapter.setNewData(null);
                kzrtAnliAdapter.setEmptyView(getEmptyView());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        } else {
            kzrtAnliAdapter.setNewData(null);
            kzrtAnliAdapter.setEmptyView(getEmptyView());
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }


    @Override
    public void SuccessKnowledge(String response) {
        KnowledgeListBean bean = baseGson.fromJson(response, KnowledgeListBean.class);
        // The popup is built only from the first knowledge response, and later responses are
        // ignored. The raw ArrayList cast passes the bean's data list as it is.
        if (spOnePopWindow == null) {
            spOnePopWindow = new SPOnePopWindow(getContext(), (ArrayList) bean.getData(), false, null);
            new XPopup.Builder(getContext()).popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                    .maxWidth(ScreenUtils.getWidth()).maxHeight(ScreenUtils.getScreenHeight(getContext()))
                    .enableDrag(false).dismissOnTouchOutside(true)
                    .asCustom(spOnePopWindow);
            spOnePopWindow.setOnDissMiss(new SPOnePopWindow.OnDissMiss() {
                @Override
                public void onDissmiss(String id, String name) {
                    if (StringUtil.isEmpty(name)) {
                        anli_zhishi_tv.setText("知识点");
                        // A cleared knowledge point sends "0", which is non-empty, so
                        // getContentMapInfo still includes the key.
                        knowledgePointId = "0";
                    } else {
                        anli_zhishi_tv.setText(name);
                        knowledgePointId = id;
                    }
                    pageIndex = 1;
                    presenter.GetXCResources();
                }
            });
        }
    }

    @Override
    public Map<String, String> getMapInfo() {
        return null;
    }

    @Override
    public void Error(String type, int errorType) {
        // A failed load-more undoes the page increment so the next pull asks for the same page
        // again. For example, pageIndex 3 drops back to 2 and the retry returns to 3.
        if (refreshLayout.isLoading() && pageIndex > 1) {
            pageIndex -= 1;
        }
        // The false argument tells the refresh layout that the action failed.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public Map<String, String> getKnowMapInfo() {
        return null;
    }

    @Override
    public Map<String, String> getContentMapInfo() {
        // DataType is fixed at "2" and pageSize at 20. relationId is always put, even while still
        // null, but industryId and knowledgePointId are added only when non-empty.
        Map<String, String> map = new HashMap<>();
        map.put("DataType", "2");
        map.put("pageSize", pageSize + "");
        map.put("pageIndex", pageIndex + "");
        map.put("relationId", relationId);
        if (!StringUtil.isEmpty(industryId)) {
            map.put("industryId", industryId);
        }
        if (!StringUtil.isEmpty(knowledgePointId)) {
            map.put("knowledgePointId", knowledgePointId);
        }
        map.put("xSkillId", kzrt_id + "");
        return map;
    }

    @Override
    public void showTree(TaskBasketBeanOut beanOut) {

    }
}
