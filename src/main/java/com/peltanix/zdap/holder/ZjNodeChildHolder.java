/*
 * Renders one section row of a course-section tree with a check icon and keeps the checked state
 * consistent across the tree. notifyChange pushes a state down through a node's whole subtree.
 * notifyParent moves it up one level at a time and hands off to ZjNodeParentHolder when the parent
 * row is of that type. setValue has to be called before createNodeView, because the row is built
 * from the stored bean and not from the bean passed in. Children of a node are cast to
 * ZjNodeChildHolder, so every holder below a section has to be of this type.
 */
package com.peltanix.zdap.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.unnamed.b.atv.model.TreeNode;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.CourseInfoByCourseBean;
import com.peltanix.zdap.utils.Log;

public class ZjNodeChildHolder extends TreeNode.BaseNodeViewHolder<CourseInfoByCourseBean.DataBean.SectionInfoListBean.ChildrenBean> {
    private TextView tv_title;
    private ImageView item_znzj_one_gouxuan_btn;
    /**
     * Supplied by setValue; createNodeView, notifyChange and notifyParent all read it, so it has
     * to be set first.
     */
    private CourseInfoByCourseBean.DataBean.SectionInfoListBean.ChildrenBean value;
    private int level = 1;
    private int position = 0;




    public ZjNodeChildHolder(Context context) {
        super(context);
    }

    public CourseInfoByCourseBean.DataBean.SectionInfoListBean.ChildrenBean getValueData() {
        return value;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level, int position) {
        this.level = level;
        this.position = position;
    }


    public void setValue(CourseInfoByCourseBean.DataBean.SectionInfoListBean.ChildrenBean value) {
        this.value = value;
    }

    /**
     * Sets this row's state and recurses into each child holder, so one call updates the whole
     * subtree. Before the view exists the icon field is null, so only the bean changes, and
     * createNodeView later draws the icon from it.
     */
    public void notifyChange(boolean flag) {
        if (item_znzj_one_gouxuan_btn == null) {
            value.setSeleted(flag);
        } else {
            value.setSeleted(flag);
            if (flag) {
                item_znzj_one_gouxuan_btn.setImageResource(R.mipmap.duoxuan_icon);
            } else {
                item_znzj_one_gouxuan_btn.setImageResource(R.mipmap.duoxuan_nomal_icon);
            }

        }

        // mNode is the tree node the base holder is bound to; when it is null, the recursion stops
        // at this row.
        if (mNode != null) {
            for (TreeNode child : mNode.getChildren()) {
                ((ZjNodeChildHolder) child.getViewHolder()).notifyChange(flag);
            }
        }

        Log.e("notifyChange" + value.getSectionTitle());
    }

    public void notifyParent(boolean flag) {
        value.setSeleted(flag);
        if (flag) {
            item_znzj_one_gouxuan_btn.setImageResource(R.mipmap.duoxuan_icon);
        } else {
            item_znzj_one_gouxuan_btn.setImageResource(R.mipmap.duoxuan_nomal_icon);
        }

        TreeNode parentNode = mNode.getParent();
        boolean all = flag;
        // For flag true this checks whether every child is now checked. Example: children A and B
        // are checked and C is not, so all becomes false and the call stops here. Once C is
        // checked, all stays true and the call moves up. For flag false the loop does not run, so
        // a clear always propagates.
        for (int i = 0; flag && i < parentNode.getChildren().size(); i++) {
            all = all && ((ZjNodeChildHolder) parentNode.getChildren().get(i).getViewHolder()).getValueData().isSeleted();
        }
        if (!flag || all) {
            if (parentNode.getViewHolder() instanceof ZjNodeParentHolder) {
                ((ZjNodeParentHolder) parentNode.getViewHolder()).notifyParent(flag);
            } else {
                ((ZjNodeChildHolder) parentNode.getViewHolder()).notifyParent(flag);
            }
        }
    }

