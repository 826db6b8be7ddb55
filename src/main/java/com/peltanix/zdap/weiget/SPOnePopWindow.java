/*
 * Shows a bottom sheet holding an expandable tree of up to five levels, built with
 * AndroidTreeView, and reports which entry the user picked. The tree comes from the skill list or
 * the knowledge list, depending on isZj. The constructor only stores its arguments.
 * initPopupContent looks up the views, wires the buttons and builds the tree. Each node holder
 * gets a listener that writes the tapped id and name into the shared id and name fields and then
 * dismisses, and onDismiss passes those two fields to the OnDissMiss callback, so a result only
 * ever leaves through dismissal.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.SdzjOne1PpWindowAdapter;
import com.peltanix.zdap.adapter.SdzjOnePpWindowAdapter;
import com.peltanix.zdap.entity.HoldChildBeanInterf;
import com.peltanix.zdap.entity.HoldParentBeanInterf;
import com.peltanix.zdap.entity.KnowledgeListBean;
import com.peltanix.zdap.holder.NodeChildHolderTY;
import com.peltanix.zdap.holder.NodeParentHolderTY;

import java.util.ArrayList;
import java.util.List;

/**
 * Content comes from the layout named by getImplLayoutId, and every view lookup in
 * initPopupContent depends on that layout holding those ids.
 */
public class SPOnePopWindow extends BottomPopupView {
    private  ImageView ppwindow_del_btn;
    private RecyclerView znzj_one_rv;
    private FrameLayout znzj1_fl;
    private SdzjOnePpWindowAdapter sdzjOnePpWindowAdapter;
    private SdzjOne1PpWindowAdapter sdzjOne1PpWindowAdapter;
    /**
     * Tree source when isZj is false; never null after construction, because a null argument is
     * replaced by an empty list.
     */
    private ArrayList<KnowledgeListBean.DataBean> knowledgeListBean;
    /**
     * Picks the tree source once at construction: true builds from skillBeanList, false from
     * knowledgeListBean.
     */
    private boolean isZj;
    private TextView tag_tv_sb;
    private Context context;
    private TextView ppwindow_znzj_two_submit; //隐藏
    /**
     * Tree source when isZj is true; the constructor replaces this initial list, mapping null to
     * an empty one.
     */
    private List<KnowledgeListBean.DataBean> skillBeanList =  new ArrayList<>();


    /**
     * Receives id and name after dismissal; if it is left null, the result is simply dropped.
     */
    public OnDissMiss onDissMiss;
    /**
     * Result slots written by node listeners and the tag button just before dismiss. Both start
     * empty, so closing with the close button before any pick reports an empty id and name, and
     * nothing here clears them after a pick.
     */
    private String id = "";
    private String name = "";

    //树图控件兼容版
    private View view;
    /**
     * Root handed to AndroidTreeView, created anew in each branch of initPopupContent.
     */
    private TreeNode treeNode;
    /**
     * These holder fields are overwritten on every loop pass, so after building they point only at
     * the last holder made for each depth; each tree node keeps its own holder through
     * setViewHolder.
     */
    private NodeParentHolderTY  ZjNodeParentHolderTY;
    private NodeChildHolderTY  zjNodeChildHolderTY;
    private NodeChildHolderTY  zjNodeChildHolderTY1;
    private NodeChildHolderTY  zjNodeChildHolderTY2;
    private NodeChildHolderTY  zjNodeChildHolderTY3;




    /**
     * Builds no views, only stores the mode and the lists; null lists become empty so the
     * tree-building loops never start from null.
     */
    public SPOnePopWindow(@NonNull Context context,  ArrayList<KnowledgeListBean.DataBean>   knowledgeListBean , boolean isZj, List<KnowledgeListBean.DataBean> skillBeanList) {
        super(context);
        this.context = context;
        if(knowledgeListBean ==null)this.knowledgeListBean = new ArrayList<>();
        else this.knowledgeListBean = knowledgeListBean;
        if(skillBeanList ==null)this.skillBeanList = new ArrayList<>();
        else this.skillBeanList = skillBeanList;
        this.isZj = isZj;
    }


    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Each id must exist in the inflated layout; a missing one yields null and the
        // setVisibility or listener calls that follow would throw.
        ppwindow_del_btn = (ImageView) findViewById(R.id.ppwindow_del_btn);
        znzj_one_rv = (RecyclerView) findViewById(R.id.znzj_one_rv);
        znzj1_fl = (FrameLayout)findViewById(R.id.znzj1_fl);
        tag_tv_sb = (TextView) findViewById(R.id.tag_tv_sb);
        tag_tv_sb.setVisibility(View.VISIBLE);
        ppwindow_znzj_two_submit = (TextView) findViewById(R.id.ppwindow_znzj_two_submit);
        ppwindow_znzj_two_submit.setVisibility(View.GONE);


