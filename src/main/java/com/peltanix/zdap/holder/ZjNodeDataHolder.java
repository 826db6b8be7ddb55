/*
 * Builds a plain text row for a section bean in the tree, showing its name and title joined by a
 * full-width colon, so a name "1" and title "Intro" read "1：Intro".
 */
package com.peltanix.zdap.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unnamed.b.atv.model.TreeNode;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.CourseInfoByCourseBean;

public class ZjNodeDataHolder extends TreeNode.BaseNodeViewHolder<CourseInfoByCourseBean.DataBean.SectionInfoListBean> {
    /**
     * Public so code holding this holder can reach the row's views, but they stay null until
     * createNodeView runs.
     */
    public TextView descView;
    public RelativeLayout tv_desc_rl;
    public ImageView item_child_znzj_one_gouxuan_btn;

    private CourseInfoByCourseBean.DataBean.SectionInfoListBean value;
    private int level = 1;
    /**
     * Kept from the constructor and used to inflate hotel_desc_item.
     */
    private Context context;


    public ZjNodeDataHolder(Context context) {
        super(context);
        this.context = context;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public View createNodeView(TreeNode node, CourseInfoByCourseBean.DataBean.SectionInfoListBean value) {
        this.value = value;
        final View view = LayoutInflater.from(context).inflate(R.layout.hotel_desc_item, null, false);
        descView = (TextView) view.findViewById(R.id.tv_desc);
        tv_desc_rl = (RelativeLayout) view.findViewById(R.id.tv_desc_rl);
        item_child_znzj_one_gouxuan_btn = (ImageView) view.findViewById(R.id.item_child_znzj_one_gouxuan_btn);
        // String concatenation prints "null" for a missing name or title instead of throwing.
        descView.setText(value.getSectionName() + "：" + value.getSectionTitle());
        return view;
    }
}
