/*
 * Lists a course's questions page by page and lets the user add each one to a task cart or remove
 * it, with the cart count shown on screen. Replies come back to Success, Error or
 * SuccessKnowledge. These choose a parser by reading indexPosition for question and cart requests,
 * and indexPostType for filter-tree requests. getMapInfo and getKnowMapInfo build request bodies
 * from the same selectors, so a selector must be set before its request is sent. Each
 * question-page reply starts the cart-count request itself. Choices made in the
 * chapter/knowledge-point popup or the difficulty/type popup reset paging to page 1 and reload the
 * list.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.peltanix.zdap.adapter.SdzjOneAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.CourseInfoByCourseBean;
import com.peltanix.zdap.entity.CourseTopicListBean;
import com.peltanix.zdap.entity.IsBooleanBean;
import com.peltanix.zdap.entity.KnowledgeBean;
import com.peltanix.zdap.entity.KnowledgeListBean;
import com.peltanix.zdap.entity.TaskBasketBeanOut;
import com.peltanix.zdap.mvp.contract.KcRelaseContract;
import com.peltanix.zdap.mvp.presenter.KcRelasePresenter;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ScreenUtils;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.SdzjOnePopWindow;
import com.peltanix.zdap.weiget.SdzjScreenPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SdzjOneActivity extends BaseMvpActivity<KcRelasePresenter> implements KcRelaseContract.View {
    private ImageView sdzj_one_back;
    private TextView sdzj_one_title;
    private TextView sdzj_one_num;
    private TextView sdzj_one_screen_btn;
    private RelativeLayout statistics_cls_btn;
    private TextView statistics_cls_tv;
    private RecyclerView sdzj_one_rv;
    private SmartRefreshLayout refreshLayout;
    private RelativeLayout renwulan_btn;
    private SdzjOnePopWindow sdzjOnePopWindow;
    private SdzjScreenPopWindow sdzjScreenPopWindow;
    /**
     * Course id from the "KcId" extra. Every request body carries it, as "CourseId" or "courseId".
     */
    private String kcId = "";
    private String kcName = "";
    /**
     * Filled in SuccessKnowledge by joining the first-tier point ids. For example, ids 7 and 9
     * give "7,9".
     */
    private String parentIds = "";//父集id：多个id用逗号分隔
    /**
     * Request selector: 1 question page, 2 add to cart, 3 remove from cart, 4 cart count.
     * Success() reads it to parse the reply, and a reply to 1 sets it to 4 before any other reply
     * can arrive. Cart replies set 2 or 3 only while they are handled (see cartReply).
     */
    private int indexPosition = 0;
    /**
     * Set only when isZj is true. An empty value means no filter, and getMapInfo then leaves the
     * key out.
     */
    private String sectionId = "";//章节Id
    /**
     * Set only when isZj is false. As with sectionId, an empty value is left out of the page
     * request.
     */
    private String centerKnowledgePointId = "";//课程知识点id
    /**
     * Comes from the screen popup's dismiss callback. It starts as "" so the equals check there
     * can run on the first dismiss.
     */
    private String questionType = "";//题型类型
    private String difficultyLevel = "";//难度等级
    /**
     * One-based. It is reset to 1 on pull-to-refresh, on resume and when a filter changes.
     */
    private int pageIndex = 1;//当前页数
    /**
     * Fixed at 10 rows per page request. It is sent as "PageSize".
     */
    private int pageSize = 10;//步长
    private LinearLayoutManager linearLayoutManager;
    /**
     * Holds the last page reply that had rows. Load-more compares pageIndex with its page count,
     * and an empty reply does not replace it.
     */
    private CourseTopicListBean courseTopicListBean;
    /**
     * Adapter position of the last tapped add/remove button. getMapInfo builds the cart body from
     * this row, and Success updates this row when the reply arrives.
     */
    private int seletedIndex = 0;
    private SdzjOneAdapter sdzjOneAdapter;
    /**
     * Taken from the "isZj" extra. True uses chapters as the filter tree; false uses knowledge
     * points.
     */
    private boolean isZj = false;

    @Override
    public KcRelasePresenter createPresenter() {
        return new KcRelasePresenter();
    }

    /**
     * Reloads page 1 and the count whenever the screen comes back, for example after returning
     * from the task basket. On first start this runs after onCreate, which has already asked for
     * page 1.
     */
    @Override
    protected void onResume() {
        super.onResume();
        indexPosition = 1;
        pageIndex = 1;
        // Clears a no-more-data state left by an earlier load-more, so loading more works again.
        refreshLayout.setNoMoreData(false);
        presenter.GetCourseTopicList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sdzj_one);
        initViews();
        initRv();
        initLsn();
    }

    private void initViews() {
        kcId = getIntent().getStringExtra("KcId");
        kcName = getIntent().getStringExtra("KcName");
        isZj = getIntent().getBooleanExtra("isZj", false);
        sdzj_one_title = findViewById(R.id.sdzj_one_title);
        sdzj_one_num = findViewById(R.id.sdzj_one_num);
        sdzj_one_screen_btn = findViewById(R.id.sdzj_one_screen_btn);
        sdzj_one_back = findViewById(R.id.sdzj_one_back);
        statistics_cls_btn = findViewById(R.id.statistics_cls_btn);
        statistics_cls_tv = findViewById(R.id.statistics_cls_tv);
        refreshLayout = (SmartRefreshLayout) $(R.id.refreshLayout);
        sdzj_one_rv = (RecyclerView) findViewById(R.id.sdzj_one_rv);
        renwulan_btn = findViewById(R.id.renwulan_btn);
        sdzj_one_title.setText(kcName);
        // indexPostType is set before the presenter call because getKnowMapInfo and
        // SuccessKnowledge both branch on it. Chapters use 3, a single request. Knowledge points
        // start at 1 and go through two requests.
        if (isZj) {
            statistics_cls_tv.setText("全部章节");
            indexPostType = 3;
            presenter.GetCourseInfoByCourseId();
        } else {
            statistics_cls_tv.setText("全部知识点");
            indexPostType = 1;
            presenter.GetCourseKnowledgePointList();
        }
        // The selector must be 1 before the first page request so getMapInfo builds the page body.
        indexPosition = 1;
        presenter.GetCourseTopicList();
        // The screen popup is built once here and reused each time the screen button is tapped.
        // initLsn attaches its dismiss listener, so initViews must run first.
        sdzjScreenPopWindow = new SdzjScreenPopWindow(this, kcId, sectionId, centerKnowledgePointId);
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .maxWidth(ScreenUtils.getWidth())
                .maxHeight(ScreenUtils.getScreenHeight(this))
                .autoOpenSoftInput(true)
                .enableDrag(false)
                .asCustom(sdzjScreenPopWindow);
    }

    /**
     * The adapter starts empty; Success fills it from the first page reply.
     */
    private void initRv() {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            data.add("");
        }
        linearLayoutManager = new LinearLayoutManager(this);
        sdzj_one_rv.setLayoutManager(linearLayoutManager);
        sdzjOneAdapter = new SdzjOneAdapter();
        sdzj_one_rv.setAdapter(sdzjOneAdapter);
    }

    private void initLsn() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The selector is set to 1 on every load-more, including when no request follows.
                indexPosition = 1;
                // Stops when no page has come in yet, or when the last page is reached. With a
                // page count of 3, pageIndex 3 ends loading, while pageIndex 2 moves to 3 and asks
                // for it.
                if (courseTopicListBean == null || pageIndex >= courseTopicListBean.getPageCount()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    pageIndex++;
                    presenter.GetCourseTopicList();
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down always starts over from page 1, with the current filters.
                indexPosition = 1;
                pageIndex = 1;
                presenter.GetCourseTopicList();
                refreshlayout.setNoMoreData(false);
            }
        });
        sdzjOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        sdzjOneAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the request because getMapInfo reads this row's question fields to
                // build the cart body.
                seletedIndex = position;
                switch (view.getId()){
                    case R.id.sdzj_one_addorremore:
                        // isIsExist tells whether the question is already in the cart and picks
                        // removal (3) or adding (2). The choice is made before the call so
                        // getMapInfo builds the right body, and the selector is put back after
                        // it, as a topic-list or count reply may still be pending.
                        int pending = indexPosition;
                        if(sdzjOneAdapter.getData().get(position).isIsExist()){
                            //true 移除，false 添加
                            indexPosition = 3;
                            HttpSubscribe.DeleteTaskCart(getMapInfo(), new OnSuccessAndFaultSub(cartReply(3)));
                        }else{
                            //true 移除，false 添加
                            indexPosition = 2;
                            HttpSubscribe.AddTaskCart(getMapInfo(), new OnSuccessAndFaultSub(cartReply(2)));
                        }
                        indexPosition = pending;
                        break;
                }
            }
        });
        sdzj_one_screen_btn.setOnClickListener(v -> {
            // Passes the current chapter or knowledge-point id so the popup matches the list
            // before it opens.
            sdzjScreenPopWindow.setData(kcId, sectionId, centerKnowledgePointId);
            sdzjScreenPopWindow.show();
        });
        sdzj_one_back.setOnClickListener(v -> {
            finish();
        });
        // The popup exists only after SuccessKnowledge has built it. A tap before then, or after
        // an empty tree reply, does nothing.
        statistics_cls_btn.setOnClickListener(v -> {
            if (sdzjOnePopWindow != null) {
                if (!sdzjOnePopWindow.isShow()) {
                    sdzjOnePopWindow.show();
                }
            }
        });
        renwulan_btn.setOnClickListener(v -> {
            // The basket screen receives the same course id and name through the same extra keys.
            startActivity(new Intent(SdzjOneActivity.this, TaskBasketActivity.class).putExtra("KcId", kcId).putExtra("KcName", kcName));
        });
        sdzjScreenPopWindow.setOnDissMiss(new SdzjScreenPopWindow.OnDissMiss() {
            @Override
            public void onDissmiss(String difficultyLevel_, String questionType_) {
                // Reloads only when difficulty or type has changed. For example, difficulty going
                // from "" to "2" refetches page 1, while the same pair leaves the list as it is.
                if (!(difficultyLevel.equals(difficultyLevel_) && questionType.equals(questionType_))) {
                    difficultyLevel = difficultyLevel_;
                    questionType = questionType_;
                    indexPosition = 1;
                    pageIndex = 1;
                    refreshLayout.setNoMoreData(false);
                    presenter.GetCourseTopicList();
                }
            }
        });
    }

    /**
     * A cart reply (2 add, 3 remove) comes through a listener of its own. The selector is set to
     * its request only while the reply is handled and is then put back, so a topic-list or count
     * reply still pending is read as such and not as the cart's.
     */
    private OnSuccessAndFaultListener cartReply(int type) {
        return new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                int pending = indexPosition;
                indexPosition = type;
                // Success updates the row at seletedIndex as it stands when this reply arrives.
                Success(result);
                indexPosition = pending;
            }

            @Override
            public void onFault(String errorMsg, int code) {
                int pending = indexPosition;
                indexPosition = type;
                Error(errorMsg, code);
                indexPosition = pending;
            }
        };
    }

    /**
     * For a page request, pageIndex is stepped back after a failure so the next load-more asks for
     * the same page again. For example, a failed page 3 leaves pageIndex at 2. Both spinners stop
     * and the message is shown in every case.
     */
    @Override
    public void Error(String errorMsg, int code) {
        if (indexPosition == 1 && pageIndex > 1) {
            pageIndex--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils.showToast(errorMsg);
    }

    @Override
    public void Success(String result) {
        if (indexPosition == 1) {
            // The selector is switched to 4 and the count is requested before parsing, so the next
            // reply that reaches Success is read as the count, not as another page.
            indexPosition = 4;
            presenter.GetTaskCartCountByCourseId();
            CourseTopicListBean courseTopicListBean_ = baseGson.fromJson(result, CourseTopicListBean.class);
            // A null reply or null data clears the list and stops both spinners.
            if (courseTopicListBean_ != null && courseTopicListBean_.getData() != null) {
                if (courseTopicListBean_.getData().size() > 0) {
                    courseTopicListBean = courseTopicListBean_;
                    // Page 1 replaces the rows; later pages are appended to them.
                    if (pageIndex == 1) {
                        sdzjOneAdapter.setNewData(courseTopicListBean_.getData());
                        refreshLayout.finishRefresh();
                    } else {
                        sdzjOneAdapter.addData(courseTopicListBean_.getData());
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    sdzjOneAdapter.setNewData(null);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            } else {
                sdzjOneAdapter.setNewData(null);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        } else if (indexPosition == 2) {
            // A true result marks the row as in the cart and adds one to the shown count, parsed
            // back from the text. For example, "4" becomes "5". A false result shows a toast, and
            // a null bean changes nothing.
            IsBooleanBean isBooleanBean = baseGson.fromJson(result, IsBooleanBean.class);
            if (isBooleanBean != null) {
                if (isBooleanBean.isData()) {
                    sdzjOneAdapter.getData().get(seletedIndex).setIsExist(true);
                    sdzjOneAdapter.notifyItemChanged(seletedIndex);
                    sdzj_one_num.setText("" + (Integer.parseInt(sdzj_one_num.getText().toString()) + 1));
                } else {
                    ToastUtils.showToast("添加失败");
                }
            }
        } else if (indexPosition == 3) {
            // Mirrors the add branch: a true result marks the row as out of the cart and takes one
            // off the shown count.
            IsBooleanBean isBooleanBean = baseGson.fromJson(result, IsBooleanBean.class);
            if (isBooleanBean != null) {
                if (isBooleanBean.isData()) {
                    sdzjOneAdapter.getData().get(seletedIndex).setIsExist(false);
                    sdzjOneAdapter.notifyItemChanged(seletedIndex);
                    sdzj_one_num.setText("" + (Integer.parseInt(sdzj_one_num.getText().toString()) - 1));
                } else {
                    ToastUtils.showToast("移出失败");
                }
            }
        } else if (indexPosition == 4) {
            // The count is the integer under "Data". A reply without it is logged, and the shown
            // number stays as it was.
            try {
                JSONObject jsonObject = new JSONObject(result);
                int countResult = jsonObject.getInt("Data");
                sdzj_one_num.setText("" + countResult);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the body for the current selector and returns null for any other value. For example,
     * page 2 with no filters gives CourseId, PageIndex "2" and PageSize "10".
     */
    @Override
    public Map<String, String> getMapInfo() {
        Map<String, String> map = null;
        if (indexPosition == 1) {
            map = new HashMap<>();
            map.put("CourseId", kcId);
            // Only the filters that are set are sent; empty strings are left out.
            if (!TextUtils.isEmpty(sectionId)) {
                map.put("SectionId", sectionId);
            }
            if (!TextUtils.isEmpty(centerKnowledgePointId)) {
                map.put("CenterKnowledgePointId", centerKnowledgePointId);
            }
            if (!TextUtils.isEmpty(questionType)) {
                map.put("QuestionTypes", questionType);
            }
            if (!TextUtils.isEmpty(difficultyLevel)) {
                map.put("DifficultyLevel", difficultyLevel);
            }
            map.put("PageIndex", pageIndex + "");
            map.put("PageSize", pageSize + "");
            Log.e("KcJson", baseGson.toJson(map));
        } else if (indexPosition == 2) {
            map = new HashMap<>();
            map.put("CourseId", kcId);
            map.put("CourseName", kcName);
            // The add body copies the selected row's question id, name, type and score, with the
            // course id and name.
            map.put("QuestionId", sdzjOneAdapter.getData().get(seletedIndex).getQuestionId() + "");
            map.put("QuestionName", sdzjOneAdapter.getData().get(seletedIndex).getQuestionName());
            map.put("QuestionType", sdzjOneAdapter.getData().get(seletedIndex).getQuestionType() + "");
            map.put("Score", sdzjOneAdapter.getData().get(seletedIndex).getScore() + "");
        } else if (indexPosition == 3) {
            map = new HashMap<>();
            map.put("CourseId", kcId);
            // Removal sends the single selected question id under the plural key "QuestionIds".
            map.put("QuestionIds", sdzjOneAdapter.getData().get(seletedIndex).getQuestionId() + "");
        } else if (indexPosition == 4) {
            map = new HashMap<>();
            // The count body uses the lowercase key "courseId", unlike the other bodies.
            map.put("courseId", kcId);
        }
        return map;
    }

    /**
     * Keyed on indexPostType. Types 1 and 3 send the course id, and type 2 sends the joined
     * first-tier ids.
     */
    @Override
    public Map<String, String> getKnowMapInfo() {
        Map<String, String> map = null;
        if (indexPostType == 1) {
            map = new HashMap<>();
            map.put("courseId", kcId);
            Log.e("courseId", kcId);
        } else if (indexPostType == 2) {
            map = new HashMap<>();
            map.put("parentIds", parentIds);
        } else if (indexPostType == 3) {
            map = new HashMap<>();
            map.put("courseId", kcId);
        }
        return map;
    }

    /**
     * Knowledge points take two replies: type 1 collects first-tier ids and asks for the next
     * tier, then type 2 builds the popup. Chapters take one reply, type 3, which builds the popup
     * directly.
     */
    @Override
    public void SuccessKnowledge(String result) {
        if (indexPostType == 1) {//课程知识点列表
            KnowledgeBean knowledgeBean = baseGson.fromJson(result, KnowledgeBean.class);
            if (knowledgeBean != null) {
                if (knowledgeBean.getData() != null) {
                    if (knowledgeBean.getData().size() > 0) {
                        // Joins the ids with commas and no trailing comma, so ids 7, 9 and 12 give
                        // "7,9,12".
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < knowledgeBean.getData().size(); i++) {
                            if (i == knowledgeBean.getData().size() - 1) {
                                stringBuffer.append(knowledgeBean.getData().get(i).getKnowledgePointId() + "");
                            } else {
                                stringBuffer.append(knowledgeBean.getData().get(i).getKnowledgePointId() + ",");
                            }
                        }
                        parentIds = stringBuffer.toString();
                        // Switched to 2 before the request so its reply takes the second branch.
                        // An empty first tier ends the chain here, and no popup is built.
                        indexPostType = 2;
                        presenter.GetSeftTierKnowledgePointList();
                    }
                }
            }
        } else if (indexPostType == 2) {//课程知识点列表
            KnowledgeListBean knowledgeListBean = baseGson.fromJson(result, KnowledgeListBean.class);
            if (knowledgeListBean != null) {
                if (knowledgeListBean.getData() != null) {
                    if (knowledgeListBean.getData().size() > 0) {
                        // The knowledge list goes in as the second argument, and the section list
                        // is null. The chapter branch passes them the other way round.
                        sdzjOnePopWindow = new SdzjOnePopWindow(SdzjOneActivity.this, (ArrayList) knowledgeListBean.getData(), isZj, null);
                        new XPopup.Builder(SdzjOneActivity.this)
                                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                                .maxWidth(ScreenUtils.getWidth())
                                .maxHeight(ScreenUtils.getScreenHeight(SdzjOneActivity.this))
                                .autoOpenSoftInput(true)
                                .enableDrag(false)
                                .asCustom(sdzjOnePopWindow);
                        sdzjOnePopWindow.setOnDissMiss(new SdzjOnePopWindow.OnDissMiss() {
                            @Override
                            public void onDissmiss(String id, String Name) {
                                // Choosing the item that is already selected returns early without
                                // reloading. Otherwise the new id goes to the screen popup, and
                                // the id for the other tree type is sent as empty.
                                if (isZj) {
                                    if (sectionId.equals(id)) return;
                                    sectionId = id;
                                    statistics_cls_tv.setText(Name);
                                    sdzjScreenPopWindow.setId(sectionId, "");
                                } else {
                                    if (centerKnowledgePointId.equals(id)) return;
                                    centerKnowledgePointId = id;
                                    statistics_cls_tv.setText(Name);
                                    sdzjScreenPopWindow.setId("", centerKnowledgePointId);
                                }
                                // A new tree filter resets paging and reloads page 1.
                                indexPosition = 1;
                                pageIndex = 1;
                                refreshLayout.setNoMoreData(false);
                                presenter.GetCourseTopicList();
                            }
                        });
                    }
                }
            }
        } else if (indexPostType == 3) {//章节列表
            // Chapter reply: the popup is built from the section list inside the returned course
            // data.
            CourseInfoByCourseBean courseInfoByCourseBean = baseGson.fromJson(result, CourseInfoByCourseBean.class);
            if (courseInfoByCourseBean != null) {
                if (courseInfoByCourseBean.getData() != null) {
                    if (courseInfoByCourseBean.getData().getSectionInfoList().size() > 0) {
                        // Same popup as the knowledge branch, with only the section list passed
                        // and the knowledge list null.
                        sdzjOnePopWindow = new SdzjOnePopWindow(SdzjOneActivity.this, null, isZj, (ArrayList) courseInfoByCourseBean.getData().getSectionInfoList());
                        new XPopup.Builder(SdzjOneActivity.this)
                                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                                .maxWidth(ScreenUtils.getWidth())
                                .maxHeight(ScreenUtils.getScreenHeight(SdzjOneActivity.this))
                                .autoOpenSoftInput(true)
                                .enableDrag(false)
                                .asCustom(sdzjOnePopWindow);
                        sdzjOnePopWindow.setOnDissMiss(new SdzjOnePopWindow.OnDissMiss() {
                            @Override
                            public void onDissmiss(String id, String Name) {
                                if (isZj) {
                                    if (sectionId.equals(id)) return;
                                    sectionId = id;
                                    statistics_cls_tv.setText(Name);
                                    sdzjScreenPopWindow.setId(sectionId, "");
                                } else {
                                    if (centerKnowledgePointId.equals(id)) return;
                                    centerKnowledgePointId = id;
                                    statistics_cls_tv.setText(Name);
                                    sdzjScreenPopWindow.setId("", centerKnowledgePointId);
                                }
                                // As in the knowledge branch, a changed chapter resets paging and
                                // reloads page 1.
                                indexPosition = 1;
                                pageIndex = 1;
                                refreshLayout.setNoMoreData(false);
                                presenter.GetCourseTopicList();
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Required by the view contract; this screen leaves the tree unused.
     */
    @Override
    public void showTree(TaskBasketBeanOut beanOut) {

    }
}