        // The tree built below is placed in znzj1_fl, not in this RecyclerView.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        znzj_one_rv.setLayoutManager(manager);


        tag_tv_sb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag button reports id "0" with an empty name, which differs from the empty
                // id left behind when the close button is used with nothing picked.
                id = "0";
                name = "";
                dismiss();
            }
        });

        // Has to follow the lookups above, since it dereferences the close and submit views.
        initLsn();


        // Both branches build the same shape of tree and differ only in which list feeds the top
        // level.
        if(isZj){

            // If the chosen list is empty, the root gets no children, no tree view is created and
            // znzj1_fl stays empty.
            treeNode = TreeNode.root();
            if(skillBeanList!=null&&skillBeanList.size()>0){
                // Each top-level bean becomes a visible top node whose parent holder stores the
                // reported id and name, then dismisses.
                for (HoldParentBeanInterf h : skillBeanList) {
                    ZjNodeParentHolderTY = new NodeParentHolderTY(context);
                    TreeNode  treeNode_l1 = new TreeNode(h).setViewHolder( ZjNodeParentHolderTY);
                    //设置孩子节点点击监听
                    ZjNodeParentHolderTY.setOnChildHolderLsn(new NodeParentHolderTY.OnChildHolderLsn() {
                        @Override
                        public void onChildHolderLsn(String name, long id) {
                            // The listener parameters shadow the fields, so the
                            // SPOnePopWindow.this qualifier is needed; without it the assignments
                            // would only change the parameters.
                            SPOnePopWindow.this.id = String.valueOf(id);
                            SPOnePopWindow.this.name = name;
                            dismiss();
                        }
                    });
                    List<HoldChildBeanInterf> childList_l1 = h.getChildren();
                    if( childList_l1!=null&&childList_l1.size()>0){
                        for (HoldChildBeanInterf h_child1 : childList_l1) {
                             // Every level gets a fresh holder, told its depth through setLevel (1
                             // to 4 below the top), with the same store-and-dismiss listener.
                             zjNodeChildHolderTY  = new NodeChildHolderTY(context);
                            zjNodeChildHolderTY.setValue(h_child1);
                            zjNodeChildHolderTY.setLevel(1);
                            //设置子节点点击监听
                            zjNodeChildHolderTY.setOnChildHolderLsn(new NodeChildHolderTY.OnChildHolderLsn() {
                                @Override
                                public void onChildHolderLsn(String name, long id) {
                                    SPOnePopWindow.this.id = String.valueOf(id);
                                    SPOnePopWindow.this.name = name;
                                    dismiss();
                                }
                            });
                            TreeNode treeNode_l2_1 = new TreeNode(h_child1).setViewHolder( zjNodeChildHolderTY);

                            List<HoldChildBeanInterf> childList_l2 = h_child1.getChildren();
                            // Nesting is fixed at four child levels; children of a level-4 item
                            // are never read, so deeper data does not appear in the tree.
                            for (HoldChildBeanInterf h_child2 : childList_l2) {
                                 zjNodeChildHolderTY1 = new NodeChildHolderTY(context);
                                zjNodeChildHolderTY1.setValue(h_child2);
                                zjNodeChildHolderTY1.setLevel(2);
                                //设置子节点点击监听
                                zjNodeChildHolderTY1.setOnChildHolderLsn(new NodeChildHolderTY.OnChildHolderLsn() {
                                    @Override
                                    public void onChildHolderLsn(String name, long id) {
                                        SPOnePopWindow.this.id = String.valueOf(id);
                                        SPOnePopWindow.this.name = name;
                                        dismiss();
                                    }
                                });
                                TreeNode treeNode_l3_1 = new TreeNode(h_child1).setViewHolder( zjNodeChildHolderTY1);
                                List<HoldChildBeanInterf> childList_l3 = h_child2.getChildren();



                                for (HoldChildBeanInterf h_child3 : childList_l3) {
                                     zjNodeChildHolderTY2 = new NodeChildHolderTY(context);
                                    zjNodeChildHolderTY2.setValue(h_child3);
                                    zjNodeChildHolderTY2.setLevel(3);
                                    //设置子节点点击监听
                                    zjNodeChildHolderTY2.setOnChildHolderLsn(new NodeChildHolderTY.OnChildHolderLsn() {
                                        @Override
                                        public void onChildHolderLsn(String name, long id) {
                                            SPOnePopWindow.this.id = String.valueOf(id);
                                            SPOnePopWindow.this.name = name;
                                            dismiss();
                                        }
                                    });
                                    TreeNode treeNode_l4_1 = new TreeNode(h_child1).setViewHolder(  zjNodeChildHolderTY2);
                                    List<HoldChildBeanInterf> childList_l4 = h_child3.getChildren();


                                    for (HoldChildBeanInterf h_child4 : childList_l4) {
                                         zjNodeChildHolderTY3 = new NodeChildHolderTY(context);
                                        zjNodeChildHolderTY3.setValue(h_child4);
                                        zjNodeChildHolderTY3.setLevel(4);
                                        //设置子节点点击监听
                                        zjNodeChildHolderTY3.setOnChildHolderLsn(new NodeChildHolderTY.OnChildHolderLsn() {
                                            @Override
                                            public void onChildHolderLsn(String name, long id) {
                                                SPOnePopWindow.this.id = String.valueOf(id);
                                                SPOnePopWindow.this.name = name;
                                                dismiss();
                                            }
                                        });
                                        // Level-4 nodes are leaves attached directly to their
                                        // level-3 parent.
                                        treeNode_l4_1.addChild(new TreeNode(h_child1).setViewHolder(zjNodeChildHolderTY3));
                                    }
                                    treeNode_l3_1.addChild(treeNode_l4_1);
                                }
                                treeNode_l2_1.addChild(treeNode_l3_1);
                            }
                            // A child node is attached only after its own subtree is filled. A top
                            // bean with two children, each with one grandchild, ends as root, then
                            // 1 node, then 2 nodes, then 1 node under each.
                            treeNode_l1.addChild(treeNode_l2_1);
                        }
                    }
                    treeNode.addChild(treeNode_l1);
                }

                //创建控件对象
                AndroidTreeView androidTreeView = new AndroidTreeView(context, treeNode);
                //设置抽动的动画
                androidTreeView.setDefaultAnimation(true);
                //获取自动以的效果
                view = androidTreeView.getView();


                // Auto toggle lets a tap on a node expand or collapse it, and 2D scrolling allows
                // horizontal scrolling when deep rows run wide.
                androidTreeView.setUseAutoToggle(true);
                //设置为2d比较
                androidTreeView.setUse2dScroll(true);
                //展开父类
                androidTreeView.expandNode(treeNode.getChildren().get(0));

                // The tree view fills the frame container in both directions.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                znzj1_fl.addView(view, layoutParams);
            }



        }else{

            // Same construction as the skill branch, but fed from knowledgeListBean.
            treeNode = TreeNode.root();
            if(knowledgeListBean!=null&&knowledgeListBean.size()>0){

                for (HoldParentBeanInterf h : knowledgeListBean) {
                    ZjNodeParentHolderTY = new NodeParentHolderTY(context);
                    TreeNode  treeNode_l1 = new TreeNode(h).setViewHolder( ZjNodeParentHolderTY);

                    // Children are read before the listener is set here, the reverse of the other
                    // branch; the order does not change the result.
                    List<HoldChildBeanInterf> childList_l1 = h.getChildren();
                    //设置孩子节点点击监听
                    ZjNodeParentHolderTY.setOnChildHolderLsn(new NodeParentHolderTY.OnChildHolderLsn() {
                        @Override
                        public void onChildHolderLsn(String name, long id) {
                            SPOnePopWindow.this.id = String.valueOf(id);
                            SPOnePopWindow.this.name = name;
                            dismiss();
                        }
                    });

                    if( childList_l1!=null&&childList_l1.size()>0){
                        for (HoldChildBeanInterf h_child1 : childList_l1) {
                            zjNodeChildHolderTY  = new NodeChildHolderTY(context);
                            zjNodeChildHolderTY.setValue(h_child1);
                            zjNodeChildHolderTY.setLevel(1);
                            //设置子节点点击监听
                            zjNodeChildHolderTY.setOnChildHolderLsn(new NodeChildHolderTY.OnChildHolderLsn() {
                                @Override
                                public void onChildHolderLsn(String name, long id) {
                                    SPOnePopWindow.this.id = String.valueOf(id);
                                    SPOnePopWindow.this.name = name;
                                    dismiss();
                                }
                            });
                            // Level-1 node, filled with its deeper levels before it is added under
                            // the top node.
                            TreeNode treeNode_l2_1 = new TreeNode(h_child1).setViewHolder( zjNodeChildHolderTY);

                            List<HoldChildBeanInterf> childList_l2 = h_child1.getChildren();
                            for (HoldChildBeanInterf h_child2 : childList_l2) {
                                zjNodeChildHolderTY1 = new NodeChildHolderTY(context);
                                zjNodeChildHolderTY1.setValue(h_child2);
                                zjNodeChildHolderTY1.setLevel(2);
                                //设置子节点点击监听
                                zjNodeChildHolderTY1.setOnChildHolderLsn(new NodeChildHolderTY.OnChildHolderLsn() {
                                    @Override
                                    public void onChildHolderLsn(String name, long id) {
                                        SPOnePopWindow.this.id = String.valueOf(id);
                                        SPOnePopWindow.this.name = name;
                                        dismiss();
                                    }
                                });
                                TreeNode treeNode_l3_1 = new TreeNode(h_child1).setViewHolder( zjNodeChildHolderTY1);
                                List<HoldChildBeanInterf> childList_l3 = h_child2.getChildren();



                                for (HoldChildBeanInterf h_child3 : childList_l3) {
                                    zjNodeChildHolderTY2 = new NodeChildHolderTY(context);
                                    zjNodeChildHolderTY2.setValue(h_child3);
                                    zjNodeChildHolderTY2.setLevel(3);
                                    //设置子节点点击监听
                                    zjNodeChildHolderTY2.setOnChildHolderLsn(new NodeChildHolderTY.OnChildHolderLsn() {
                                        @Override
                                        public void onChildHolderLsn(String name, long id) {
                                            SPOnePopWindow.this.id = String.valueOf(id);
                                            SPOnePopWindow.this.name = name;
                                            dismiss();
                                        }
                                    });
                                    TreeNode treeNode_l4_1 = new TreeNode(h_child1).setViewHolder(  zjNodeChildHolderTY2);
                                    List<HoldChildBeanInterf> childList_l4 = h_child3.getChildren();


                                    for (HoldChildBeanInterf h_child4 : childList_l4) {
                                        zjNodeChildHolderTY3 = new NodeChildHolderTY(context);
                                        zjNodeChildHolderTY3.setValue(h_child4);
                                        zjNodeChildHolderTY3.setLevel(4);
                                        //设置子节点点击监听
                                        zjNodeChildHolderTY3.setOnChildHolderLsn(new NodeChildHolderTY.OnChildHolderLsn() {
                                            @Override
                                            public void onChildHolderLsn(String name, long id) {
                                                SPOnePopWindow.this.id = String.valueOf(id);
                                                SPOnePopWindow.this.name = name;
                                                dismiss();
                                            }
                                        });
                                        // Leaf nodes at depth 4, hung directly on their level-3
                                        // parent.
                                        treeNode_l4_1.addChild(new TreeNode(h_child1).setViewHolder(zjNodeChildHolderTY3));

                                    }
                                    treeNode_l3_1.addChild(treeNode_l4_1);
                                }

                                treeNode_l2_1.addChild(treeNode_l3_1);
                            }
                            treeNode_l1.addChild(treeNode_l2_1);
                        }
                    }
                    // Top nodes join the root in list order, so the first bean is the one expanded
                    // below.
                    treeNode.addChild(treeNode_l1);
                }

                //创建控件对象
                AndroidTreeView androidTreeView = new AndroidTreeView(context, treeNode);

                //设置抽动的动画
                androidTreeView.setDefaultAnimation(true);
                //获取自动以的效果
                view = androidTreeView.getView();


                androidTreeView.setUseAutoToggle(true);
                //设置为2d比较
                androidTreeView.setUse2dScroll(true);
                //展开父类
                androidTreeView.expandNode(treeNode.getChildren().get(0));

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                znzj1_fl.addView(view, layoutParams);
            }
        }




    }


    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Runs for whatever closed the popup, whether a node pick, the tag button or the close
        // button, and passes the id and name each path last stored.
        if(onDissMiss!=null)
        onDissMiss.onDissmiss(id,name);
    }

    /**
     * Must be set before the popup is dismissed; a listener set afterwards misses that result.
     */
    public void setOnDissMiss(OnDissMiss onDissMiss){
        this.onDissMiss = onDissMiss;
    }

    /**
     * id arrives as a decimal string from String.valueOf for node picks, "0" for the tag button,
     * or empty when nothing was picked.
     */
    public interface OnDissMiss{
        void onDissmiss(String id,String name);
    }

    /**
     * The close button dismisses without touching id or name, so the callback receives whatever
     * they already hold.
     */
    private void initLsn() {
        ppwindow_del_btn.setOnClickListener((view) -> {
            dismiss();
        });
        ppwindow_znzj_two_submit.setOnClickListener((view) -> {


        });
    }

    /**
     * Layout inflated as the popup body; all ids looked up in initPopupContent must be present in
     * it.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.ppwindow_znzj_two;
    }



}
