/*
 * Renders a section row nested inside the course tree: its title, indented by depth, with a
 * collapsed-arrow icon when the section has anything to open. createNodeView reads level only
 * while building the view, so setLevel must be called before then. toggle later swaps the icon
 * between the expanded and collapsed images.
 */
package com.peltanix.zdap.zyw.Holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.unnamed.b.atv.model.TreeNode;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.CourseAllFileInfListBean;

public class NodeChildHolder extends TreeNode.BaseNodeViewHolder<CourseAllFileInfListBean.DataBean.SectionInfoListBean> {

    private TextView tv_title;
    private CourseAllFileInfListBean.DataBean.SectionInfoListBean value;

    public NodeChildHolder(Context context) {
        super(context);
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    private int level = 1;


    @Override
    public View createNodeView(TreeNode node, CourseAllFileInfListBean.DataBean.SectionInfoListBean value) {
        this.value = value;
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.item_node_child, null, false);
        tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(value.getSectionTitle());
        // Any non-empty child, courseware, teaching plan, video or case list, or the topic flag,
        // gives the collapsed icon. The checks are independent, so several matches just set the
        // same icon again. A section with none of these gets no icon until toggle is called.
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
        if (value.getSZCaseList() !=null&&value.getSZCaseList().size()>0){
            setLeftDrawable(R.mipmap.ic_expand_un);
        }
        if (value.isIsExistTopic()) {
            setLeftDrawable(R.mipmap.ic_expand_un);
        }
        // The cast assumes the title's parent in item_node_child is a ConstraintLayout. The left
        // margin grows with depth: level 2 gives 59dp, converted to pixels by DensityUtil. Levels
        // outside 1 to 3 keep the layout's own margin.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tv_title.getLayoutParams();
        switch (level) {
            case 1:
                layoutParams.leftMargin = DensityUtil.dp2px(34);

                break;
            case 2:
                layoutParams.leftMargin = DensityUtil.dp2px(59);

                break;
            case 3:
                layoutParams.leftMargin = DensityUtil.dp2px(74);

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
     * Bounds must be set explicitly because setCompoundDrawables draws with the bounds the
     * drawable already has. The minimum size serves as its natural size. This needs tv_title from
     * createNodeView.
     */
    private void setLeftDrawable(int resid){
        Drawable drawable = AppCompatResources.getDrawable(context, resid);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        tv_title.setCompoundDrawables(drawable,null,null,null);
    }
}
