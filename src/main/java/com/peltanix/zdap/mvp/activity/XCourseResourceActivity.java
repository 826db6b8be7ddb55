/*
 * Loads a course's resource outline and renders it as an expandable tree. onCreate reads the
 * course name and id from the Intent, binds the title and container views, then asks the presenter
 * for the skill list. getMapInfo supplies trainingCourseId built from courseId. Success parses the
 * JSON into XCourseSkillListBean and nests TreeNodes up to five levels, with file entries attached
 * through setParentNode and setChildNode. It then wraps the root in an AndroidTreeView and adds
 * that view to cl_bot. Error only shows a toast.
 */
package com.peltanix.zdap.mvp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.XCourseSkillListBean;
import com.peltanix.zdap.holder.XNodeChildHolder;
import com.peltanix.zdap.holder.XNodeMediaChildHolder;
import com.peltanix.zdap.holder.XNodeParentHolder;
import com.peltanix.zdap.mvp.contract.XCourseContract;
import com.peltanix.zdap.mvp.presenter.XCoursePresenter;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XCourseResourceActivity extends BaseMvpActivity<XCoursePresenter> implements XCourseContract.View {

    private ConstraintLayout cl_root;
    private ConstraintLayout cl_bot;
    private RelativeLayout titleBackBtn;
    private TextView title_name;

    protected TextView titleName, title_more;
    private String courseName;
    private View view;
    private TreeNode root;
    private long courseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_resource);
        // courseName must be read before initView sets the title, and courseId before initValue
        // triggers the request whose parameters come from getMapInfo.
        initIntentParams();
        initView();
        initValue();
    }

    private void initValue() {
        presenter.GetCourseSkillList();
    }

    @Override
    public Map<String, String> getMapInfo() {
        Map<String, String> params = new HashMap<>();
        // courseId defaults to 0 when the extra is missing, which sends "0". An id of 42 sends
        // "42".
        params.put("trainingCourseId", "" + courseId);
        return params;
    }

    @Override
    public void Success(String result) {
        // If data is null or empty, nothing is built and cl_bot stays empty.
        XCourseSkillListBean skillListBean = baseGson.fromJson(result, XCourseSkillListBean.class);
        if (null != skillListBean && null != skillListBean.getData() && skillListBean.getData().size() > 0) {
            List<XCourseSkillListBean.DataBean.ItemDetailBean> itemDetail;
            XNodeChildHolder childHolder;
            // A fresh root is created for each response, and each top-level DataBean becomes one
            // parent node under it.
            root = TreeNode.root();
            for (int i = 0; i < skillListBean.getData().size(); i++) {
                XNodeParentHolder x_node_parent_holder = new XNodeParentHolder(this);
                XCourseSkillListBean.DataBean parent_data = skillListBean.getData().get(i);
                TreeNode parentNode = new TreeNode(parent_data).setViewHolder(x_node_parent_holder);
                // File nodes are added to the parent before its item children, so within every
                // node the files are listed ahead of the sub-items.
                setParentNode(parent_data, parentNode, 1);

                itemDetail = parent_data.getItemDetail();
                if (null != itemDetail && itemDetail.size() > 0) {
                    for (int j = 0; j < itemDetail.size(); j++) {
                        childHolder = new XNodeChildHolder(this);
                        // Holder levels step down one per depth. Top-level files are level 1,
                        // first-level items are 1 and their files 2, second-level items are 2 and
                        // their files 3, third-level items are 3 and their files 4, and
                        // fourth-level items are 4.
                        childHolder.setLevel(1);
                        XCourseSkillListBean.DataBean.ItemDetailBean childDataBean = itemDetail.get(j);
                        TreeNode childNode = new TreeNode(childDataBean).setViewHolder(childHolder);
                        setChildNode(childDataBean, childNode, 2);

                        List<XCourseSkillListBean.DataBean.ItemDetailBean> itemDetailBeans = childDataBean.getItemDetail();
                        if (null != itemDetailBeans && itemDetailBeans.size() > 0) {
                            for (int k = 0; k < itemDetailBeans.size(); k++) {
                                XNodeChildHolder itemChildHolder = new XNodeChildHolder(this);
                                itemChildHolder.setLevel(2);
                                XCourseSkillListBean.DataBean.ItemDetailBean itemChildBeans = itemDetailBeans.get(k);
                                TreeNode itemTreeNode = new TreeNode(itemChildBeans).setViewHolder(itemChildHolder);
                                setChildNode(itemChildBeans, itemTreeNode, 3);

                                List<XCourseSkillListBean.DataBean.ItemDetailBean> itemChildItemDetails = itemChildBeans.getItemDetail();
                                if (null != itemChildItemDetails && itemChildItemDetails.size() > 0) {
                                    for (int l = 0; l < itemChildItemDetails.size(); l++) {
                                        XNodeChildHolder x_node_child_holder = new XNodeChildHolder(this);
                                        x_node_child_holder.setLevel(3);
                                        XCourseSkillListBean.DataBean.ItemDetailBean itemChild_itemChild_item = itemChildItemDetails.get(l);
                                        TreeNode njChildNode = new TreeNode(itemChild_itemChild_item).setViewHolder(x_node_child_holder);
                                        setChildNode(itemChild_itemChild_item, njChildNode, 4);
                                        List<XCourseSkillListBean.DataBean.ItemDetailBean> njItems = itemChild_itemChild_item.getItemDetail();
                                        if (null != njItems && njItems.size() > 0) {
                                            for (int m = 0; m < njItems.size(); m++) {
                                                // Fourth-level items are leaves: their own files are
                                                // not attached and any deeper itemDetail is not
                                                // read.
                                                XNodeChildHolder njChildHolder = new XNodeChildHolder(this);
                                                njChildHolder.setLevel(4);
                                                XCourseSkillListBean.DataBean.ItemDetailBean njItemBean = njItems.get(m);
                                                TreeNode njTreeNode = new TreeNode(njItemBean).setViewHolder(njChildHolder);
                                                njChildNode.addChild(njTreeNode);
                                            }
                                        }
                                        // Each node is attached to its parent only after its own
                                        // subtree is complete, and siblings keep the order of the
                                        // server lists.
                                        itemTreeNode.addChild(njChildNode);
                                    }
                                }

                                childNode.addChild(itemTreeNode);
                            }
                        }
                        parentNode.addChild(childNode);
                    }
                }
                root.addChild(parentNode);
            }

            // The tree view is built only once the whole node hierarchy exists, so it renders the
            // full outline.
            AndroidTreeView treeView = new AndroidTreeView(this, root);
            treeView.setDefaultAnimation(true);
            view = treeView.getView();

            // Auto toggle expands or collapses a node when it is tapped. 2D scrolling allows
            // sideways scrolling when deep indentation makes rows wider than the screen.
            treeView.setUseAutoToggle(true);
            treeView.setUse2dScroll(true);

            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
            );

            // MATCH_PARENT on both axes makes the tree fill cl_bot.
            cl_bot.addView(view, params);
        }
    }

    /**
     * Adds one media node, at the given level, for each file of an item, placing them under the
     * node passed as parentNode. A null or empty file list adds nothing.
     */
    private void setChildNode(XCourseSkillListBean.DataBean.ItemDetailBean dataBean, TreeNode parentNode, int level) {
        List<XCourseSkillListBean.DataBean.ItemDetailBean.FileDetailBean> fileDetail = dataBean.getFileDetail();
        if (null != fileDetail && fileDetail.size() > 0) {
            for (XCourseSkillListBean.DataBean.ItemDetailBean.FileDetailBean fdBean : fileDetail) {
                XNodeMediaChildHolder childHolder = new XNodeMediaChildHolder(this);
                childHolder.setLevel(level);
                TreeNode childNode = new TreeNode(fdBean).setViewHolder(childHolder);
                parentNode.addChild(childNode);
            }
        }

    }

    /**
     * Does the same as setChildNode for a top-level DataBean, whose file entries are a separate
     * nested type and so need their own loop.
     */
    private void setParentNode(XCourseSkillListBean.DataBean dataBean, TreeNode parentNode, int level) {
        List<XCourseSkillListBean.DataBean.FileDetailBean> fileDetail = dataBean.getFileDetail();
        if (null != fileDetail && fileDetail.size() > 0) {
            for (XCourseSkillListBean.DataBean.FileDetailBean fdBean : fileDetail) {
                XNodeMediaChildHolder childHolder = new XNodeMediaChildHolder(this);
                childHolder.setLevel(level);
                TreeNode childNode = new TreeNode(fdBean).setViewHolder(childHolder);
                parentNode.addChild(childNode);
            }
        }
    }

    private String filePath;
    private String fileName;

    @Override
    public void SuccessZs(String result) {

    }

    @Override
    public void Error(String err, int errCode) {
        // Only the error text is shown. Any tree already built stays in place.
        ToastUtils.showToast(err);
    }

    @Override
    public Map<String, Boolean> getMapInfo1() {
        return null;
    }

    private void initIntentParams() {
        courseName = getIntent().getStringExtra("name");
        // A missing courseId becomes 0, the value getMapInfo later sends.
        courseId = getIntent().getLongExtra("courseId", 0);
    }

    private void initView() {
        titleBackBtn = findViewById(R.id.title_back_btn);
        title_name = findViewById(R.id.title_name);
        cl_bot = (ConstraintLayout) findViewById(R.id.cl_bot);
        cl_root = findViewById(R.id.cl_root);
        title_name.setText(courseName);
        titleBackBtn.setOnClickListener(v -> finish());
    }

    @Override
    public XCoursePresenter createPresenter() {
        return new XCoursePresenter();
    }
}
