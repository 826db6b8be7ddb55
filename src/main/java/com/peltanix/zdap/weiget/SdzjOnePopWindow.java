/*
 * A bottom popup that shows a selectable tree, built either from course sections or from knowledge
 * points depending on isZj. initPopupContent binds the views, builds a TreeNode root with up to
 * four levels (parent plus three child levels), wraps it in an AndroidTreeView and places that
 * view in the frame layout. Every node's holder gets a callback that stores the tapped id and name
 * in the shared fields and dismisses the popup. onDismiss then reports that pair to the OnDissMiss
 * listener, so closing with the close button reports the initial empty strings.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.SdzjOne1PpWindowAdapter;
import com.peltanix.zdap.adapter.SdzjOnePpWindowAdapter;
import com.peltanix.zdap.entity.CourseInfoByCourseBean;
import com.peltanix.zdap.entity.HoldChildBeanInterf;
import com.peltanix.zdap.entity.HoldParentBeanInterf;
import com.peltanix.zdap.entity.KnowledgeListBean;
import com.peltanix.zdap.holder.ZjNodeChildHolderTY;
import com.peltanix.zdap.holder.ZjNodeParentHolderTY;

import java.util.ArrayList;
import java.util.List;

public class SdzjOnePopWindow extends BottomPopupView {
    /**
     * Chooses the data source: true builds the tree from courseList, false builds it from
     * knowledgeListBean.
     */
    private boolean isZj;
    private Context context;
    private RecyclerView znzj_one_rv;
    private FrameLayout znzj1_fl;
    private ImageView ppwindow_del_btn;
    private TextView ppwindow_znzj_two_submit;
    private SdzjOne1PpWindowAdapter sdzjOne1PpWindowAdapter;
    private SdzjOnePpWindowAdapter sdzjOnePpWindowAdapter;

    /**
     * Never null after the constructor, because null arguments are replaced with empty lists; an
     * empty source just gives a root with no children.
     */
    private ArrayList<KnowledgeListBean.DataBean> knowledgeListBean;
    private ArrayList<CourseInfoByCourseBean.DataBean.SectionInfoListBean> courseList;
    private com.unnamed.b.atv.model.TreeNode treeNode;
    private ZjNodeParentHolderTY ZjNodeParentHolderTY;
    private ZjNodeChildHolderTY zjNodeChildHolderTY;
    private ZjNodeChildHolderTY zjNodeChildHolderTY1;
    private ZjNodeChildHolderTY zjNodeChildHolderTY2;
    private View view;
    /**
     * Holds the tapped node's id as text and its name. Both start empty and are overwritten by the
     * last node callback before dismiss, then delivered in onDismiss.
     */
    private String id = "";
    private String name = "";

    /**
     * Only stores the data; no views exist yet, since they are looked up and the tree is built in
     * initPopupContent when the popup is shown.
     */
    public SdzjOnePopWindow(Context context, ArrayList<KnowledgeListBean.DataBean> knowledgeListBean, boolean isZj, ArrayList<CourseInfoByCourseBean.DataBean.SectionInfoListBean> courseList) {
        super(context);
        this.context = context;
        if (knowledgeListBean == null) {
            this.knowledgeListBean = new ArrayList<>();
        } else {
            this.knowledgeListBean = knowledgeListBean;
        }
        if (courseList == null) {
            this.courseList = new ArrayList<>();
        } else {
            this.courseList = courseList;
        }
        this.isZj = isZj;
    }


    /**
     * Layout supplying the close button, recycler view, frame layout and submit button looked up
     * in initPopupContent.
     */
    protected int getImplLayoutId() {
        return R.layout.ppwindow_znzj_two; //弹出树状选择
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ppwindow_del_btn = findViewById(R.id.ppwindow_del_btn);
        znzj_one_rv = findViewById(R.id.znzj_one_rv);
        znzj1_fl = findViewById(R.id.znzj1_fl);
        ppwindow_znzj_two_submit = findViewById(R.id.ppwindow_znzj_two_submit);
        // The submit button is hidden because a choice is made by tapping a node, which dismisses
        // at once.
        ppwindow_znzj_two_submit.setVisibility(View.GONE);

// 初始化树状
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // The tree itself is not shown through this recycler view; it is added to znzj1_fl further
        // down.
        znzj_one_rv.setLayoutManager(manager);
        //按课程章节构建
        if (isZj) {
            // A fresh root is created on each build, and each course section becomes one top-level
            // parent node under it.
            treeNode = TreeNode.root();
            for (HoldParentBeanInterf parent : courseList) {
                ZjNodeParentHolderTY itemHolder = new ZjNodeParentHolderTY(context);    //为父节点设置viewholder
                TreeNode parentNode = new TreeNode(parent).setViewHolder(itemHolder);   //实例化父节点
                itemHolder.setDx(true);
                // Every level's callback does the same thing: it stores the id as decimal text (id
                // 42 becomes "42") and the name, then calls dismiss, which leads to onDismiss.
                itemHolder.setOnChildHolderLsn(new ZjNodeParentHolderTY.OnChildHolderLsn() {
                    @Override
                    public void onChildHolderLsn(String name, long id) {
                        SdzjOnePopWindow.this.id = id + "";
                        SdzjOnePopWindow.this.name = name;
                        dismiss();
                    }
                });
                // A section with null or empty children is still added below as a node without
                // children.
                List<HoldChildBeanInterf> children = parent.getChildren();//取得数据
               if (children!=null&&children.size()>0) {
                   for (HoldChildBeanInterf child : children) {
                       ZjNodeChildHolderTY childHolder = new ZjNodeChildHolderTY(context);
                       childHolder.setValue(child);//设置数据
                       // Levels 1, 2 and 3 are passed to the child holders so each knows its depth
                       // under the top-level parent.
                       childHolder.setLevel(1);//设置初始层级
                       childHolder.setDx(true);
                       childHolder.setOnChildHolderLsn(new ZjNodeChildHolderTY.OnChildHolderLsn() {
                           @Override
                           public void onChildHolderLsn(String name, long id) {
                               SdzjOnePopWindow.this.id = id + "";
                               SdzjOnePopWindow.this.name = name;
                               dismiss();
                           }
                       });
                       TreeNode childNode = new TreeNode(child).setViewHolder(childHolder);//生成子节点
                       parentNode.addChild(childNode);//加入父节点
                       // This branch iterates getChildren() of each section child and grandchild
                       // without a null check, so those calls are expected to return a list,
                       // possibly empty.
                       for (HoldChildBeanInterf child1 : child.getChildren()) {
                           ZjNodeChildHolderTY child1Holder = new ZjNodeChildHolderTY(context);
                           child1Holder.setValue(child1);
                           child1Holder.setLevel(2);//设置初始层级
                           child1Holder.setDx(true);
                           child1Holder.setOnChildHolderLsn(new ZjNodeChildHolderTY.OnChildHolderLsn() {
                               @Override
                               public void onChildHolderLsn(String name, long id) {
                                   SdzjOnePopWindow.this.id = id + "";
                                   SdzjOnePopWindow.this.name = name;
                                   dismiss();
                               }
                           });
                           TreeNode child1Node = new TreeNode(child).setViewHolder(child1Holder);
                           childNode.addChild(child1Node);
                           for (HoldChildBeanInterf child2 : child1.getChildren()) {
                               ZjNodeChildHolderTY child2Holder = new ZjNodeChildHolderTY(context);
                               child2Holder.setValue(child2);//设置数据
                               child2Holder.setLevel(3);//设置初始层级
                               child2Holder.setDx(true);
                               child2Holder.setOnChildHolderLsn(new ZjNodeChildHolderTY.OnChildHolderLsn() {
                                   @Override
                                   public void onChildHolderLsn(String name, long id) {
                                       SdzjOnePopWindow.this.id = id + "";
                                       SdzjOnePopWindow.this.name = name;
                                       dismiss();
                                   }
                               });
                               TreeNode child2Node = new TreeNode(child).setViewHolder(child2Holder);
                               child1Node.addChild(child2Node);
                           }
                       }
                   }
               }
                treeNode.addChild(parentNode);

            }
            //设置控制器
            AndroidTreeView tView = new AndroidTreeView(context, treeNode);
            tView.setDefaultAnimation(true);//打开动画
            view = tView.getView();
            // With auto toggle on, tapping a node expands or collapses its children.
            tView.setUseAutoToggle(true);  // 点击节点自动展开/收起
            tView.setUse2dScroll(true);
            // Only the first top-level node starts expanded. The size check avoids calling get(0)
            // on an empty list when the source list was empty.
            if (treeNode.getChildren().size() > 0) {
                tView.expandNode(treeNode.getChildren().get(0)); // 显示初始加载的条目
            }

            // The tree view fills the whole frame layout in both width and height.
            FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            znzj1_fl.addView(view, layoutParams1);

        } else {
            //按知识点构建
            treeNode = TreeNode.root();
            // Mirrors the course branch with knowledge points as parents. Here a null
            // getChildren() at the nested levels is replaced by an empty list, and each node's
            // children are added before the node is attached to its parent.
            for (HoldParentBeanInterf parent : knowledgeListBean) {
                ZjNodeParentHolderTY itemHolder = new ZjNodeParentHolderTY(context);    //为父节点设置viewholder
                TreeNode parentNode = new TreeNode(parent).setViewHolder(itemHolder);   //实例化父节点
                itemHolder.setDx(true);
                itemHolder.setOnChildHolderLsn(new ZjNodeParentHolderTY.OnChildHolderLsn() {
                    @Override
                    public void onChildHolderLsn(String name, long id) {
                        SdzjOnePopWindow.this.id = id + "";
                        SdzjOnePopWindow.this.name = name;
                        dismiss();
                    }
                });
                List<HoldChildBeanInterf> children = parent.getChildren();//取得数据
                if (children!=null&&children.size()>0) {
                    for (HoldChildBeanInterf child : children) {
                        ZjNodeChildHolderTY childHolder = new ZjNodeChildHolderTY(context);
                        childHolder.setValue(child);//设置数据
                        childHolder.setLevel(1);//设置初始层级
                        childHolder.setDx(true);
                        childHolder.setOnChildHolderLsn(new ZjNodeChildHolderTY.OnChildHolderLsn() {
                            @Override
                            public void onChildHolderLsn(String name, long id) {
                                SdzjOnePopWindow.this.id = id + "";
                                SdzjOnePopWindow.this.name = name;

                                dismiss();
                            }
                        });
                        TreeNode childNode = new TreeNode(child).setViewHolder(childHolder);//生成子节点
                        // The ternary swaps a null child list for an empty one, so the loop just
                        // runs zero times.
                        for (HoldChildBeanInterf child1 : child.getChildren() != null ? child.getChildren() : new ArrayList<HoldChildBeanInterf>()) {
                            ZjNodeChildHolderTY child1Holder = new ZjNodeChildHolderTY(context);
                            child1Holder.setValue(child1);
                            child1Holder.setLevel(2);//设置初始层级
                            child1Holder.setDx(true);
                            child1Holder.setOnChildHolderLsn(new ZjNodeChildHolderTY.OnChildHolderLsn() {
                                @Override
                                public void onChildHolderLsn(String name, long id) {
                                    SdzjOnePopWindow.this.id = id + "";
                                    SdzjOnePopWindow.this.name = name;
                                    dismiss();
                                }
                            });
                            TreeNode child1Node = new TreeNode(child).setViewHolder(child1Holder);

                            for (HoldChildBeanInterf child2 : child1.getChildren() != null ? child1.getChildren() : new ArrayList<HoldChildBeanInterf>()) {
                                ZjNodeChildHolderTY child2Holder = new ZjNodeChildHolderTY(context);
                                child2Holder.setValue(child2);//设置数据
                                child2Holder.setLevel(3);//设置初始层级
                                child2Holder.setDx(true);
                                child2Holder.setOnChildHolderLsn(new ZjNodeChildHolderTY.OnChildHolderLsn() {
                                    @Override
                                    public void onChildHolderLsn(String name, long id) {
                                        SdzjOnePopWindow.this.id = id + "";
                                        SdzjOnePopWindow.this.name = name;
                                        dismiss();
                                    }
                                });
                                TreeNode child2Node = new TreeNode(child).setViewHolder(child2Holder);
                                child1Node.addChild(child2Node);
                            }
                            childNode.addChild(child1Node);

                        }
                        parentNode.addChild(childNode);//加入父节点

                    }
                }
                treeNode.addChild(parentNode);

            }
            //设置控制器
            AndroidTreeView tView = new AndroidTreeView(context, treeNode);
            tView.setDefaultAnimation(true);//打开动画
            view = tView.getView();
            tView.setUseAutoToggle(true);  // 点击节点自动展开/收起
            tView.setUse2dScroll(true);
            if (treeNode.getChildren().size() > 0) {
                tView.expandNode(treeNode.getChildren().get(0)); // 显示初始加载的条目
            }

            FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            znzj1_fl.addView(view, layoutParams1);


        }
        // Must run after the views above are bound, because it sets listeners on them.
        initLsn();
    }

    /**
     * Runs on every dismiss path, whether a node was tapped or the close button was pressed. The
     * listener is called without a null check, so setOnDissMiss must be called before the popup
     * closes.
     */
    @Override
    protected void onDismiss() {
        super.onDismiss();
        onDissMiss.onDissmiss(id, name);
    }

    public OnDissMiss onDissMiss;

    public void setOnDissMiss(OnDissMiss OnDissMiss) {
        this.onDissMiss = OnDissMiss;
    }

    /**
     * Receives the tapped node's id as text and its name, or two empty strings when no node was
     * tapped.
     */
    public interface OnDissMiss {
        void onDissmiss(String id, String name);
    }

    /**
     * The close button dismisses without touching id or name. The submit button gets an empty
     * handler.
     */
    private void initLsn() {
        ppwindow_del_btn.setOnClickListener(view -> {
            dismiss();
        });
        ppwindow_znzj_two_submit.setOnClickListener(view -> {
        });

    }

}
