/*
 * Builds a child row of the course-skill tree for an ItemDetailBean, indenting its title by
 * nesting level and showing an expand arrow when the item has sub-items or files. toggle swaps
 * that arrow between expanded and collapsed as the tree opens or closes the node. setLevel has to
 * be called before createNodeView, because the indent is chosen while the view is built.
 */
package com.peltanix.zdap.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.unnamed.b.atv.model.TreeNode;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.XCourseSkillListBean;

public class XNodeChildHolder extends TreeNode.BaseNodeViewHolder<XCourseSkillListBean.DataBean.ItemDetailBean> {

    private TextView tv_title;
    private XCourseSkillListBean.DataBean.ItemDetailBean value;
    private int level = 1;

    public XNodeChildHolder(Context context) {
        super(context);
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public View createNodeView(TreeNode node, XCourseSkillListBean.DataBean.ItemDetailBean value) {
        this.value = value;
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.item_node_child, null, false);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(value.getName());
        // Either a non-empty item list or a non-empty file list gives the collapsed arrow; when
        // both are empty the title has no left drawable until toggle first sets one.
        if (value.getItemDetail() != null && value.getItemDetail().size() > 0) {
            setLeftDrawable(R.mipmap.ic_expand_un);
        }
        if (value.getFileDetail() != null && value.getFileDetail().size() > 0) {
            setLeftDrawable(R.mipmap.ic_expand_un);
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tv_title.getLayoutParams();
        // 最多三级
        switch (level) {
            case 1:
                layoutParams.leftMargin = DensityUtil.dp2px(34f);
                break;
            case 2:
                layoutParams.leftMargin = DensityUtil.dp2px(59f);
                break;
            case 3:
                layoutParams.leftMargin = DensityUtil.dp2px(74f);
                break;
        }
        tv_title.setLayoutParams(layoutParams);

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
     * Bounds are set explicitly because setCompoundDrawables, unlike
     * setCompoundDrawablesWithIntrinsicBounds, draws a drawable only within the bounds it already
     * has.
     */
    private void setLeftDrawable(@DrawableRes int id) {
        final Drawable drawable = AppCompatResources.getDrawable(context, id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_title.setCompoundDrawables(drawable, null, null, null);
    }
}
