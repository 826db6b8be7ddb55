/*
 * Loads a skill-point list through SkillPointPresenter and shows it as an expandable tree in a
 * FrameLayout. initViews reads the "SpId" extra, finds the views and starts the request. Success
 * then parses the JSON reply into KnowledgeListBean and builds a TreeNode hierarchy: each
 * top-level item gets an SPNodeParentHolderTY, and each deeper item gets an SPNodeChildHolderTY
 * tagged with its level, 1 to 4. The finished hierarchy is wrapped in an AndroidTreeView whose
 * view is added to the frame. KnowledgeSuccess and Error do nothing here.
 */
package com.peltanix.zdap.mvp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.ZnzjOneAdapter;
import com.peltanix.zdap.adapter.ZnzjOneJzAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.CourseInfoByCourseBean;
import com.peltanix.zdap.entity.HoldChildBeanInterf;
import com.peltanix.zdap.entity.HoldParentBeanInterf;
import com.peltanix.zdap.entity.KnowledgeListBean;
import com.peltanix.zdap.entity.TreeSeletedInfo;
import com.peltanix.zdap.holder.SPNodeChildHolderTY;
import com.peltanix.zdap.holder.SPNodeParentHolderTY;
import com.peltanix.zdap.holder.ZjNodeChildHolderTY;
import com.peltanix.zdap.holder.ZjNodeParentHolderTY;
import com.peltanix.zdap.mvp.contract.SkillPointContract;
import com.peltanix.zdap.mvp.presenter.SkillPointPresenter;
import com.peltanix.zdap.weiget.QhTitlePopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SkillPointListActivity extends BaseMvpActivity<SkillPointPresenter> implements SkillPointContract.View {

    private RecyclerView znzj_one_rv;
    private ImageView znzj_one_back;
    private TextView znzj_one_next_btn;
    private String parentIds = "";
    private List<TreeSeletedInfo> treeSeletedInfoList = new ArrayList<>();
    private List<KnowledgeListBean.DataBean> dataBeanList = new ArrayList<>();

    private List<CourseInfoByCourseBean.DataBean.SectionInfoListBean> sectionInfoList1 = new ArrayList<>();
    private ZnzjOneAdapter znzjOneAdapter;
    private Map<ZjNodeParentHolderTY, List<ZjNodeChildHolderTY>> mData = new HashMap<>();
    private TextView znzj_one_title;
    private String kcId;
    private TreeSeletedInfo treeSeletedInfo;
    private boolean isZj;
    private QhTitlePopWindow qhTitlePopWindow;
    private ZnzjOneJzAdapter znzjOneJzAdapter;
    private RelativeLayout znzj_one_title_btn;
    private FrameLayout znzj_fl;
    private View view;
    /**
     * Root of the tree built by Success; each successful reply replaces it with a new root.
     */
    private TreeNode treeNode;
    private String SpName;

    /**
     * These holder fields are reassigned for each node Success creates, so after a build each
     * refers only to the last holder made at its depth.
     */
    private SPNodeParentHolderTY ZjNodeParentHolderTY;//父节点
    private SPNodeChildHolderTY zjNodeChildHolderTY;
    private SPNodeChildHolderTY zjNodeChildHolderTY1;
    private SPNodeChildHolderTY zjNodeChildHolderTY2;
    private SPNodeChildHolderTY zjNodeChildHolderTY3;
    private SPNodeChildHolderTY zjNodeChildHolderTY4;

    @Override
    public SkillPointPresenter createPresenter() {
        return new SkillPointPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skill_point);
        initViews();
        initView();
        initLsn();
    }

    private void initViews() {
        kcId = getIntent().getStringExtra("SpId");

        znzj_one_back = (ImageView) findViewById(R.id.znzj_one_back);
        znzj_one_title_btn = (RelativeLayout) findViewById(R.id.znzj_one_title_btn);
        znzj_fl = (FrameLayout) findViewById(R.id.znzj_fl);
        znzj_one_title = (TextView) findViewById(R.id.znzj_one_title);
        znzj_one_rv = (RecyclerView) findViewById(R.id.znzj_one_rv);
        znzj_one_next_btn = (TextView) findViewById(R.id.znzj_one_next_btn);
        qhTitlePopWindow = new QhTitlePopWindow(this);
        znzj_one_title.setText("课证融通技能点");

        treeSeletedInfo = new TreeSeletedInfo();

        // Starts the skill-point request; the reply is handled in Success, which draws into
        // znzj_fl rather than the recycler.
        presenter.GetSkillPointList();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        znzj_one_rv.setLayoutManager(linearLayoutManager);
    }

    private void initLsn() {
        znzj_one_back.setOnClickListener(view -> {
            finish();
        });


    }

    @Override
    public void Success(String result) {
        // baseGson comes from the base activity; fromJson yields null for an empty reply, in which
        // case nothing is drawn.
        KnowledgeListBean knowledgeListBean = baseGson.fromJson(result, KnowledgeListBean.class);
        if (knowledgeListBean != null) {
            dataBeanList = knowledgeListBean.getData();

            // Each reply builds a new root and adds another view to znzj_fl; views added earlier
            // are not removed here.
            treeNode = TreeNode.root();

            // The KnowledgeListBean.DataBean items are walked as HoldParentBeanInterf, so their
            // getChildren supplies the first child level.
            for (HoldParentBeanInterf holdParentBeanInterf : dataBeanList) {
                ZjNodeParentHolderTY = new SPNodeParentHolderTY(this,this);
                TreeNode childNode = new TreeNode(holdParentBeanInterf).setViewHolder(ZjNodeParentHolderTY);
                List<HoldChildBeanInterf> holdChildBeanInterfList = holdParentBeanInterf.getChildren();
                // Deeper levels are iterated directly, so their getChildren must return a list,
                // even an empty one.
                if (holdChildBeanInterfList != null && holdChildBeanInterfList.size() > 0) {
                    for (HoldChildBeanInterf holdChildBeanInterf : holdChildBeanInterfList) {
                        zjNodeChildHolderTY = new SPNodeChildHolderTY(this,this);
                        zjNodeChildHolderTY.setValue(holdChildBeanInterf);
                        // Child holders carry their depth, 1 to 4, so each can tell how deep it
                        // sits; the top level uses the parent holder type instead.
                        zjNodeChildHolderTY.setLevel(1);
                        TreeNode childNode1 = new TreeNode(holdChildBeanInterf).setViewHolder(zjNodeChildHolderTY);
                        for (HoldChildBeanInterf holdChildBeanInterf1 : holdChildBeanInterf.getChildren()) {
                            zjNodeChildHolderTY1 = new SPNodeChildHolderTY(this,this);
                            zjNodeChildHolderTY1.setValue(holdChildBeanInterf1);
                            zjNodeChildHolderTY1.setLevel(2);
                            // This local treeNode shadows the root field for the rest of this loop
                            // body. Its node value is the level-1 item, while its holder's value
                            // is the level-2 item set above.
                            TreeNode treeNode = new TreeNode(holdChildBeanInterf).setViewHolder(zjNodeChildHolderTY1);
                            for (HoldChildBeanInterf holdChildBeanInterf2:holdChildBeanInterf1.getChildren()) {
                                zjNodeChildHolderTY2 = new SPNodeChildHolderTY(this,this);
                                zjNodeChildHolderTY2.setValue(holdChildBeanInterf2);
                                zjNodeChildHolderTY2.setLevel(3);
                                TreeNode treeNode1 = new TreeNode(holdChildBeanInterf).setViewHolder(zjNodeChildHolderTY2);
                                for (HoldChildBeanInterf holdChildBeanInterf3:holdChildBeanInterf2.getChildren()) {
                                    zjNodeChildHolderTY3 = new SPNodeChildHolderTY(this,this);
                                    zjNodeChildHolderTY3.setValue(holdChildBeanInterf3);
                                    zjNodeChildHolderTY3.setLevel(4);
                                    TreeNode treeNode2 = new TreeNode(holdChildBeanInterf).setViewHolder(zjNodeChildHolderTY3);

                                    // Each node is attached to its parent only after its own
                                    // children are added, so the whole hierarchy is complete
                                    // before AndroidTreeView sees it.
                                    treeNode1.addChild(treeNode2);
                                }
                                treeNode.addChild(treeNode1);
                            }

                            childNode1.addChild(treeNode);

                        }
                        childNode.addChild(childNode1);
                    }
                }
                // Here treeNode is the root field again, so every top-level item becomes a direct
                // child of the root, even one without children.
                treeNode.addChild(childNode);
            }

            // The tree view is built only after the hierarchy is finished, with animation, auto
            // toggling and two-direction scrolling turned on.
            AndroidTreeView tView = new AndroidTreeView(this, treeNode);
            tView.setDefaultAnimation(true);
            view = tView.getView();
            tView.setUseAutoToggle(true);
            tView.setUse2dScroll(true);
            // Opens the first top-level item. This needs at least one item in the reply, since
            // get(0) on an empty list throws IndexOutOfBoundsException.
            tView.expandNode(treeNode.getChildren().get(0));

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            // The tree view fills the frame in both directions.
            znzj_fl.addView(view, layoutParams);

        }
    }

    @Override
    public void KnowledgeSuccess(String result) {

    }

    @Override
    public void Error(String msg, int code) {

    }

    @Override
    public Map<String, String> getKnowledgeMapInfo() {
        return null;
    }

    @Override
    public Map<String, String> getSkillMapInfo() {
        // Returns a new empty map on each call.
        return new HashMap();
    }

}
