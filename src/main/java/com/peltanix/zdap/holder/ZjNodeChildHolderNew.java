/*
 * Builds one checkbox row of a tree view for a bean of type T, and keeps the bean's selected flag,
 * the row's checkbox icon and an optional caller-owned list of TreeSeletedInfo entries in
 * agreement. setValue, setDx and setLevel must run before the tree calls createNodeView, which
 * reads them once; the list and the listener are read only when the user taps. After creation, a
 * checkbox tap reports to the listener, flips the bean, swaps the icon and adds or removes the
 * matching list entry. notifyChange and notifyParent let other code push a selection state in from
 * outside, and toggle swaps the arrow icon as the node expands or collapses.
 */
package com.peltanix.zdap.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.unnamed.b.atv.model.TreeNode;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.HoldChildBeanInterf;
import com.peltanix.zdap.entity.TreeSeletedInfo;

import java.util.List;

public class ZjNodeChildHolderNew<T extends HoldChildBeanInterf> extends TreeNode.BaseNodeViewHolder<T> {
    private TextView tv_title;
    private ImageView tv_open, item_znzj_one_gouxuan_btn;

    private TreeNode treeNode;
    private T value;
    private int level = 1;
    /**
     * When true the row hides its checkbox and swallows title taps; it is read only inside
     * createNodeView, so setting it later has no effect on a built row.
     */
    private boolean isDx = false;
    private OnChildHolderLsn onChildHolderLsn;

    public void setTreeSeletedInfoList(List<TreeSeletedInfo> treeSeletedInfoList) {
        this.treeSeletedInfoList = treeSeletedInfoList;
    }

    /**
     * Held by reference and changed in place by checkbox taps, so the caller sees the additions
     * and removals; null turns this bookkeeping off.
     */
    private List<TreeSeletedInfo> treeSeletedInfoList;

    public void setOnChildHolderLsn(OnChildHolderLsn onChildHolderLsn) {
        this.onChildHolderLsn = onChildHolderLsn;
    }

    public void setDx(boolean dx) {
        isDx = dx;
    }

    public ZjNodeChildHolderNew(Context context) {
        super(context);
    }

