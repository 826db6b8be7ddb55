/*
 * Builds a tree of knowledge points, up to four levels deep, from the presenter's JSON response
 * and lets the user pick one of them. onCreate reads the "parentIds" extra, binds the views and
 * click listeners, and then asks the presenter for the list; getKnowMapInfo supplies that
 * request's parameters. SuccessKnowledge creates one holder per node, keeps each holder in
 * parentHolderNews or childHolderNews, and adds the finished tree view to cl_parent. When a holder
 * callback reports isChecked false, the chosen id and text are stored in event and
 * notifyParent(false) is called on every stored holder. The confirm button posts that event and
 * closes the screen.
 */
package com.peltanix.zdap.mvp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.HoldChildBeanInterf;
import com.peltanix.zdap.entity.HoldParentBeanInterf;
import com.peltanix.zdap.entity.KnowledgeListBean;
import com.peltanix.zdap.entity.postbean.KnowledgeBeanPost;
import com.peltanix.zdap.holder.ZjNodeChildHolderNew;
import com.peltanix.zdap.holder.ZjNodeParentHolderNew;
import com.peltanix.zdap.mvp.contract.PointSelContract;
import com.peltanix.zdap.mvp.presenter.PointSelPresenter;
import com.peltanix.zdap.utils.EventBusUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:     选知识点
 */
public class PointSelActivity extends BaseMvpActivity<PointSelPresenter> implements PointSelContract.View {

    /**
     * Empty container that receives the tree view once the data has arrived.
     */
    private ConstraintLayout cl_parent;
    private ImageView iv_back;
    private TextView tv_title,tv_ensure;
    /**
     * Sent as the only entry of getKnowMapInfo; onCreate overwrites it with the intent extra,
     * which is null when the extra is absent.
     */
    private String parentIds="";
    /**
     * Last selected point; stays null until a holder callback fires with isChecked false, and is
     * what the confirm button posts.
     */
    private KnowledgeBeanPost event;
    private long knowledgeId;

