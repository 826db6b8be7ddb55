/*
 * Shows a bottom popup with a tree of up to four levels, built from either the section list or the
 * knowledge list depending on isZj. initPopupContent, called when the popup content is created,
 * finds the views, builds the tree into the frame layout and then wires the two buttons. The same
 * treeSeletedInfoList reference is handed to every node holder and is later passed to the listener
 * when submit is pressed. So setTreeSeletedInfoList must be called before the content is
 * initialized, and setOnShowTreeListLsn before the user can press submit.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.ZnzjOneAdapter;
import com.peltanix.zdap.adapter.ZnzjOneJzAdapter;
import com.peltanix.zdap.entity.CourseInfoByCourseBean;
import com.peltanix.zdap.entity.HoldChildBeanInterf;
import com.peltanix.zdap.entity.HoldParentBeanInterf;
import com.peltanix.zdap.entity.KnowledgeListBean;
import com.peltanix.zdap.entity.TreeSeletedInfo;
import com.peltanix.zdap.holder.ZjNodeChildHolderTY;
import com.peltanix.zdap.holder.ZjNodeParentHolderTY;

import java.util.ArrayList;
import java.util.List;

public class ZnzjTwoPopWindow extends BottomPopupView {
    private RecyclerView znzj_one_rv;
    private Context context;
    private ImageView ppwindow_del_btn;
    private ZnzjOneAdapter znzjOneAdapter;
    private ZnzjOneJzAdapter znzjOneJzAdapter;
    private ArrayList<CourseInfoByCourseBean.DataBean.SectionInfoListBean> sectionInfoListBeans;
    private ArrayList<KnowledgeListBean.DataBean> dataBeans;
    private OnShowTreeListLsn onShowTreeListLsn;
    /**
     * Shared by every node holder and by the submit callback, so all of them see one list; it
     * starts empty unless replaced through the setter.
     */
    private List<TreeSeletedInfo> treeSeletedInfoList = new ArrayList<>();
    private TextView ppwindow_znzj_two_submit;
    private View view;
    private TreeNode treeNode;
    private ZjNodeParentHolderTY ZjNodeParentHolderTY;
    private ZjNodeChildHolderTY zjNodeChildHolderTY;
    private ZjNodeChildHolderTY zjNodeChildHolderTY1;
    private ZjNodeChildHolderTY zjNodeChildHolderTY2;
    private FrameLayout znzj1_fl;
    /**
     * Chooses the tree source: true builds from sectionInfoListBeans, false from dataBeans.
     */
    private boolean isZj;

    /**
     * Replaces only this field. Holders built earlier keep the old reference while submit reports
     * the new one, so call this before the popup content is initialized.
     */
    public void setTreeSeletedInfoList(List<TreeSeletedInfo> treeSeletedInfoList) {
        this.treeSeletedInfoList = treeSeletedInfoList;
    }

    /**
     * Null lists become empty lists, so the build loops in initRv run zero times and the popup
     * shows an empty tree instead of failing.
     */
    public ZnzjTwoPopWindow(Context context, ArrayList<CourseInfoByCourseBean.DataBean.SectionInfoListBean> sectionInfoListBeans, ArrayList<KnowledgeListBean.DataBean> dataBeans, boolean isZj) {
        super(context);
        this.context = context;
        if (sectionInfoListBeans == null) {
            this.sectionInfoListBeans = new ArrayList<>();
        } else {
            this.sectionInfoListBeans = sectionInfoListBeans;
        }
        if (dataBeans == null) {
            this.dataBeans = new ArrayList<>();
        } else {
            this.dataBeans = dataBeans;
        }
        this.isZj = isZj;
    }

    @Override
    protected void initPopupContent() {
        // The view lookups must come first, because initRv adds the tree view to znzj1_fl and
        // initLsn attaches listeners to the two buttons.
        super.initPopupContent();
        ppwindow_del_btn = findViewById(R.id.ppwindow_del_btn);
        znzj_one_rv = findViewById(R.id.znzj_one_rv);
        ppwindow_znzj_two_submit = findViewById(R.id.ppwindow_znzj_two_submit);
        znzj1_fl = findViewById(R.id.znzj1_fl);
        initRv();
        initLsn();
    }


    /**
     * Builds root, then top-level beans, then child levels 1 to 3, wraps them in an
     * AndroidTreeView and places it in the frame layout.
     */
    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        znzj_one_rv.setLayoutManager(linearLayoutManager);
        if (isZj) {
            // Each top-level bean becomes a direct child of this root node.
            treeNode = TreeNode.root();
            for (HoldParentBeanInterf holderBean : sectionInfoListBeans) {
                // This field is overwritten on every pass, so after the loop it refers only to the
                // last top-level holder, and likewise for the child holder fields.
                ZjNodeParentHolderTY = new ZjNodeParentHolderTY(context);
                TreeNode node = new TreeNode(holderBean).setViewHolder(ZjNodeParentHolderTY);
                ZjNodeParentHolderTY.setTreeSeletedInfoList(treeSeletedInfoList);
                List<HoldChildBeanInterf> children = holderBean.getChildren();
                // Only the top-level children are checked for null or empty here; the deeper
                // levels are iterated directly.
                if (children != null && children.size() > 0) {
                    for (HoldChildBeanInterf ite : children) {
                        zjNodeChildHolderTY = new ZjNodeChildHolderTY(context);
                        zjNodeChildHolderTY.setValue(ite);
                        // Level tells the holder how deep the node sits. For example, a section
                        // with one child that has two children yields holders at levels 1, 2 and
                        // 2.
                        zjNodeChildHolderTY.setLevel(1);
                        zjNodeChildHolderTY.setTreeSeletedInfoList(treeSeletedInfoList);
                        TreeNode node1 = new TreeNode(ite).setViewHolder(zjNodeChildHolderTY);
                        node.addChild(node1);
                        for (HoldChildBeanInterf iteml : ite.getChildren()) {
                            zjNodeChildHolderTY1 = new ZjNodeChildHolderTY(context);
                            zjNodeChildHolderTY1.setValue(iteml);
                            zjNodeChildHolderTY1.setLevel(2);
                            zjNodeChildHolderTY1.setTreeSeletedInfoList(treeSeletedInfoList);
                            TreeNode node2 = new TreeNode(ite).setViewHolder(zjNodeChildHolderTY1);
                            node1.addChild(node2);
                            for (HoldChildBeanInterf item : iteml.getChildren()) {
                                zjNodeChildHolderTY2 = new ZjNodeChildHolderTY(context);
                                zjNodeChildHolderTY2.setValue(item);
                                zjNodeChildHolderTY2.setLevel(3);
                                zjNodeChildHolderTY2.setTreeSeletedInfoList(treeSeletedInfoList);
                                TreeNode node3 = new TreeNode(ite).setViewHolder(zjNodeChildHolderTY2);
                                node2.addChild(node3);
                            }
                        }
                    }
                }
                treeNode.addChild(node);
            }
            // The tree view takes the fully built root, so every node must be attached before this
            // line.
            AndroidTreeView androidTreeView = new AndroidTreeView(context, treeNode);
            androidTreeView.setDefaultAnimation(true);
            view = androidTreeView.getView();
            // With auto toggle on, clicking a node expands or collapses it without extra click
            // handling.
            androidTreeView.setUseAutoToggle(true);//自动点击
            androidTreeView.setUse2dScroll(true);
            // Only the first top-level node is opened initially; the emptiness check avoids get(0)
            // throwing when the source list was empty.
            if (!treeNode.getChildren().isEmpty()) {
                androidTreeView.expandNode(treeNode.getChildren().get(0));
            }
            // The tree view fills the whole frame in both width and height.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            znzj1_fl.addView(view, layoutParams);
        } else {
            // Builds the same four-level shape from dataBeans. Each child here is attached after
            // its own subtree is filled, which gives the same final tree.
            treeNode = TreeNode.root();
            for (HoldParentBeanInterf holderBean : dataBeans) {
                ZjNodeParentHolderTY = new ZjNodeParentHolderTY(context);
                TreeNode node = new TreeNode(holderBean).setViewHolder(ZjNodeParentHolderTY);
                ZjNodeParentHolderTY.setTreeSeletedInfoList(treeSeletedInfoList);
                List<HoldChildBeanInterf> children = holderBean.getChildren();
                if (children != null && children.size() > 0) {
                    for (HoldChildBeanInterf ite : children) {
                        zjNodeChildHolderTY = new ZjNodeChildHolderTY(context);
                        zjNodeChildHolderTY.setValue(ite);
                        zjNodeChildHolderTY.setLevel(1);
                        zjNodeChildHolderTY.setTreeSeletedInfoList(treeSeletedInfoList);
                        TreeNode node1 = new TreeNode(ite).setViewHolder(zjNodeChildHolderTY);
                        for (HoldChildBeanInterf iteml : ite.getChildren()) {
                            zjNodeChildHolderTY1 = new ZjNodeChildHolderTY(context);
                            zjNodeChildHolderTY1.setValue(iteml);
                            zjNodeChildHolderTY1.setLevel(2);
                            zjNodeChildHolderTY1.setTreeSeletedInfoList(treeSeletedInfoList);
                            TreeNode node2 = new TreeNode(ite).setViewHolder(zjNodeChildHolderTY1);
                            for (HoldChildBeanInterf item : iteml.getChildren()) {
                                zjNodeChildHolderTY2 = new ZjNodeChildHolderTY(context);
                                zjNodeChildHolderTY2.setValue(item);
                                zjNodeChildHolderTY2.setLevel(3);
                                zjNodeChildHolderTY2.setTreeSeletedInfoList(treeSeletedInfoList);
                                TreeNode node3 = new TreeNode(ite).setViewHolder(zjNodeChildHolderTY2);
                                node2.addChild(node3);
                            }
                            node1.addChild(node2);
                        }
                        node.addChild(node1);
                    }
                }
                treeNode.addChild(node);
            }
            AndroidTreeView androidTreeView = new AndroidTreeView(context, treeNode);
            androidTreeView.setDefaultAnimation(true);
            view = androidTreeView.getView();
            androidTreeView.setUseAutoToggle(true);//自动点击
            androidTreeView.setUse2dScroll(true);
            if (!treeNode.getChildren().isEmpty()) {
                androidTreeView.expandNode(treeNode.getChildren().get(0));
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            znzj1_fl.addView(view, layoutParams);
        }
    }


    public void setOnShowTreeListLsn(OnShowTreeListLsn onShowTreeListLsn) {
        this.onShowTreeListLsn = onShowTreeListLsn;
    }


    private void initLsn() {
        ppwindow_del_btn.setOnClickListener(view -> {
            dismiss();
        });
        ppwindow_znzj_two_submit.setOnClickListener(view -> {
            // Sends the list as it stands at click time, carrying whatever the holders recorded,
            // then closes the popup.
            onShowTreeListLsn.onShowTreeListLsn(treeSeletedInfoList);
            dismiss();

        });
    }

    @Override
    protected int getImplLayoutId() {
        // Layout that must contain the close button, the submit button and the znzj1_fl frame
        // looked up in initPopupContent.
        return R.layout.ppwindow_znzj_two;
    }

    /**
     * Callback that receives the shared selection list when submit is pressed.
     */
    public interface OnShowTreeListLsn {
        void onShowTreeListLsn(List<TreeSeletedInfo> treeSeletedInfoList);
    }
}