    public T getValueData() {
        return value;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setValue(T value) {
        this.value = value;
    }

    /**
     * Always updates the bean, and updates the checkbox icon only once the view exists; before
     * createNodeView the bean alone changes and the row shows that state when it is built.
     */
    public void notifyChange(boolean bb) {
        if (item_znzj_one_gouxuan_btn == null) {
            value.setSeleted(bb);
        } else {
            value.setSeleted(bb);
            if (bb) {
                item_znzj_one_gouxuan_btn.setImageResource(R.mipmap.duoxuan_icon);
            } else {
                item_znzj_one_gouxuan_btn.setImageResource(R.mipmap.duoxuan_nomal_icon);
            }
        }
    }

    /**
     * Unlike notifyChange, this does nothing at all before createNodeView, so in that case the
     * bean keeps its old flag.
     */
    public void notifyParent(boolean b) {
        if (item_znzj_one_gouxuan_btn == null) return;
        value.setSeleted(b);
        if (b) {
            item_znzj_one_gouxuan_btn.setImageResource(R.mipmap.duoxuan_icon);
        } else {
            item_znzj_one_gouxuan_btn.setImageResource(R.mipmap.duoxuan_nomal_icon);
        }
    }

    @Override
    public View createNodeView(TreeNode node, T nodeValue) {
        this.treeNode = node;
        View view = LayoutInflater.from(context).inflate(R.layout.hotel_title_item, null, false);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        item_znzj_one_gouxuan_btn = (ImageView) view.findViewById(R.id.item_znzj_one_gouxuan_btn);
        tv_open = (ImageView) view.findViewById(R.id.tv_open);
        // The row is filled from the bean given to setValue, so setValue must run first; otherwise
        // value is null and getNodeContent throws.
        tv_title.setText(this.value.getNodeContent());
        //显示下拉展示
        if (this.value.isIsExistTopic()) {
            tv_open.setImageResource(R.mipmap.ic_expand_un);
        } else {
            tv_open.setImageResource(R.mipmap.ic_expand);
        }
        // Decides the arrow on first display: a non-null, non-empty children list gives
        // ic_expand_un, the same icon toggle(false) shows; null or empty gives ic_expand.
        if (this.value.getChildren() != null && this.value.getChildren().size() > 0) {
            tv_open.setImageResource(R.mipmap.ic_expand_un);
        } else {
            tv_open.setImageResource(R.mipmap.ic_expand);
        }


        if (this.value.isSeleted()) {
            item_znzj_one_gouxuan_btn.setImageResource(R.mipmap.duoxuan_icon);
        } else {
            item_znzj_one_gouxuan_btn.setImageResource(R.mipmap.duoxuan_nomal_icon);
        }
        // GONE also removes the checkbox from layout, so it takes no space.
        if (isDx) {
            item_znzj_one_gouxuan_btn.setVisibility(View.GONE);
            // Title clicks are consumed without any action
            tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        item_znzj_one_gouxuan_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the state from before this tap, e.g. true when a selected row
                // is being cleared.
                if (onChildHolderLsn != null) {
                    onChildHolderLsn.onChildHolderLsn(value.getNodeContent(), value.getId(), value.isSeleted());
                }
                if (value.isSeleted()) {
                    value.setSeleted(false);
                    item_znzj_one_gouxuan_btn.setImageResource(R.mipmap.duoxuan_nomal_icon);
                    // Without a list only the bean and the icon change.
                    if (treeSeletedInfoList == null) return;
                    // Drops list entries whose id matches the bean's id.
                    for (int i = 0; i < treeSeletedInfoList.size(); i++) {
                        if (treeSeletedInfoList.get(i).getId() == value.getId()) {
                            treeSeletedInfoList.remove(i);
                        }
                    }
                } else {
                    value.setSeleted(true);
                    item_znzj_one_gouxuan_btn.setImageResource(R.mipmap.duoxuan_icon);
                    if (treeSeletedInfoList == null) return;
                    // Appends a selected entry carrying the bean's name and id; no check is made
                    // for an entry already holding this id.
                    TreeSeletedInfo treeSeletedInfo = new TreeSeletedInfo();
                    treeSeletedInfo.setSeleted(true);
                    treeSeletedInfo.setName(value.getNodeContent());
                    treeSeletedInfo.setId(value.getId());
                    treeSeletedInfoList.add(treeSeletedInfo);
                }
            }
        });

        // The cast needs tv_title's parent in hotel_title_item to be a RelativeLayout. Indent
        // grows with depth: level 1 gives 34dp, 2 gives 59dp, 3 gives 74dp, converted to pixels by
        // screen density (34dp is 102px at density 3); any other level keeps the layout's own
        // margin.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tv_title.getLayoutParams();
        switch (level) {
            case 1:
                lp.leftMargin = DensityUtil.dp2px(34);
                break;
            case 2:
                lp.leftMargin = DensityUtil.dp2px(59);
                break;
            case 3:
                lp.leftMargin = DensityUtil.dp2px(74);
                break;
        }
        tv_title.setLayoutParams(lp);
        return view;
    }

    /**
     * Called by the tree as the node expands (true) or collapses (false); expanded shows ic_expand
     * and collapsed ic_expand_un, matching the icon createNodeView picks for a node with children.
     */
    @Override
    public void toggle(boolean active) {
        if (active) {
            tv_open.setImageResource(R.mipmap.ic_expand);
        } else {
            tv_open.setImageResource(R.mipmap.ic_expand_un);
        }
    }

    /**
     * Bounds are set first because setCompoundDrawables draws with the bounds already on the
     * drawable; the minimum width and height size it. Needs tv_title, so it can only work after
     * createNodeView.
     */
    private void setLeftDrawable(int imageResId) {
        Drawable drawable = AppCompatResources.getDrawable(context, imageResId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_title.setCompoundDrawables(drawable, null, null, null);
    }


    /**
     * Callback for checkbox taps: the node's text, its id and the selected flag as it was before
     * the tap.
     */
    public interface OnChildHolderLsn {
        public void onChildHolderLsn(String str, long id, boolean boo);
    }
}
