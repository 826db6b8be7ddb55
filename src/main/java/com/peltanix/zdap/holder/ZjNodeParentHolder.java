/*
 * Builds the parent row of a section tree: the section's name and title, a checkbox, and an expand
 * arrow drawn left of the title. The bean arrives through createNodeView and is kept in value. A
 * checkbox tap flips its selected flag, then walks the node's current children and passes the new
 * state to each child holder's notifyChange, so one tap selects or clears the whole group.
 * notifyParent lets outside code set this row's state, and toggle swaps the arrow as the node
 * expands or collapses.
 */
package com.peltanix.zdap.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.unnamed.b.atv.model.TreeNode;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.CourseInfoByCourseBean;

public class ZjNodeParentHolder extends TreeNode.BaseNodeViewHolder<CourseInfoByCourseBean.DataBean.SectionInfoListBean> {
    private TextView tv_title;
    private CourseInfoByCourseBean.DataBean.SectionInfoListBean value;
    private int level = 1;
    private int position = 0;
    private ImageView item_znzj_one_gouxuan_btn;

    public ZjNodeParentHolder(Context context) {
        super(context);
    }

    public CourseInfoByCourseBean.DataBean.SectionInfoListBean getValue() {
        return value;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level, int position) {
        this.level = level;
        this.position = position;
    }

    /**
     * Uses both value and the checkbox, so it works only after createNodeView has run.
     */
    public void notifyParent(boolean b) {
        value.setSeleted(b);
        if (b) {
            item_znzj_one_gouxuan_btn.setImageResource(R.mipmap.duoxuan_icon);
        } else {
            item_znzj_one_gouxuan_btn.setImageResource(R.mipmap.duoxuan_nomal_icon);
        }
    }

    @Override
    public View createNodeView(TreeNode node, CourseInfoByCourseBean.DataBean.SectionInfoListBean value) {
        this.value = value;
        View view = LayoutInflater.from(context).inflate(R.layout.hotel_title_item, null, false);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        item_znzj_one_gouxuan_btn = (ImageView) view.findViewById(R.id.item_znzj_one_gouxuan_btn);
        tv_title.setText(this.value.getSectionName() + "：" + this.value.getSectionTitle());

        if (this.value.isSeleted()) {
            item_znzj_one_gouxuan_btn.setImageResource(R.mipmap.duoxuan_icon);
        } else {
            item_znzj_one_gouxuan_btn.setImageResource(R.mipmap.duoxuan_nomal_icon);
        }
        item_znzj_one_gouxuan_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips first so the loop below passes the new state, e.g. clearing this row turns
                // each child's selection off.
                if (value.isSeleted()) {
                    value.setSeleted(false);
                    item_znzj_one_gouxuan_btn.setImageResource(R.mipmap.duoxuan_nomal_icon);
                } else {
                    value.setSeleted(true);
                    item_znzj_one_gouxuan_btn.setImageResource(R.mipmap.duoxuan_icon);
                }
                // Children are read from the TreeNode at tap time; each child's view holder is
                // cast to ZjNodeChildHolder, so a child built with another holder type throws
                // ClassCastException.
                for (int i = 0; i < node.getChildren().size(); i++) {
                    ZjNodeChildHolder zjNodeChildHolder = (ZjNodeChildHolder) node.getChildren().get(i).getViewHolder();
                    zjNodeChildHolder.notifyChange(value.isSeleted());
                }
            }
        });
        // Only null counts as no children here; an empty list still gets the ic_expand_un arrow.
        if (this.value.getChildren() != null) {
            setLeftDrawable(R.mipmap.ic_expand_un);
        } else {
            setLeftDrawable(R.mipmap.ic_expand);
        }
        return view;
    }

    /**
     * Expanded (true) shows ic_expand and collapsed shows ic_expand_un, redrawn as the title's
     * left drawable.
     */
    @Override
    public void toggle(boolean active) {
        if (active) {
            setLeftDrawable(R.mipmap.ic_expand);
        } else {
            setLeftDrawable(R.mipmap.ic_expand_un);
        }
    }


    /**
     * Bounds must be set because setCompoundDrawables draws with the bounds already on the
     * drawable; the minimum width and height size it, and tv_title must already exist from
     * createNodeView.
     */
    private void setLeftDrawable(int imageResId) {
        Drawable drawable = AppCompatResources.getDrawable(context, imageResId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_title.setCompoundDrawables(drawable, null, null, null);
    }
}
