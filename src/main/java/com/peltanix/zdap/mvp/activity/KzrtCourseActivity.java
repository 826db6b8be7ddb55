/*
 * Shows a course's learning resources in a paged, pull-to-refresh list, filtered by a skill, a
 * knowledge point and a resource type picked from three bottom popups. On creation it asks the
 * presenter for knowledge and skill point lists. The skill response picks the first skill as the
 * default and starts the first resource fetch and the filter fetch. The contract's get...Info
 * methods return parameter maps built from the shared fields pageIndex, kzrt_id, resourceType,
 * knowledgePointId, parentIds and courseId. Each popup's dismiss callback changes one filter,
 * resets pageIndex to 1 and refetches; SuccessContent then replaces or appends rows depending on
 * pageIndex.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.KnowledgeBean;
import com.peltanix.zdap.entity.KnowledgeListBean;
import com.peltanix.zdap.entity.KzrtBean;
import com.peltanix.zdap.entity.KzrtClassifyBean;
import com.peltanix.zdap.entity.TaskBasketBeanOut;
import com.peltanix.zdap.entity.TreeSeletedInfo;
import com.peltanix.zdap.mvp.contract.KzrtCourseContract;
import com.peltanix.zdap.mvp.presenter.KzrtCoursePresenter;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ScreenUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.CourseSPPopWindow;
import com.peltanix.zdap.weiget.KzrtCoursePopWindow;
import com.peltanix.zdap.weiget.SPOnePopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class KzrtCourseActivity extends BaseMvpActivity<KzrtCoursePresenter> implements KzrtCourseContract.View {


    private ImageView iv_back;
    private TextView tv_title;
    private RecyclerView anli_rv;
    /**
     * Built in initRv; its rows come only from SuccessContent and are cleared when a skill
     * response has no skills.
     */
    private KzrtTaskAdapter kzrtAnliAdapter;
    private RelativeLayout anli_hangye_btn;
    private RelativeLayout anli_zhishi_btn;
    private RelativeLayout anli_anli_btn;
    private SmartRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;


    @Override
    public KzrtCoursePresenter createPresenter() {
        return new KzrtCoursePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kzrt_courese_anli);

        initViews();
        initRv();
        initLsn();
    }

    /**
     * Selected skill id; 0 means none, and while it is not above 0 both getContentMapInfo and
     * getMapInfo leave out xSkillId.
     */
    private long kzrt_id = 0;
    /**
     * Read from the "courseId" extra, falling back to 0 when the extra is missing; sent as
     * relationId and as courseId.
     */
    private long courseId;
    private String kzName;
    /**
     * 1-based page to request; the value 1 makes SuccessContent replace the list, and larger
     * values make it append.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    /**
     * Page count from the last content response; load-more only advances while pageIndex is below
     * it, so at 0 load-more just reports no more data.
     */
    private int allPage = 0;

    private void initViews() {
        courseId = getIntent().getLongExtra("courseId", 0);
        kzName = getIntent().getStringExtra("name");
        anli_rv = findViewById(R.id.anli_rv);
        refreshLayout = findViewById(R.id.refreshLayout);
        anli_hangye_btn = findViewById(R.id.anli_hangye_btn);
        anli_zhishi_btn = findViewById(R.id.anli_zhishi_btn);
        anli_anli_btn = findViewById(R.id.anli_anli_btn);
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);

        // The views are assigned before the presenter calls below because the knowledge and skill
        // callbacks write to these labels.
        iv_back.setImageResource(R.mipmap.black_back);
        tv_title.setText(kzName);
        courese_zhishi_tv = findViewById(R.id.anli_zhishi_tv);
        courese_res_tv = findViewById(R.id.anli_res_tv);
        courese_jineng_tv = findViewById(R.id.anli_jineng_tv);
        // Both requests start here; the skill response decides the default skill before any
        // resource page is requested.
        presenter.GetCourseKnowledgePointList();//初始化知识点信息
        presenter.GetCourseSkillPointList();//初始化技能点信息

    }


    /**
     * Filter labels for knowledge point, skill and resource type; each popup's dismiss callback
     * writes the chosen name into its own label.
     */
    private TextView courese_zhishi_tv;
    private TextView courese_jineng_tv;
    private TextView courese_res_tv;

    private void initRv() {

        layoutManager = new LinearLayoutManager(this);
        anli_rv.setLayoutManager(layoutManager);
        kzrtAnliAdapter = new KzrtTaskAdapter();
        anli_rv.setAdapter(kzrtAnliAdapter);

        // Only taps on the my_ll child of a row are handled; other child views fall through
        // without action.
        kzrtAnliAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.my_ll) {
                    // Resource type 8 (the first id in resIds) opens the web view with relation
                    // data and dataType 1; any other type is routed by file URL.
                    if (kzrtAnliAdapter.getData().get(position).getResourceType() == 8) {
                        Intent intent = new Intent(KzrtCourseActivity.this, KzrtWebViewActivity.class);
                        intent.putExtra("resourceId", kzrtAnliAdapter.getData().get(position).getResourceId());
                        intent.putExtra("relationId", kzrtAnliAdapter.getData().get(position).getRelationId());
                        intent.putExtra("relationName", kzrtAnliAdapter.getData().get(position).getRelationName());
                        intent.putExtra("resourceName", kzrtAnliAdapter.getData().get(position).getResourceName());
                        intent.putExtra("questionType", kzrtAnliAdapter.getData().get(position).getQuestionType());
                        intent.putExtra("dataType", 1);
                        startActivity(intent);
                    } else {
                        // A URL containing ".mp4" anywhere, e.g. ".../intro.mp4", goes to the
                        // video player; every other URL goes to the document viewer with the
                        // resource name as title.
                        if (kzrtAnliAdapter.getData().get(position).getFileUrl().contains(".mp4")) {
                            Intent intent = new Intent(KzrtCourseActivity.this, XVideoViewActivity.class);
                            intent.putExtra("playUrl", kzrtAnliAdapter.getData().get(position).getFileUrl());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(KzrtCourseActivity.this, WpsWebView.class);
                            intent.putExtra("filePath", kzrtAnliAdapter.getData().get(position).getFileUrl());
                            intent.putExtra("titleName", kzrtAnliAdapter.getData().get(position).getResourceName());
                            startActivity(intent);
                        }
                    }

                }
            }
        });

        // The resource-type popup is built once here from the fixed arrays, unlike the skill and
        // knowledge popups, which wait for server data.
        if (kzrtPopWindow2 == null) {
            List<KzrtClassifyBean.DataBean.CasesBean> list = new ArrayList<>();
            // res and resIds are parallel: index i pairs a label with its type id, e.g. i = 1
            // gives id 2, so both arrays must keep the same length and order.
            for (int i = 0; i < res.length; i++) {
                KzrtClassifyBean.DataBean.CasesBean bean = new KzrtClassifyBean.DataBean.CasesBean();
                bean.setId(resIds[i]);
                bean.setName(res[i]);
                list.add(bean);
            }
            kzrtPopWindow2 = new KzrtCoursePopWindow(getContext(), null, false, list);
            // asCustom attaches the popup to this XPopup configuration so that a later show() on
            // kzrtPopWindow2 displays it with the bottom slide animation.
            new XPopup.Builder(getContext())
                    .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)//没有依附作用，所以需要指定弹窗的动画
                    .maxWidth(ScreenUtils.getWidth())
                    .maxHeight(ScreenUtils.getScreenHeight(getContext()))
                    .enableDrag(false)
                    .dismissOnTouchOutside(true)
                    .asCustom(kzrtPopWindow2);

            kzrtPopWindow2.setOnDissMiss(new KzrtCoursePopWindow.OnDissMiss() {
                @Override
                public void onDissmiss(String id, String name) {
                    // An empty name means the selection was cleared: the label returns to its
                    // default text and resourceType goes back to "0", which is still sent.
                    if (StringUtil.isEmpty(name)) {
                        courese_res_tv.setText("资源");
                        resourceType = "0";
                    } else {
                        courese_res_tv.setText(name);
                        resourceType = id;
                        if ("0".equals(resourceType)) {
                            resourceType = "0";
                        }
                    }
                    // Resetting to page 1 makes the next SuccessContent replace the list instead
                    // of appending to the old filter's results.
                    pageIndex = 1;
                    //刷新列表
                    presenter.GetXCResources();
                }
            });
        }

    }

    private void initLsn() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With allPage = 3, pages 2 and 3 are requested in turn; at pageIndex 3 the footer
                // switches to the no-more-data state and nothing is fetched.
                if (pageIndex < allPage) {
                    pageIndex += 1;
                    presenter.GetXCResources();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh always restarts at page 1 and clears the no-more-data flag so load-more
                // works again after reaching the end.
                pageIndex = 1;
                //刷新列表
                presenter.GetXCResources();
                refreshlayout.setNoMoreData(false);
            }
        });
        // This button opens jineng_popup, which stays null until SuccessSkill runs, so a tap
        // before then only shows a toast.
        anli_hangye_btn.setOnClickListener((view) -> {
            if (jineng_popup != null) {
                jineng_popup.show();
            } else {
                ToastUtils.showToast("暂无数据！");
            }

        });
        // zhishi_popup is created only by SuccessKnowledge; until then the tap shows the same
        // toast.
        anli_zhishi_btn.setOnClickListener((view) -> {
            if (zhishi_popup != null) {
                zhishi_popup.show();
            } else {
                ToastUtils.showToast("暂无数据！");
            }
        });
        anli_anli_btn.setOnClickListener((view) -> {
            if (kzrtPopWindow2 != null) {
                kzrtPopWindow2.show();
            } else {
                ToastUtils.showToast("暂无数据！");
            }
        });
    }


    @Override
    public void Success(String json) {
        KzrtClassifyBean kzrtClassifyBean = baseGson.fromJson(json, KzrtClassifyBean.class);
    }


    /**
     * Skill popup, rebuilt on each SuccessSkill call together with its dismiss listener.
     */
    private CourseSPPopWindow jineng_popup;
    private SPOnePopWindow zhishi_popup;
    /**
     * Starts as "0" and is never empty after a popup choice, so getContentMapInfo always sends a
     * resourceType.
     */
    private String resourceType = "0";
    private KzrtCoursePopWindow kzrtPopWindow2;
    /**
     * Null until the knowledge popup is dismissed; it stays out of the request map while null or
     * empty.
     */
    private String knowledgePointId;
    /**
     * Built by SuccessKnowledgeInfo and sent unchanged by getKnowMapInfo; it is "" before that.
     */
    private String parentIds = "";//以逗号拼接的知识点id

    /**
     * Creates a fresh knowledge popup from the response; the cast requires getData() to hold an
     * ArrayList at runtime, which Gson produces for List fields.
     */
    @Override
    public void SuccessKnowledge(String json) {
        KnowledgeListBean knowledgeListBeans = baseGson.fromJson(json, KnowledgeListBean.class);
        Log.e("KnowledgeListBean", knowledgeListBeans.getMsg());
        zhishi_popup = new SPOnePopWindow(getContext(), (ArrayList<KnowledgeListBean.DataBean>) knowledgeListBeans.getData(), false, null);
        new XPopup.Builder(getContext())
                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)//没有依附作用，所以需要指定弹窗的动画
                .maxWidth(ScreenUtils.getWidth())
                .maxHeight(ScreenUtils.getScreenHeight(getContext()))
                .autoOpenSoftInput(true)
                .enableDrag(false)
                .asCustom(zhishi_popup);

        // The id is stored even when empty, which removes knowledgePointId from the next request;
        // the label falls back to its default text when no name comes back.
        zhishi_popup.setOnDissMiss(new SPOnePopWindow.OnDissMiss() {
            @Override
            public void onDissmiss(String id, String name) {
                if (StringUtil.isEmpty(name)) {
                    courese_zhishi_tv.setText("知识点");
                } else {
                    courese_zhishi_tv.setText(name);
                }

                pageIndex = 1;
                knowledgePointId = id;
                //刷新列表
                presenter.GetXCResources();
            }
        });
    }

    /**
     * Appends each returned knowledgePointId to parentIds, comma-separated, with no comma after
     * the last one, then asks for that point's own and lower-level knowledge points.
     */
    @Override
    public void SuccessKnowledgeInfo(String json) {
        KnowledgeBean knowledgeBean = baseGson.fromJson(json, KnowledgeBean.class);
        if (knowledgeBean != null) {
            for (int i = 0; i < knowledgeBean.getData().size(); i++) {
                // Tracing ids 4, 7, 9 from an empty parentIds: i = 0 gives "4,", i = 1 gives
                // "4,7,", and the last index gives "4,7,9"; a single id 4 gives just "4".
                if (i == knowledgeBean.getData().size() - 1) {
                    parentIds += knowledgeBean.getData().get(i).getKnowledgePointId();
                } else {
                    if (StringUtil.isEmpty(parentIds)) {
                        parentIds = knowledgeBean.getData().get(i).getKnowledgePointId() + ",";
                    } else {
                        parentIds += knowledgeBean.getData().get(i).getKnowledgePointId() + ",";
                    }

                }
            }
            presenter.GetSeftTierKnowledgePointList();//获取自己并下级的知识点
        }
    }

    /**
     * Labels shown in the resource-type popup, in the same order as resIds.
     */
    private String[] res = {"课程习题", "教学教案", "教学课件", "教学视频", "思政案例"};
    private long[] resIds = {8, 2, 1, 3, 6};

    private List<TreeSeletedInfo> treeSeletedInfoList = new ArrayList<>();

    /**
     * Three cases are handled. A non-empty list selects the first skill, fetches resources and
     * filters, and preselects that skill in the popup. An empty list or a missing response clears
     * the list, shows the empty view and builds a popup with no preselection. Every case attaches
     * the same dismiss logic.
     */
    @Override
    public void SuccessSkill(String json) {
        KnowledgeListBean knowledgeListBeans = baseGson.fromJson(json, KnowledgeListBean.class);
        if (knowledgeListBeans != null && knowledgeListBeans.getData() != null) {
            if (knowledgeListBeans.getData().size() > 0) {
                // kzrt_id is set before the fetches so the maps from getContentMapInfo and
                // getMapInfo include xSkillId for this skill.
                kzrt_id = knowledgeListBeans.getData().get(0).getskillId();
                String skillName = knowledgeListBeans.getData().get(0).getSkillName();
                courese_jineng_tv.setText(skillName);
                presenter.GetXCResources();

                presenter.GetXCResourceFilters();

                jineng_popup = new CourseSPPopWindow(getContext(), knowledgeListBeans.getData(), skillName, String.valueOf(kzrt_id));
                new XPopup.Builder(getContext())
                        .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)//没有依附作用，所以需要指定弹窗的动画
                        .maxWidth(ScreenUtils.getWidth())
                        .maxHeight(ScreenUtils.getScreenHeight(getContext()))
                        .autoOpenSoftInput(true)
                        .enableDrag(false)
                        .asCustom(jineng_popup);

                jineng_popup.setOnDissMiss(new CourseSPPopWindow.OnDissMiss() {
                    @Override
                    public void onDissmiss(String id, String name) {
                        // Only a non-empty id changes the skill; Long.parseLong throws
                        // NumberFormatException unless the id is a decimal long. The page resets
                        // to 1 and the list refetches either way.
                        if (!StringUtil.isEmpty(id)) {
                            courese_jineng_tv.setText(name);
                            kzrt_id = Long.parseLong(id);
                        }
                        pageIndex = 1;
                        //刷新列表
                        presenter.GetXCResources();
                    }
                });

            } else {
                // The empty view is set before the data is cleared so that the empty list shows
                // the placeholder instead of a blank area.
                kzrtAnliAdapter.setEmptyView(getEmptyView());
                kzrtAnliAdapter.setNewData(null);

                jineng_popup = new CourseSPPopWindow(getContext(), knowledgeListBeans.getData(), "", "");
                new XPopup.Builder(getContext())
                        .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)//没有依附作用，所以需要指定弹窗的动画
                        .maxWidth(ScreenUtils.getWidth())
                        .maxHeight(ScreenUtils.getScreenHeight(getContext()))
                        .autoOpenSoftInput(true)
                        .enableDrag(false)
                        .asCustom(jineng_popup);

                jineng_popup.setOnDissMiss(new CourseSPPopWindow.OnDissMiss() {
                    @Override
                    public void onDissmiss(String id, String name) {
                        if (!StringUtil.isEmpty(id)) {
                            courese_jineng_tv.setText(name);
                            kzrt_id = Long.parseLong(id);
                        }
                        pageIndex = 1;
                        //刷新列表
                        presenter.GetXCResources();
                    }
                });
            }
        } else {
            kzrtAnliAdapter.setEmptyView(getEmptyView());
            kzrtAnliAdapter.setNewData(null);
            // When the response did not parse, null is passed as the popup's data.
            jineng_popup = new CourseSPPopWindow(getContext(), knowledgeListBeans != null ? knowledgeListBeans.getData() : null, "", "");
            new XPopup.Builder(getContext())
                    .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)//没有依附作用，所以需要指定弹窗的动画
                    .maxWidth(ScreenUtils.getWidth())
                    .maxHeight(ScreenUtils.getScreenHeight(getContext()))
                    .autoOpenSoftInput(true)
                    .enableDrag(false)
                    .asCustom(jineng_popup);

            jineng_popup.setOnDissMiss(new CourseSPPopWindow.OnDissMiss() {
                @Override
                public void onDissmiss(String id, String name) {
                    if (!StringUtil.isEmpty(id)) {
                        courese_jineng_tv.setText(name);
                        kzrt_id = Long.parseLong(id);
                    }
                    pageIndex = 1;
                    //刷新列表
                    presenter.GetXCResources();
                }
            });
        }

    }

    @Override
    public void SuccessContent(String json) {
        // allPage is updated only when the response parsed; otherwise the previous count stays and
        // still limits load-more.
        KzrtBean kzrtBean = baseGson.fromJson(json, KzrtBean.class);
        if (kzrtBean != null) {
            allPage = kzrtBean.getPageCount();
        }
        // The no-more-data flag is cleared on every response; the load-more listener sets it again
        // once pageIndex reaches allPage.
        refreshLayout.setNoMoreData(false);
        if (kzrtBean == null || kzrtBean.getData() == null) {
            // On later pages, a missing or empty data list only stops the loading footer and keeps
            // the rows already shown.
            if (pageIndex > 1) {//不是第一页，直接finish
                refreshLayout.finishLoadMore();
            } else {//内容为空，显示空白页
                kzrtAnliAdapter.setNewData(null);
                kzrtAnliAdapter.setEmptyView(getEmptyView());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        } else {
            if (kzrtBean.getData().size() > 0) {
                // Page 1 replaces all rows and ends the refresh animation; later pages append and
                // end the load-more animation.
                if (pageIndex == 1) {
                    kzrtAnliAdapter.setNewData(kzrtBean.getData());
                    refreshLayout.finishRefresh();
                } else {
                    kzrtAnliAdapter.addData(kzrtBean.getData());
                    Log.i("hello", "data   size=" + kzrtAnliAdapter.getData().size());
                    refreshLayout.finishLoadMore();
                }
            } else {
                if (pageIndex > 1) {
                    refreshLayout.finishLoadMore();
                } else {
                    // An empty first page clears the rows, shows the placeholder and stops both
                    // indicators, because either one may have started the request.
                    kzrtAnliAdapter.setNewData(null);
                    kzrtAnliAdapter.setEmptyView(getEmptyView());
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        }
    }

    /**
     * All values are strings. Example: courseId 42, pageIndex 2, kzrt_id 5, resourceType "3" and
     * no knowledge point give DataType=1, pageSize=20, pageIndex=2, relationId=42, xSkillId=5,
     * resourceType=3.
     */
    @Override
    public Map<String, String> getContentMapInfo() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("DataType", "1");
        map.put("pageSize", "" + pageSize);
        map.put("pageIndex", "" + pageIndex);
        map.put("relationId", "" + courseId);
        if (kzrt_id > 0) {
            map.put("xSkillId", "" + kzrt_id);
        }
        if (!StringUtil.isEmpty(resourceType)) {
            map.put("resourceType", resourceType);
        }
        if (!StringUtil.isEmpty(knowledgePointId)) {
            map.put("knowledgePointId", knowledgePointId);
        }
        // The JSONObject is built only to log the map; the HashMap itself is returned.
        JSONObject jsonObject = new JSONObject(map);
        Log.i("hello", "jsonObj=" + jsonObject.toString());
        return map;
    }

    /**
     * Holds only the skill id, and is an empty map while no skill is selected.
     */
    @Override
    public Map<String, String> getMapInfo() {
        Map<String, String> map = new HashMap<String, String>();
        if (kzrt_id > 0) {
            map.put("xSkillId", "" + kzrt_id);
        }
        return map;
    }

    @Override
    public void showTree(TaskBasketBeanOut taskBasketBeanOut) {

    }

    /**
     * Holds only the course id read from the intent.
     */
    @Override
    public Map<String, String> getKnowInfo() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("courseId", "" + courseId);
        return map;
    }

    /**
     * Sends the comma-joined ids from SuccessKnowledgeInfo, or "" before that method has run.
     */
    @Override
    public Map<String, String> getKnowMapInfo() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("parentIds", parentIds);
        return map;
    }

    /**
     * Same course-id map as getKnowInfo.
     */
    @Override
    public Map<String, String> getSkillInfo() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("courseId", "" + courseId);
        return map;
    }

    @Override
    public void Error(String msg, int code) {
        // A failed load-more rolls the page back. If page 3 fails, pageIndex returns to 2, so the
        // next load-more asks for page 3 again. A failed refresh keeps page 1.
        if (refreshLayout.isLoading() && pageIndex > 1) {
            pageIndex -= 1;
        }
        // Both indicators are stopped because the error can follow either a refresh or a
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
