/*
 * Builds a top-level row of the course-skill tree for a DataBean. It shows the bean's name, with a
 * collapsed arrow when the bean has sub-items or files, and toggle switches that arrow as the tree
 * expands or collapses the node. Unlike the child holders, it applies no indent by level.
 */
package com.peltanix.zdap.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;

import com.unnamed.b.atv.model.TreeNode;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.XCourseSkillListBean;

public class XNodeParentHolder extends TreeNode.BaseNodeViewHolder<XCourseSkillListBean.DataBean> {

    private TextView tv_title;

    public XNodeParentHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(TreeNode node, XCourseSkillListBean.DataBean value) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.item_node_parent, null, false);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(value.getName());
        // Either non-empty list is enough for the arrow; when both are empty there is no drawable
        // until toggle first runs.
        if (value.getItemDetail() != null && value.getItemDetail().size() > 0) {
            setLeftDrawable(R.mipmap.ic_expand_un);
        }
        if (value.getFileDetail() != null && value.getFileDetail().size() > 0) {
            setLeftDrawable(R.mipmap.ic_expand_un);
        }
        return view;
    }

    @Override
    public void toggle(boolean active) {
        if (active) {
            setLeftDrawable(R.mipmap.ic_expand);
        } else {
            setLeftDrawable(R.mipmap.ic_expand_un);
        }
    }

    /**
     * Explicit bounds are needed because setCompoundDrawables draws a drawable only within bounds
     * already set on it.
     */
    private void setLeftDrawable(@DrawableRes int id) {
        final Drawable drawable = AppCompatResources.getDrawable(context, id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_title.setCompoundDrawables(drawable, null, null, null);
    }
}
