/*
 * Shows a paged, filterable list of questions for one case and lets the user add each question to,
 * or remove it from, a task bar whose item count is shown as a badge. onCreate reads the case id
 * and name, registers for EventBus events, binds views and listeners, and asks the presenter for
 * case info; onResume and each filter change rebuild a request from the shared filter fields and
 * reload from page one. The presenter reports back through Success, showList, showTree,
 * showPopParam, addSuccess, remSuccess and Error. opPos and itemView remember the last tapped row
 * so that the later add or remove callback can update it.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.SxRel1Adapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.CaseBeanOut;
import com.peltanix.zdap.entity.MultiSelBeanTotal;
import com.peltanix.zdap.entity.NewTaskBeanIn;
import com.peltanix.zdap.entity.SxRelaseBean;
import com.peltanix.zdap.entity.TaskBasketBeanOut;
import com.peltanix.zdap.entity.TopicToTaskBeanIn;
import com.peltanix.zdap.entity.postbean.BaseEventBusBean;
import com.peltanix.zdap.entity.postbean.KnowledgeBeanPost;
import com.peltanix.zdap.mvp.contract.SxRelaseContract1;
import com.peltanix.zdap.mvp.presenter.SxRelasePresenter1;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.GlideUtils;
import com.peltanix.zdap.utils.PresenterUtils;
import com.peltanix.zdap.utils.ScreenUtils;
import com.peltanix.zdap.weiget.BTaskPopup;
import com.peltanix.zdap.weiget.MultiSelBotPopWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SxRelase1Activity extends BaseMvpActivity<SxRelasePresenter1> implements SxRelaseContract1.View {


    /**
     * Set only by the sticky BaseEventBusBean event; its logo URL and module type are copied into
     * every add-to-task-bar request, so that event must have arrived before the user adds a
     * question.
     */
    private SxRelaseBean.DataBean itemBean;
    private RelativeLayout sx_relase1_btn, sx_relase1_zt_btn,renwulan_btn;
    private ImageView sx_relase1_img, sx_relase1_zt_img, sx_relase1_back;
    private TextView sx_relase1_submit_all, sx_relase1_title, sx_relase1_tv, sx_relase1_zt_tv, sx_relase1_screen_btn;
    private RecyclerView sx_relase1_rv;
    private LinearLayoutManager layoutManager;
    private MultiSelBotPopWindow sdzjScreenPopWindow;
    /**
     * Badge count shown in tv_add: showTree loads it from the server, then addSuccess and
     * remSuccess change it by one locally.
     */
    private int colNum = 0;
    private long caseId;
    private String caseName;
    private TextView tv_add;
    private RelativeLayout rl_parent;
    private View itemView;
    /**
     * opPos is the adapter position of the last tapped add/remove control, read later by
     * addSuccess and remSuccess; a second tap before the first reply overwrites it. pageIndex is
     * 1-based and pages hold 10 items.
     */
    private int opPos, pageSize = 10, pageIndex = 1;
    private BTaskPopup bTaskPopup;
    /**
     * Filter selections from the screening popup; empty lists are left out of the request instead
     * of being sent.
     */
    private List<Long> postionLableIds = new ArrayList<>();
    private List<Integer> mQuestionTypes = new ArrayList<>();
    private NewTaskBeanIn beanIn;
    private String knowledgeName;
    /**
     * A knowledgeId of 0 means no knowledge-point filter; groupId comes from showTree and
     * identifies the task bar for add and remove calls.
     */
    private long knowledgeId, groupId;
    private SxRel1Adapter sdzjOneAdapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Comma-joined knowledge point ids built in showPopParam, handed to PointSelActivity; it stays
     * null until showPopParam has run.
     */
    private String parentIds;

    @Override
    public SxRelasePresenter1 createPresenter() {
        return new SxRelasePresenter1();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sx_relase1);
        // Falls back to 0 when the intent carries no case id.
        caseId = getIntent().getLongExtra("caseId", 0);
        caseName = getIntent().getStringExtra("caseName");
        // Registering delivers any pending sticky BaseEventBusBean at once; this happens before
        // initViews, and that handler only sets a field, so it does not need the views.
        EventBusUtils.register(this);
        initViews();
        initRv();
        initLsn();
        // Must follow initViews, which binds the title view.
        sx_relase1_title.setText(caseName);
        presenter.GetCaseBaseInfoById(caseId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return from PointSelActivity or TaskBasket1Activity, so
        // a knowledge point picked there is applied here; the page resets to 1 and the
        // no-more-data flag is cleared so load-more works again.
        beanIn = new NewTaskBeanIn();
        if (postionLableIds != null && postionLableIds.size() > 0) {
            beanIn.setPostionLableIds(postionLableIds);
        }
        if (mQuestionTypes != null && mQuestionTypes.size() > 0) {
            beanIn.setQuestionTypes(mQuestionTypes);
        }
        beanIn.setTitle("");
        if (knowledgeId != 0) {
            beanIn.setKnowledgeId(knowledgeId);
        }
        pageIndex = 1;
        beanIn.setPage(pageIndex);
        beanIn.setPageSize(pageSize);
        beanIn.setCaseId(caseId);
        refreshLayout.setNoMoreData(false);
        presenter.GetCaseQuestionList(beanIn);
        // Refreshes the task bar count and groupId each time the screen becomes visible.
        presenter.GetTaskBarTopicList();
    }

    private void initViews() {
        refreshLayout = (SmartRefreshLayout) $(R.id.refreshLayout);
        sx_relase1_back = (ImageView) $(R.id.sx_relase1_back);
        rl_parent = (RelativeLayout) $(R.id.rl_parent);
        sx_relase1_submit_all = (TextView) $(R.id.sx_relase1_submit_all);
        tv_add = (TextView) $(R.id.tv_add);

        sx_relase1_title = (TextView) $(R.id.sx_relase1_title);
        sx_relase1_btn = (RelativeLayout) $(R.id.sx_relase1_btn);
        sx_relase1_tv = (TextView) $(R.id.sx_relase1_tv);
        sx_relase1_img = (ImageView) $(R.id.sx_relase1_img);

        sx_relase1_zt_btn = (RelativeLayout) $(R.id.sx_relase1_zt_btn);
        sx_relase1_zt_tv = (TextView) $(R.id.sx_relase1_zt_tv);
        sx_relase1_zt_img = (ImageView) $(R.id.sx_relase1_zt_img);

        sx_relase1_screen_btn = (TextView) $(R.id.sx_relase1_screen_btn);
        sx_relase1_rv = (RecyclerView) $(R.id.sx_relase1_rv);

        renwulan_btn = (RelativeLayout) $(R.id.renwulan_btn);
        sx_relase1_submit_all.setVisibility(View.GONE);

        // Created here because initLsn attaches its dismiss listener, so initViews must run before
        // initLsn.
        bTaskPopup = new BTaskPopup(this);
    }

    private void initRv() {
        layoutManager = new LinearLayoutManager(this);
        sx_relase1_rv.setLayoutManager(layoutManager);
        // Created once and reused; showPopParam fills it with options, so it must exist before
        // that presenter reply arrives.
        sdzjScreenPopWindow = new MultiSelBotPopWindow(this);
    }

    private void initLsn() {
        sx_relase1_back.setOnClickListener(new SxRelase1OnClickLsn());
        sx_relase1_submit_all.setOnClickListener(new SxRelase1OnClickLsn());
        sx_relase1_btn.setOnClickListener(new SxRelase1OnClickLsn());
        sx_relase1_zt_btn.setOnClickListener(new SxRelase1OnClickLsn());
        sx_relase1_screen_btn.setOnClickListener(new SxRelase1OnClickLsn());
        renwulan_btn.setOnClickListener(new SxRelase1OnClickLsn());
        bTaskPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // On dismiss both filter tabs go back to grey, undoing the red highlight set when
                // the popup opened.
                sx_relase1_zt_tv.setTextColor(Color.parseColor("#666666"));
                sx_relase1_zt_img.setColorFilter(Color.parseColor("#8894A2"));
                sx_relase1_tv.setTextColor(Color.parseColor("#666666"));
                sx_relase1_img.setColorFilter(Color.parseColor("#8894A2"));
            }
        });

        // Pull-to-refresh builds the same filtered request as onResume and asks for page 1 with
        // findway 1, so showList replaces the list instead of appending.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新
                pageIndex = 1;
                beanIn = new NewTaskBeanIn();
                if (postionLableIds != null && postionLableIds.size() > 0) {
                    beanIn.setPostionLableIds(postionLableIds);
                }
                if (mQuestionTypes != null && mQuestionTypes.size() > 0) {
                    beanIn.setQuestionTypes(mQuestionTypes);
                }
                if (knowledgeId != 0) {
                    beanIn.setKnowledgeId(knowledgeId);
                }
                beanIn.setPage(pageIndex);
                beanIn.setPageSize(pageSize);
                beanIn.setCaseId(caseId);

                presenter.GetCaseQuestionListRefresh(beanIn, 1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; if it fails while the layout is still
                // loading, Error steps it back. Example: page 3 shown, load more asks for 4,
                // failure returns pageIndex to 3 so the next attempt retries page 4.
                pageIndex++;
                beanIn = new NewTaskBeanIn();
                if (postionLableIds != null && postionLableIds.size() > 0) {
                    beanIn.setPostionLableIds(postionLableIds);
                }
                if (mQuestionTypes != null && mQuestionTypes.size() > 0) {
                    beanIn.setQuestionTypes(mQuestionTypes);
                }
                if (knowledgeId != 0) {
                    beanIn.setKnowledgeId(knowledgeId);
                }

                beanIn.setPage(pageIndex);
                beanIn.setPageSize(pageSize);
                beanIn.setCaseId(caseId);
                // findway 2 makes showList append the returned rows.
                presenter.GetCaseQuestionListMore(beanIn, 2);
            }
        });
    }

    /**
     * Dispatches every button click by view id; initLsn gives each button its own instance.
     */
    class SxRelase1OnClickLsn implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.renwulan_btn:
                    startActivity(new Intent(SxRelase1Activity.this,TaskBasket1Activity.class));
                    break;
                case R.id.sx_relase1_back:
                    // Posts the integer 1000 to subscribers before closing; onBackPressed posts
                    // the same value, so both exits notify listeners alike.
                    EventBusUtils.post(new Integer(1000));
                    finish();
                    break;
                case R.id.sx_relase1_btn:
                    startActivity(new Intent(SxRelase1Activity.this, PointSelActivity.class).putExtra("parentIds", parentIds));
                    break;
                case R.id.sx_relase1_zt_btn:
                    // Opens only when not already showing and highlights the tab in red; the
                    // dismiss listener resets the colour.
                    if (!bTaskPopup.isShowing()) {
                        bTaskPopup.showAsDropDown(sx_relase1_zt_btn);
                        sx_relase1_zt_tv.setTextColor(Color.parseColor("#F44235"));
                        sx_relase1_zt_img.setColorFilter(Color.parseColor("#F44235"));
                    }
                    break;
                case R.id.sx_relase1_screen_btn:
                    // The screening popup may fill the whole screen width and height, and
                    // drag-to-close is turned off.
                    new XPopup.Builder(SxRelase1Activity.this).popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                            .maxWidth(ScreenUtils.getWidth()).maxHeight(ScreenUtils.getScreenHeight(SxRelase1Activity.this))
                            .autoOpenSoftInput(true)
                            .enableDrag(false).asCustom(sdzjScreenPopWindow).show();
                    // The dismiss callback is set again on every tap. On dismiss, the chosen
                    // labels and question types become the new filters and the list reloads from
                    // page 1.
                    sdzjScreenPopWindow.setOnDissMiss(new MultiSelBotPopWindow.OnDissMiss() {
                        @Override
                        public void onDissmiss(List<Long> postionLabels, List<Integer> questionType) {
                            postionLableIds = postionLabels;
                            mQuestionTypes = questionType;

                            beanIn = new NewTaskBeanIn();
                            if (postionLableIds != null && postionLableIds.size() > 0) {
                                beanIn.setPostionLableIds(postionLableIds);
                            }
                            if (mQuestionTypes != null && mQuestionTypes.size() > 0) {
                                beanIn.setQuestionTypes(mQuestionTypes);
                            }
                            beanIn.setTitle("");
                            if (knowledgeId != 0) {
                                beanIn.setKnowledgeId(knowledgeId);
                            }
                            pageIndex = 1;
                            beanIn.setPage(pageIndex);
                            beanIn.setPageSize(pageSize);
                            beanIn.setCaseId(caseId);
                            refreshLayout.setNoMoreData(false);
                            presenter.GetCaseQuestionList(beanIn);
                        }
                    });
                    break;
            }
        }
    }


    @Override
    public void Success(String s) {
        // Parses the raw reply into CaseBeanOut and replaces the adapter's rows with its data.
        CaseBeanOut caseBeanOut = baseGson.fromJson(s, CaseBeanOut.class);
        // The adapter is made on the first result and kept; until then, refresh results in
        // showList are dropped.
        if (sdzjOneAdapter == null) {
            sdzjOneAdapter = new SxRel1Adapter();
            sx_relase1_rv.setAdapter(sdzjOneAdapter);
        }
        List<CaseBeanOut.DataBean> data = caseBeanOut.getData();
        sdzjOneAdapter.setNewData(data);
        // Reattached on every Success call; each tap stores the position and view so the matching
        // callback can animate and update that row.
        sdzjOneAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                opPos = position;
                itemView = view;
                CaseBeanOut.DataBean datas = sdzjOneAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.sdzj_one_addorremore:
                        // hasChoose 1 means the question is already in the task bar, so the tap
                        // removes it; any other value adds it.
                        if (datas.getHasChoose() == 1) {
                            //去掉任务栏
                            presenter.RemoveTopicByTopicId(datas.getId(), groupId);
                        } else {

                            // The add request carries case details plus a one-element question
                            // list; the type name is derived from the numeric question type.
                            TopicToTaskBeanIn beanIn = new TopicToTaskBeanIn();
                            beanIn.setCaseId(caseId);
                            beanIn.setGroupId(groupId);
                            beanIn.setCaseName(caseName);
                            // Relies on itemBean having been set by the sticky event.
                            beanIn.setCaseLogo(itemBean.getLogoUrl());
                            beanIn.setModuleType(itemBean.getModuleType());
                            List<TopicToTaskBeanIn.QuestionDtosBean> questionDtos = new ArrayList<>();
                            TopicToTaskBeanIn.QuestionDtosBean bean = new TopicToTaskBeanIn.QuestionDtosBean();
                            bean.setCaseId(caseId);
                            bean.setQuestionId(datas.getId());
                            int mQuestionType = datas.getQuestionType();
                            bean.setQuestionType(mQuestionType);
                            bean.setScore(datas.getScore());
                            bean.setTitle(datas.getTitle());
                            bean.setTypeName(PresenterUtils.getTypeStr(mQuestionType));
                            questionDtos.add(bean);
                            beanIn.setQuestionDtos(questionDtos);
                            //加入任务栏
                            presenter.AddTopicToTaskBar(beanIn);

                        }
                        break;
                }
            }
        });
    }

    @Override
    public void addSuccess(String s) {
        // A nonzero data id means the question was added: the animation runs from the tapped view
        // to the badge, the count goes up, and only that row is marked chosen and redrawn.
        if (JSONObject.parseObject(s).getLong("data") != 0) {
            GlideUtils.getInstance().AddToShopAnim(itemView, tv_add, this, rl_parent);
            colNum++;
            tv_add.setText(colNum + "");
            CaseBeanOut.DataBean dataBean = sdzjOneAdapter.getData().get(opPos);
            dataBean.setHasChoose(1);
            sdzjOneAdapter.notifyItemChanged(opPos);
        }

    }

    @Override
    public void remSuccess(String s) {
        // A true data flag means the removal worked; the count drops by one and the row is
        // unmarked.
        if (JSONObject.parseObject(s).getBoolean("data")) {
            colNum--;
            tv_add.setText(colNum + "");
            CaseBeanOut.DataBean dataBean = sdzjOneAdapter.getData().get(opPos);
            dataBean.setHasChoose(0);
            sdzjOneAdapter.notifyItemChanged(opPos);
        }
    }


    @Override
    public void showTree(TaskBasketBeanOut taskBasketBeanOut) {
        // Overrides any local count with the server's value and stores the group id used by add
        // and remove.
        colNum = taskBasketBeanOut.getData().getCount();
        groupId = taskBasketBeanOut.getData().getGroupId();
        tv_add.setText(colNum + "");
    }

    @Override
    public void showPopParam(MultiSelBeanTotal multiSelBeanTotal) {
        // Loads the question-type and skill options into the screening popup.
        sdzjScreenPopWindow.setListData(multiSelBeanTotal.getData().getQuestionList());
        sdzjScreenPopWindow.setSkillListData(multiSelBeanTotal.getData().getSkillList());
        StringBuffer buffer = new StringBuffer();
        // Joins knowledge point ids with commas and no trailing comma: ids 5, 7, 9 give "5,7,9";
        // an empty list gives an empty string.
        for (int i = 0; i < multiSelBeanTotal.getData().getKnowledgePoints().size(); i++) {
            if (i == multiSelBeanTotal.getData().getKnowledgePoints().size() - 1) {
                buffer.append(multiSelBeanTotal.getData().getKnowledgePoints().get(i).getId() + "");
            } else {
                buffer.append(multiSelBeanTotal.getData().getKnowledgePoints().get(i).getId() + ",");
            }
        }
        parentIds = buffer.toString();
    }

    @Override
    public void showList(List<CaseBeanOut.DataBean> data, int findway) {
        // findway 1 comes from refresh and replaces the rows; findway 2 comes from load-more and
        // appends them.
        switch (findway) {
            case 1:
                if (sdzjOneAdapter != null) {
                    sdzjOneAdapter.setNewData(data);
                    // Ends the refresh animation after a 2000 ms delay and re-enables loading
                    // more.
                    refreshLayout.finishRefresh(2000);
                    refreshLayout.setNoMoreData(false);
                }
                break;
            case 2:
                // An empty or null page ends load-more and marks the list as having no more data.
                if (data != null && data.size() != 0) {
                    sdzjOneAdapter.addData(data);
                    refreshLayout.finishLoadMore(2000);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }
    }

    @Override
    public void Error(String s, int code) {
        // Only a failed load-more rolls back the page counter, since refresh always uses page 1;
        // both finish calls pass false to mark the attempt as failed.
        if (refreshLayout.getState() == RefreshState.Loading) {
            pageIndex--;
        }
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        EventBusUtils.unregister(this);
    }

    /**
     * Being sticky, it receives the last posted BaseEventBusBean even if it was posted before this
     * activity started.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(BaseEventBusBean event) {
        itemBean = (SxRelaseBean.DataBean) event.getData();
    }

    /**
     * Not sticky: only knowledge points posted while this activity is registered update the filter
     * and label; the list then reloads in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KnowledgeBeanPost event) {
        knowledgeId = event.getId();
        knowledgeName = event.getName();
        sx_relase1_tv.setText(knowledgeName + "");
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posts after the default back handling, the same signal the back button sends.
        EventBusUtils.post(new Integer(1000));
    }
}
