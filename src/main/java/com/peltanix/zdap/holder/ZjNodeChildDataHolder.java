/*
 * Builds a leaf row of the course section tree, showing a ChildrenBean as its section name and
 * section title joined by a full-width colon. The text view, its container and a check icon are
 * exposed as public fields. No listeners are set here, so any selection or click handling has to
 * come from code that reads those fields.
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

public class ZjNodeChildDataHolder extends TreeNode.BaseNodeViewHolder<CourseInfoByCourseBean.DataBean.SectionInfoListBean.ChildrenBean> {

    public TextView descView;
    public RelativeLayout tv_desc_rl;
    public ImageView item_child_znzj_one_gouxuan_btn;
    private CourseInfoByCourseBean.DataBean.SectionInfoListBean.ChildrenBean value;
    private int level = 1;
    private Context context;

    public ZjNodeChildDataHolder(Context context) {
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
    public View createNodeView(TreeNode node, CourseInfoByCourseBean.DataBean.SectionInfoListBean.ChildrenBean value) {
        this.value = value;
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.hotel_desc_item, null, false);
        descView = (TextView) view.findViewById(R.id.tv_desc);
        tv_desc_rl = view.findViewById(R.id.tv_desc_rl);
        item_child_znzj_one_gouxuan_btn = view.findViewById(R.id.item_child_znzj_one_gouxuan_btn);

        // A null name or title is printed as the text "null" by string concatenation.
        descView.setText(value.getSectionName() + "：" + value.getSectionTitle());
        return view;
    }
}
