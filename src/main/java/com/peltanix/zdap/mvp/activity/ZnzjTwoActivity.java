/*
 * Lets the user choose how many questions of each type to draw at random from selected course
 * sections or knowledge points, then sends that choice to be added to a task cart. The course, the
 * selected tree nodes and the isZj flag arrive as Intent extras. The selected nodes become tags
 * and a comma-joined id string, and a question-type request follows. The inherited indexPostType
 * field records which request is in flight, so Success can tell a question-type list (1) from a
 * cart result (2). Plus and minus buttons change the per-type counts, the pop window can replace
 * the selection, and submit posts the counts.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.ZnzjTagBean;
import com.peltanix.zdap.adapter.ZnzjTwoAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.CourseInfoByCourseBean;
import com.peltanix.zdap.entity.IsBooleanBean;
import com.peltanix.zdap.entity.KnowledgeListBean;
import com.peltanix.zdap.entity.RandomAddTaskCartBean;
import com.peltanix.zdap.entity.RandomQuestionTypeBean;
import com.peltanix.zdap.entity.TaskBasketBeanOut;
import com.peltanix.zdap.entity.TreeSeletedInfo;
import com.peltanix.zdap.mvp.contract.KcRelaseContract;
import com.peltanix.zdap.mvp.presenter.KcRelasePresenter;
import com.peltanix.zdap.utils.ScreenUtils;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.QhTitlePopWindow;
import com.peltanix.zdap.weiget.SpringBackScrollView;
import com.peltanix.zdap.weiget.ZnzjTwoPopWindow;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZnzjTwoActivity extends BaseMvpActivity<KcRelasePresenter> implements KcRelaseContract.View {
    /**
     * Tags currently shown, one per selected node; submit also joins its ids from here, so it must
     * stay in step with the flow layout.
     */
    private List<ZnzjTagBean> mData = new ArrayList<>();
    private ImageView znzj_two_back;
    private RelativeLayout znzj_two_title_btn;
    private TextView znzj_two_add_content;
    private TagFlowLayout znzj_two_flowlayout;
    private TagAdapter tagAdapter;
    private ArrayList<CourseInfoByCourseBean.DataBean.SectionInfoListBean> sectionInfoListBeans = new ArrayList<>();
    private ArrayList<KnowledgeListBean.DataBean> dataBeans = new ArrayList<>();
    private ZnzjTwoAdapter znzjTwoAdapter;
    private QhTitlePopWindow qhTitlePopWindow;
    private ZnzjTwoPopWindow znzjTwoPopWindow;
    private RecyclerView znzj_two_rv;
    private LinearLayoutManager linearLayoutManager;
    private TextView znzj_two_title;
    private TextView znzj_two_submit;
    private RelativeLayout loading_rl;
    private SpringBackScrollView scrollview;
    private List<TreeSeletedInfo> treeSeletedInfoList = new ArrayList<>();
    /**
     * True when the selection holds sections and false for knowledge points; it decides which id
     * string below is filled and which cart field receives the ids.
     */
    private boolean isZj;
    private String kcId;
    private String kcName;
    /**
     * Comma-joined ids of the selected nodes; only the one matching isZj is ever set, and
     * getMapInfo adds each only when it is non-empty.
     */
    private String sectionIds;
    private String centerKnowledgePointIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_znzj_two);
        // The extras are cast without checks; the tree list must not be null, because
        // initTagFlowLayout calls size() on it.
        sectionInfoListBeans = (ArrayList<CourseInfoByCourseBean.DataBean.SectionInfoListBean>) getIntent().getSerializableExtra("CourseInfoByCourseBean");
        dataBeans = (ArrayList<KnowledgeListBean.DataBean>) getIntent().getSerializableExtra("KnowledgeListBean");
        treeSeletedInfoList = (List<TreeSeletedInfo>) getIntent().getSerializableExtra("TreeSeletedInfoList");
        isZj = getIntent().getBooleanExtra("isZj", false);
        kcId = getIntent().getStringExtra("kcId");
        kcName = getIntent().getStringExtra("kcName");
        // initViews must run first, since it binds the views and builds the pop window that the
        // later steps use; initRv creates the adapter that Success fills and the click handlers
        // read.
        initViews();
        initTagFlowLayout(treeSeletedInfoList);
        initRv();
        // Posted to run 200 ms later, after onCreate has returned and the tags and list are set
        // up, so the page starts at its top.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollview.scrollTo(0, 0);
            }
        }, 200);
        initLsn();
    }

    private void initViews() {
        znzj_two_back = (ImageView) $(R.id.znzj_two_back);
        znzj_two_title_btn = (RelativeLayout) $(R.id.znzj_two_title_btn);
        znzj_two_add_content = (TextView) $(R.id.znzj_two_add_content);
        znzj_two_flowlayout = (TagFlowLayout) $(R.id.znzj_two_flowlayout);
        znzj_two_title = (TextView) $(R.id.znzj_two_title);
        znzj_two_submit = (TextView) $(R.id.znzj_two_submit);
        loading_rl = (RelativeLayout) $(R.id.loading_rl);
        scrollview = (SpringBackScrollView) $(R.id.scrollview);
        znzj_two_rv = (RecyclerView) $(R.id.znzj_two_rv);
        qhTitlePopWindow = new QhTitlePopWindow(this);
        // The pop window gets the same source lists and flag, so it offers the same kind of node;
        // setTreeSeletedInfoList below hands it the current selection.
        znzjTwoPopWindow = new ZnzjTwoPopWindow(this, sectionInfoListBeans, dataBeans, isZj);
        znzj_two_title.setText(kcName);
        // Sets the pop window to slide in from the bottom, up to full screen size, with dragging
        // off; the add-content button opens it later with show().
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .maxWidth(ScreenUtils.getWidth())
                .maxHeight(ScreenUtils.getScreenHeight(this))
                .autoOpenSoftInput(true)
                .enableDrag(false)
                .asCustom(znzjTwoPopWindow);
        znzjTwoPopWindow.setTreeSeletedInfoList(treeSeletedInfoList);
    }

    /**
     * The adapter starts empty; Success fills it with setNewData once the question types arrive.
     */
    private void initRv() {
        linearLayoutManager = new LinearLayoutManager(this);
        znzj_two_rv.setLayoutManager(linearLayoutManager);
        znzjTwoAdapter = new ZnzjTwoAdapter();
        znzj_two_rv.setAdapter(znzjTwoAdapter);
    }

    /**
     * Rebuilds the tags from list and derives the id string: nodes with ids 3, 7 and 9 give
     * "3,7,9", with no trailing comma after the last id. An empty list gives an empty string,
     * which getMapInfo then leaves out. Each call ends by asking the presenter for question types
     * again, so every change of selection reloads the rows of counts.
     */
    private void initTagFlowLayout(List<TreeSeletedInfo> list) {
        if (tagAdapter != null) {
            tagAdapter = null;
        }
        mData.clear();
        // Both branches build the tags the same way; they differ only in which field keeps the
        // joined ids.
        if (isZj) {
            for (int i = 0; i < list.size(); i++) {
                ZnzjTagBean znzjTagBean = new ZnzjTagBean(list.get(i).getName(), list.get(i).getId());
                mData.add(znzjTagBean);
            }
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < mData.size(); i++) {
                if (i == mData.size() - 1) {
                    stringBuffer.append(mData.get(i).getId());
                } else {
                    stringBuffer.append(mData.get(i).getId() + ",");
                }
            }
            sectionIds = stringBuffer.toString();
        } else {
            for (int i = 0; i < list.size(); i++) {
                ZnzjTagBean znzjTagBean = new ZnzjTagBean(list.get(i).getName(), list.get(i).getId());
                mData.add(znzjTagBean);
            }
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < mData.size(); i++) {
                if (i == mData.size() - 1) {
                    stringBuffer.append(mData.get(i).getId());
                } else {
                    stringBuffer.append(mData.get(i).getId() + ",");
                }
            }
            centerKnowledgePointIds = stringBuffer.toString();
        }
        // A new adapter is set on each call, so the layout redraws from the rebuilt mData; each
        // tag is a text view inflated from its own layout and shows the node's name.
        tagAdapter = new TagAdapter<ZnzjTagBean>(mData) {
            @Override
            public View getView(FlowLayout parent, int position, ZnzjTagBean o) {
                TextView tv = (TextView) LayoutInflater.from(ZnzjTwoActivity.this).inflate(R.layout.tag_tv_znzj_two, null);
                tv.setText(o.getName());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
            }
        };
        znzj_two_flowlayout.setAdapter(tagAdapter);
        // Set before the request so that Success parses the reply as question types.
        indexPostType = 1;
        presenter.GetRandomQuestionType();
    }

    private void initLsn() {
        // Tapping the loading overlay hides it, even while a request is still pending.
        loading_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loading_rl.setVisibility(View.GONE);

            }
        });
        znzj_two_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Total count picked over all types; when it is zero no request is sent and a
                // toast asks for a choice instead.
                int a = 0;
                for (int i = 0; i < znzjTwoAdapter.getData().size(); i++) {
                    a += znzjTwoAdapter.getData().get(i).getSeletedQCount();
                }
                if (a > 0) {
                    loading_rl.setVisibility(View.VISIBLE);
                    RandomAddTaskCartBean randomAddTaskCartBean = new RandomAddTaskCartBean();
                    StringBuffer stringBuffer = new StringBuffer();
                    // The ids are joined from mData the same way as in initTagFlowLayout, so they
                    // match the tags on screen.
                    for (int i = 0; i < mData.size(); i++) {
                        if (i == mData.size() - 1) {
                            stringBuffer.append(mData.get(i).getId());
                        } else {
                            stringBuffer.append(mData.get(i).getId() + ",");
                        }
                    }
                    if (isZj) {
                        randomAddTaskCartBean.setSectionIds(stringBuffer.toString());
                    } else {
                        randomAddTaskCartBean.setCenterKnowledgePointIds(stringBuffer.toString());
                    }
                    randomAddTaskCartBean.setCourseId(kcId);
                    randomAddTaskCartBean.setCourseName(kcName);
                    List<RandomAddTaskCartBean.RandomQuestionTypesBean> randomQuestionTypesBeanList = new ArrayList<>();
                    // One entry per row in the list, including types left at zero.
                    for (int i = 0; i < znzjTwoAdapter.getData().size(); i++) {
                        RandomAddTaskCartBean.RandomQuestionTypesBean randomQuestionTypesBean = new RandomAddTaskCartBean.RandomQuestionTypesBean();
                        randomQuestionTypesBean.setQuestionCount(znzjTwoAdapter.getData().get(i).getSeletedQCount());
                        randomQuestionTypesBean.setQuestionType(znzjTwoAdapter.getData().get(i).getQuestionType());
                        randomQuestionTypesBeanList.add(randomQuestionTypesBean);
                    }
                    randomAddTaskCartBean.setRandomQuestionTypes(randomQuestionTypesBeanList);
                    // Marks the reply as a cart result before the request starts.
                    indexPostType = 2;
                    presenter.RandomAddTaskCarts(randomAddTaskCartBean);
                } else {
                    ToastUtils.showToast("请选择题型与数量");
                }
            }
        });
        znzj_two_add_content.setOnClickListener((View v) -> {
            znzjTwoPopWindow.show();
        });
        znzjTwoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_znzj_two_add:
                        // Each count stays between 0 and that type's questionCount: plus stops at
                        // the cap and minus stops at zero, each with a toast, and only the changed
                        // row is redrawn.
                        if (znzjTwoAdapter.getData().get(position).getSeletedQCount() == znzjTwoAdapter.getData().get(position).getQuestionCount()) {
                            ToastUtils.showToast("已达到上限");
                        } else {
                            znzjTwoAdapter.getData().get(position).setSeletedQCount(znzjTwoAdapter.getData().get(position).getSeletedQCount() + 1);
                            znzjTwoAdapter.notifyItemChanged(position);
                        }
                        break;
                    case R.id.item_znzj_two_j:
                        if (znzjTwoAdapter.getData().get(position).getSeletedQCount() == 0) {
                            ToastUtils.showToast("已达到下限");
                        } else {
                            znzjTwoAdapter.getData().get(position).setSeletedQCount(znzjTwoAdapter.getData().get(position).getSeletedQCount() - 1);
                            znzjTwoAdapter.notifyItemChanged(position);
                        }
                        break;
                }
            }
        });
        znzjTwoPopWindow.setOnShowTreeListLsn(new ZnzjTwoPopWindow.OnShowTreeListLsn() {
            @Override
            public void onShowTreeListLsn(List<TreeSeletedInfo> list) {
                initTagFlowLayout(list);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollview.scrollTo(0, 0);
                    }
                }, 200);
            }
        });
        znzj_two_back.setOnClickListener((View v) -> {
            finish();
        });
    }

    @Override
    public void Error(String message, int code) {
        ToastUtils.showToast(message);
        loading_rl.setVisibility(View.GONE);
    }

    @Override
    public void Success(String json) {
        if (indexPostType == 1) {
            RandomQuestionTypeBean randomQuestionTypeBean = baseGson.fromJson(json, RandomQuestionTypeBean.class);
            // An empty or missing type list leaves the current rows and their counts in place.
            if (randomQuestionTypeBean != null && randomQuestionTypeBean.getData() != null && randomQuestionTypeBean.getData().size() > 0) {
                znzjTwoAdapter.setNewData(randomQuestionTypeBean.getData());
            }
        } else if (indexPostType == 2) {
            IsBooleanBean isBooleanBean = baseGson.fromJson(json, IsBooleanBean.class);
            // The overlay is hidden before the result is checked; a reply that parses to null
            // shows no message.
            loading_rl.setVisibility(View.GONE);
            if (isBooleanBean != null) {
                if (isBooleanBean.isData()) {
                    // On success, opens the task basket for this course, passing the course id and
                    // name under their own keys.
                    startActivity(new Intent(this, TaskBasketActivity.class).putExtra("KcId", kcId).putExtra("KcName", kcName));
                } else {
                    ToastUtils.showToast("生成失败");
                }
            }
        }
    }

    @Override
    public KcRelasePresenter createPresenter() {
        return new KcRelasePresenter();
    }

    @Override
    public Map<String, String> getMapInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("CourseId", kcId);
        map.put("CourseName", kcName);
        if (!TextUtils.isEmpty(centerKnowledgePointIds)) {
            map.put("CenterKnowledgePointIds", centerKnowledgePointIds);
        }
        if (!TextUtils.isEmpty(sectionIds)) {
            map.put("SectionIds", sectionIds);
        }
        return map;
    }

    /**
     * This screen does not use the contract's knowledge and tree callbacks: they do nothing, and
     * getKnowMapInfo returns null.
     */
    @Override
    public void SuccessKnowledge(String json) {

    }

    @Override
    public Map<String, String> getKnowMapInfo() {
        return null;
    }

    @Override
    public void showTree(TaskBasketBeanOut taskBasketBeanOut) {

    }
}