    private List<KnowledgeListBean.DataBean> dataBeanList=new ArrayList<>();
    private View view;
    /**
     * Each holder created in SuccessKnowledge is kept here or in childHolderNews, so a selection
     * can reach all of them with notifyParent(false).
     */
    private List<ZjNodeParentHolderNew> parentHolderNews = new ArrayList<>();
    private List<ZjNodeChildHolderNew> childHolderNews = new ArrayList<>();
    private TreeNode treeNode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_sel);
        parentIds = getIntent().getStringExtra("parentIds");
        // The views must be found before initLsn attaches listeners to them, so the request goes
        // out last.
        initView();
        initLsn();
        initValue();
    }

    private void initLsn() {
        iv_back.setOnClickListener(view -> finish());
        tv_ensure.setOnClickListener(view -> {
            // Posts whatever selection event holds at click time, then closes the screen.
            EventBusUtils.post(event);
            finish();
        });

    }

    private void initValue() {
        presenter.GetSeftTierKnowledgePointList();
    }

    private void initView() {
        cl_parent = findViewById(R.id.cl_parent);
        tv_ensure = findViewById(R.id.tv_ensure);
        tv_title = findViewById(R.id.tv_title);
        iv_back = findViewById(R.id.iv_back);
        tv_title.setText("选择知识点");
    }

    @Override
    public PointSelPresenter createPresenter() {
        return new PointSelPresenter();
    }

    @Override
    public Map<String, String> getKnowMapInfo() {
        // Request parameters for the presenter: a single "parentIds" key.
        Map<String, String> map = new HashMap<>();
        map.put("parentIds", parentIds);
        return map;
    }

    @Override
    public void SuccessKnowledge(String json) {
        // A null parse result leaves the screen without a tree.
        KnowledgeListBean bean = baseGson.fromJson(json, KnowledgeListBean.class);
        if(bean!=null){
            dataBeanList = bean.getData();
            treeNode = TreeNode.root();
            for(HoldParentBeanInterf holdParentBeanInterf:dataBeanList){
                //一级父级
                ZjNodeParentHolderNew zjNodeParentHolder = new ZjNodeParentHolderNew(this);
                parentHolderNews.add(zjNodeParentHolder);
                // Same selection handling as initCldLsn, attached to the top-level holder.
                zjNodeParentHolder.setOnChildHolderLsn(new ZjNodeParentHolderNew.OnChildHolderLsn() {
                    @Override
                    public void onChildHolderLsn(String str, long id, boolean isChecked) {
                        //不为反选
                        if(!isChecked){
                            knowledgeId = id;
                            event = new KnowledgeBeanPost(knowledgeId, str);
                            for(ZjNodeParentHolderNew node:parentHolderNews){
                                node.notifyParent(false);
                            }
                            for (ZjNodeChildHolderNew node:childHolderNews){
                                node.notifyParent(false);
                            }
                        }

                    }
                });
                TreeNode parent = new TreeNode(holdParentBeanInterf)
                        .setViewHolder(zjNodeParentHolder);
                // Second-level nodes are built only when the children list is non-null and
                // non-empty.
                List<HoldChildBeanInterf> children = holdParentBeanInterf.getChildren();
                if(children!=null&&children.size()>0){
                    for(HoldChildBeanInterf holdChildBeanInterf:children){
                        //二级子级
                        ZjNodeChildHolderNew zjNodeChildHolder = new ZjNodeChildHolderNew(this);
                        childHolderNews.add(zjNodeChildHolder);
                        initCldLsn(zjNodeChildHolder);
                        zjNodeChildHolder.setValue(holdChildBeanInterf);
                        // Levels 1, 2 and 3 mark the second, third and fourth tiers; for example,
                        // a fourth-tier item gets setLevel(3).
                        zjNodeChildHolder.setLevel(1);
                        TreeNode child = new TreeNode(holdChildBeanInterf)
                                .setViewHolder(zjNodeChildHolder);
                        List<HoldChildBeanInterf> children1 = holdChildBeanInterf.getChildren();
                        // A null children list is replaced by an empty one, so the loop runs zero
                        // times instead of failing.
                        for(HoldChildBeanInterf holdChildBeanInterf1:children1!=null?children1:new ArrayList<HoldChildBeanInterf>()){
                            //三级子级
                            ZjNodeChildHolderNew zjNodeChildHolderNew = new ZjNodeChildHolderNew(this);
                            zjNodeChildHolderNew.setValue(holdChildBeanInterf1);
                            zjNodeChildHolderNew.setLevel(2);
                            childHolderNews.add(zjNodeChildHolderNew);
                            initCldLsn(zjNodeChildHolderNew);
                            TreeNode child1 = new TreeNode(holdChildBeanInterf)
                                    .setViewHolder(zjNodeChildHolderNew);
                            List<HoldChildBeanInterf> children2 = holdChildBeanInterf1.getChildren();
                            for(HoldChildBeanInterf holdChildBeanInterf2:children2!=null?children2:new ArrayList<HoldChildBeanInterf>()) {
                                //四级子级
                                ZjNodeChildHolderNew zjNodeChildHolderNew1 = new ZjNodeChildHolderNew(this);
                                childHolderNews.add(zjNodeChildHolderNew1);
                                initCldLsn(zjNodeChildHolderNew1);
                                zjNodeChildHolderNew1.setValue(holdChildBeanInterf2);
                                zjNodeChildHolderNew1.setLevel(3);
                                TreeNode child2 = new TreeNode(holdChildBeanInterf)
                                        .setViewHolder(zjNodeChildHolderNew1);
                                // Nodes are attached from the bottom up: child2 into child1,
                                // child1 into child, child into parent, and parent into the root.
                                child1.addChild(child2);
                            }
                            child.addChild(child1);
                        }
                        parent.addChild(child);
                    }
                }
                treeNode.addChild(parent);
            }
            //展示知识点树状结构
            AndroidTreeView androidTreeView = new AndroidTreeView(this, treeNode);
            androidTreeView.setDefaultAnimation(true);
            view = androidTreeView.getView();
            androidTreeView.setUseAutoToggle(true);
            androidTreeView.setUse2dScroll(true);
            // Only the first top-level node starts expanded, and an empty response skips this
            // step.
            if (!treeNode.getChildren().isEmpty()) {
                androidTreeView.expandNode(treeNode.getChildren().get(0));
            }
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            // The tree fills cl_parent in both directions.
            cl_parent.addView(view, params);

        }

    }


    /**
     * Installs the shared selection listener on a second-, third- or fourth-level holder.
     */
    private void initCldLsn(ZjNodeChildHolderNew zjNodeChildHolderNew){
        zjNodeChildHolderNew.setOnChildHolderLsn(new ZjNodeChildHolderNew.OnChildHolderLsn() {
            @Override
            public void onChildHolderLsn(String str, long id, boolean isChecked) {
                //不为反选
                if(!isChecked){
                    knowledgeId = id;
                    event = new KnowledgeBeanPost(knowledgeId, str);
                    for(ZjNodeParentHolderNew node:parentHolderNews){
                        node.notifyParent(false);
                    }
                    for (ZjNodeChildHolderNew node:childHolderNews){
                        node.notifyParent(false);
                    }
                }

            }
        });
    }


    @Override
    public void Error(String str, int code) {

    }

}