    // 使用通过setValue设置的数据，而非传入的bean
    @Override
    public View createNodeView(TreeNode node, CourseInfoByCourseBean.DataBean.SectionInfoListBean.ChildrenBean bean) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.hotel_title_item, null, false);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        item_znzj_one_gouxuan_btn = view.findViewById(R.id.item_znzj_one_gouxuan_btn);

        tv_title.setText(value.getSectionName() + "：" + value.getSectionTitle());
        if (value.getChildren() != null && value.getChildren().size() > 0) {
            setLeftDrawable(R.mipmap.ic_expand_un);
        } else {
            setLeftDrawable(R.mipmap.ic_expand);
        }

        // 根据选中状态设置勾选图标

        if (value.isSeleted()) {
            item_znzj_one_gouxuan_btn.setImageResource(R.mipmap.duoxuan_icon);
        } else {
            item_znzj_one_gouxuan_btn.setImageResource(R.mipmap.duoxuan_nomal_icon);
        }

        // The bean's flag, not the icon, decides which way the tap goes.
        item_znzj_one_gouxuan_btn.setOnClickListener(v -> {

            boolean flag = true;

            // Both cascade down. Unchecking always clears the parent; checking marks the parent
            // only when every sibling is checked.
            if (value.isSeleted()) {
                value.setSeleted(false);
                item_znzj_one_gouxuan_btn.setImageResource(R.mipmap.duoxuan_nomal_icon);

                // Every child holder, and through notifyChange its whole subtree, takes the new
                // unchecked state.
                for (int i = 0; i < node.getChildren().size(); i++) {
                    ((ZjNodeChildHolder) node.getChildren().get(i).getViewHolder()).notifyChange(value.isSeleted());
                }

                // Top-level sections sit under a ZjNodeParentHolder and deeper ones under another
                // ZjNodeChildHolder, so the call is dispatched by the parent's type.
                if (node.getParent().getViewHolder() instanceof ZjNodeParentHolder) {
                    ((ZjNodeParentHolder) node.getParent().getViewHolder()).notifyParent(value.isSeleted());
                } else {
                    ((ZjNodeChildHolder) node.getParent().getViewHolder()).notifyParent(value.isSeleted());
                }


            } else {
                value.setSeleted(true);
                item_znzj_one_gouxuan_btn.setImageResource(R.mipmap.duoxuan_icon);

                for (int i = 0; i < node.getChildren().size(); i++) {
                    ((ZjNodeChildHolder) node.getChildren().get(i).getViewHolder()).notifyChange(value.isSeleted());
                }

                // 同级全部选中时才选中父节点
                for (int i = 0; i < node.getParent().getChildren().size(); i++) {
                    // The loop includes this row, which was just set true, so the result depends
                    // only on the siblings. With three siblings and one still unchecked, flag ends
                    // false and the parent is left as it is.
                    ZjNodeChildHolder parent = (ZjNodeChildHolder) node.getParent().getChildren().get(i).getViewHolder();
                    flag = flag && parent.getValueData().isSeleted();
                }

                if (flag) {

                    if (node.getParent().getViewHolder() instanceof ZjNodeParentHolder) {
                        ((ZjNodeParentHolder) node.getParent().getViewHolder()).notifyParent(value.isSeleted());
                    } else {
                        ((ZjNodeChildHolder) node.getParent().getViewHolder()).notifyParent(value.isSeleted());
                    }
                }
            }


        });


        // Copies this row's stored state onto each child's bean and, where a child's view already
        // exists, onto its icon. A checked section therefore starts with all of its children
        // checked, and an unchecked one clears them.
        for (int i = 0; i < node.getChildren().size(); i++) {
            ((ZjNodeChildHolder) node.getChildren().get(i).getViewHolder()).notifyChange(value.isSeleted());
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_title.getLayoutParams();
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


        // The final arrow depends only on isIsExistTopic and replaces the one chosen from the
        // child list above.
        if (value.isIsExistTopic()) {
            setLeftDrawable(R.mipmap.ic_expand_un);
        } else {
            setLeftDrawable(R.mipmap.ic_expand);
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

    private void setLeftDrawable(@DrawableRes int id) {
        final Drawable drawable = AppCompatResources.getDrawable(context, id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_title.setCompoundDrawables(drawable, null, null, null);
    }
}
