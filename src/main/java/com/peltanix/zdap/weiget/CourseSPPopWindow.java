/*
 * Shows a bottom popup that turns a list of course data into an expandable tree up to five levels
 * deep and reports one picked entry as an id and name when it closes. initPopupContent makes each
 * top-level bean a parent node, and its nested children become nodes held by CourseChildHolderTY
 * at levels 1 to 4. Each holder's callback writes the tapped item's id and name into shared fields
 * and then dismisses, and onDismiss passes those two fields to OnDissMiss. Closing with the delete
 * button leaves the fields unchanged, so the callback then gets the values given to the
 * constructor.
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
import com.peltanix.zdap.entity.HoldChildBeanInterf;
import com.peltanix.zdap.entity.HoldParentBeanInterf;
import com.peltanix.zdap.entity.KnowledgeListBean;
import com.peltanix.zdap.holder.CourseChildHolderTY;
import com.peltanix.zdap.holder.CourseParentHolderTY;

import java.util.ArrayList;
import java.util.List;

public class CourseSPPopWindow extends BottomPopupView {

    private FrameLayout znzj1_fl;
    private RecyclerView znzj_one_rv;
    private TreeNode treeNode;
    private List<KnowledgeListBean.DataBean> skillBeanList = new ArrayList<>();
    /**
     * Each loop iteration overwrites these with a newly created holder, so once the tree is built
     * they refer only to the last holder made at each level; the tree nodes keep their own
     * references.
     */
    private CourseChildHolderTY zjNodeChildHolderTY, zjNodeChildHolderTY1, zjNodeChildHolderTY2, zjNodeChildHolderTY3;
    private CourseParentHolderTY ZjNodeParentHolderTY;
    private View view;
    private Context context;
    private ImageView ppwindow_del_btn;
    private TextView ppwindow_znzj_two_submit;
    private TextView tag_tv_sb;
    private boolean isZj = false;


    /**
     * A null list is replaced by an empty one, so later code can call size() on it. id and name
     * become the values reported if the user closes without picking anything.
     */
    public CourseSPPopWindow(Context context, List<KnowledgeListBean.DataBean> skillBeanList, String name, String id) {
        super(context);
        this.context=context;
        this.skillBeanList = skillBeanList == null ? new ArrayList<>() : skillBeanList;
        this.name = name;
        this.id=id;
    }

    /**
     * Field initializers run before the rest of the constructor body, so this empty default, and
     * the one for name, is overwritten by the constructor arguments even though the declarations
     * come after the constructor.
     */
    private String id="";
    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ppwindow_del_btn = findViewById(R.id.ppwindow_del_btn);
        znzj_one_rv = findViewById(R.id.znzj_one_rv);
        znzj1_fl = findViewById(R.id.znzj1_fl);
        tag_tv_sb = findViewById(R.id.tag_tv_sb);
        // The label is hidden here and a hidden view gets no clicks. Its handler below only
        // matters if the view is shown, and then it reports id "0" with an empty name.
        tag_tv_sb.setVisibility(View.GONE);
        tag_tv_sb.setText("全部技能点");
        ppwindow_znzj_two_submit = findViewById(R.id.ppwindow_znzj_two_submit);
        ppwindow_znzj_two_submit.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        znzj_one_rv.setLayoutManager(manager);
        tag_tv_sb.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                id="0";
                name="";
                dismiss();
            }
        });
        // initLsn must run after the findViewById calls above, because it attaches listeners to
        // the views they return.
        initLsn();
        treeNode = TreeNode.root();
        // With an empty list no tree is built and nothing is added to the frame. This check also
        // guarantees that the get(0) call further down finds a parent.
        if (skillBeanList != null && skillBeanList.size() > 0) {
            // Iterating the beans as HoldParentBeanInterf relies on KnowledgeListBean.DataBean
            // implementing that interface.
            for (HoldParentBeanInterf skillPa : skillBeanList) {
                ZjNodeParentHolderTY = new CourseParentHolderTY(context);
                TreeNode parent = new TreeNode(skillPa).setViewHolder(ZjNodeParentHolderTY);
                ZjNodeParentHolderTY.setOnChildHolderLsn(new CourseParentHolderTY.OnChildHolderLsn() {
                    @Override
                    public void onChildHolderLsn(String value, long itemID) {
                        // Example: a tap on an entry with itemID 42 and title "Algebra" sets id to
                        // "42" and name to "Algebra" before dismissing, and onDismiss forwards
                        // exactly those strings.
                        id=String.valueOf(itemID);
                        name=value;
                        dismiss();
                    }
                });
                // getChildren gives a raw list that is cast to List<HoldChildBeanInterf> when
                // iterated, so an element of any other type throws ClassCastException inside the
                // loop.
                List currentChild=skillPa.getChildren();
                if (currentChild != null && currentChild.size() > 0) {
                    for (HoldChildBeanInterf skillCh : (List<HoldChildBeanInterf>) currentChild) {
                        zjNodeChildHolderTY = new CourseChildHolderTY(context);
                        zjNodeChildHolderTY.setValue(skillCh);
                        zjNodeChildHolderTY.setLevel(1);
                        zjNodeChildHolderTY.setOnChildHolderLsn(new CourseChildHolderTY.OnChildHolderLsn() {
                            @Override
                            public void onChildHolderLsn(String value, long itemID) {
                                id=String.valueOf(itemID);
                                name=value;
                                dismiss();
                            }
                        });
                        TreeNode child = new TreeNode(skillCh).setViewHolder(zjNodeChildHolderTY);
                        // Each deeper level repeats the same pattern: a new holder with the next
                        // level number and the same id-and-name callback. Nesting stops where a
                        // bean is null or has no children, and level 4 is the deepest, so anything
                        // nested below a level-4 item is not shown.
                        if (skillCh != null && skillCh.getChildren() != null && skillCh.getChildren().size() > 0) {
                            List<? extends HoldChildBeanInterf> currentChild1=skillCh.getChildren();
                            if (currentChild1 != null && currentChild1.size() > 0) {
                                for (HoldChildBeanInterf skillCh1 : currentChild1) {
                                    zjNodeChildHolderTY1 = new CourseChildHolderTY(context);
                                    zjNodeChildHolderTY1.setValue(skillCh1);
                                    zjNodeChildHolderTY1.setLevel(2);
                                    zjNodeChildHolderTY1.setOnChildHolderLsn(new CourseChildHolderTY.OnChildHolderLsn() {
                                        @Override
                                        public void onChildHolderLsn(String value, long itemID) {
                                            id=String.valueOf(itemID);
                                            name=value;
                                            dismiss();
                                        }
                                    });
                                    TreeNode child1 = new TreeNode(skillCh).setViewHolder(zjNodeChildHolderTY1);
                                    if (skillCh1 != null && skillCh1.getChildren() != null && skillCh1.getChildren().size() > 0) {
                                        List<? extends HoldChildBeanInterf> currentChild2=skillCh1.getChildren();
                                        if (currentChild2 != null && currentChild2.size() > 0) {
                                            for (HoldChildBeanInterf skillCh2 : currentChild2) {
                                                zjNodeChildHolderTY2 = new CourseChildHolderTY(context);
                                                zjNodeChildHolderTY2.setValue(skillCh2);
                                                zjNodeChildHolderTY2.setLevel(3);
                                                zjNodeChildHolderTY2.setOnChildHolderLsn(new CourseChildHolderTY.OnChildHolderLsn() {
                                                    @Override
                                                    public void onChildHolderLsn(String value, long itemID) {
                                                        id=String.valueOf(itemID);
                                                        name=value;
                                                        dismiss();
                                                    }
                                                });
                                                TreeNode child2 = new TreeNode(skillCh).setViewHolder(zjNodeChildHolderTY2);
                                                if (skillCh2 != null && skillCh2.getChildren() != null && skillCh2.getChildren().size() > 0) {
                                                    List<? extends HoldChildBeanInterf> currentChild3=skillCh2.getChildren();
                                                    if (currentChild3 != null && currentChild3.size() > 0) {
                                                        for (HoldChildBeanInterf skillCh3 : currentChild3) {
                                                            zjNodeChildHolderTY3 = new CourseChildHolderTY(context);
                                                            zjNodeChildHolderTY3.setValue(skillCh3);
                                                            zjNodeChildHolderTY3.setLevel(4);
                                                            zjNodeChildHolderTY3.setOnChildHolderLsn(new CourseChildHolderTY.OnChildHolderLsn() {
                                                                @Override
                                                                public void onChildHolderLsn(String value, long itemID) {
                                                                    id=String.valueOf(itemID);
                                                                    name=value;
                                                                    dismiss();
                                                                }
                                                            });
                                                            TreeNode child3 = new TreeNode(skillCh).setViewHolder(zjNodeChildHolderTY3);
                                                            child2.addChild(child3);
                                                        }
                                                    }
                                                }
                                                // A node is attached to its parent only after its
                                                // own subtree has been filled, so the tree is built
                                                // bottom-up.
                                                child1.addChild(child2);
                                            }
                                        }
                                    }
                                    child.addChild(child1);
                                }
                            }
                        }
                        parent.addChild(child);
                    }
                }
                treeNode.addChild(parent);
            }
            // The tree view is built from the finished root. With auto toggle, a tap expands or
            // collapses a node, and 2D scrolling lets wide, deeply indented rows scroll sideways.
            AndroidTreeView treeView = new AndroidTreeView(context, treeNode);
            treeView.setDefaultAnimation(true);
            view = treeView.getView();
            treeView.setUseAutoToggle(true);
            treeView.setUse2dScroll(true);
            // Only the first top-level node starts expanded.
            treeView.expandNode(treeNode.getChildren().get(0));
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            znzj1_fl.addView(view, lp);
        }
    }

    /**
     * Public, and also set through setOnDissMiss. When it is null, dismissing reports nothing.
     */
    public OnDissMiss onDissMiss;

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (onDissMiss != null) {
            onDissMiss.onDissmiss(id,name);
        }
    }

    public interface OnDissMiss {
        void onDissmiss(String id,String name);
    }

    public void setOnDissMiss(OnDissMiss onDissMiss) {
        this.onDissMiss = onDissMiss;
    }


    /**
     * The delete button only dismisses, so id and name stay as they were.
     */
    private void initLsn() {
        ppwindow_del_btn.setOnClickListener(v -> dismiss());
        ppwindow_znzj_two_submit.setOnClickListener(v -> {

        });
    }

    private String name = "";

    @Override
    protected int getImplLayoutId() {
        return R.layout.ppwindow_znzj_two;
    }

}
