/*
 * Renders a top-level section row of the course tree: its title, with a collapsed-arrow icon when
 * the section has any sub-sections, file lists or topics, and no depth-based indentation. toggle
 * swaps the icon between the expanded and collapsed images as the node opens and closes. It
 * depends on createNodeView having set tv_title first.
 */
package com.peltanix.zdap.zyw.Holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.unnamed.b.atv.model.TreeNode;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.CourseAllFileInfListBean;

public class NodeParentHolder extends TreeNode.BaseNodeViewHolder<CourseAllFileInfListBean.DataBean.SectionInfoListBean> {

    private TextView tv_title;

    public NodeParentHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(TreeNode node, CourseAllFileInfListBean.DataBean.SectionInfoListBean value) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.item_node_parent, null, false);
        tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(value.getSectionTitle());
        // Each check sets the same icon, so one non-empty list or the topic flag is enough. A
        // section with nothing to open shows no icon until it is toggled.
        if (value.getChildren() !=null&&value.getChildren().size()>0){
            setLeftDrawable(R.mipmap.ic_expand_un);
        }
        if (value.getCoursewareList() !=null&&value.getCoursewareList().size()>0){
            setLeftDrawable(R.mipmap.ic_expand_un);
        }
        if (value.getTeachingPlanList() !=null&&value.getTeachingPlanList().size()>0){
            setLeftDrawable(R.mipmap.ic_expand_un);
        }
        if (value.getVideoList() !=null&&value.getVideoList().size()>0){
            setLeftDrawable(R.mipmap.ic_expand_un);
        }
        if (value.getSZCaseList() != null&&value.getSZCaseList().size()>0){
            setLeftDrawable(R.mipmap.ic_expand_un);
        }

        if (value.isIsExistTopic()) {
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
     * The bounds are set to the minimum size because setCompoundDrawables draws with the
     * drawable's existing bounds.
     */
    private void setLeftDrawable(int resid){
        Drawable drawable = AppCompatResources.getDrawable(context, resid);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        tv_title.setCompoundDrawables(drawable,null,null,null);
    }
}
