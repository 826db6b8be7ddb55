/*
 * Builds one checkbox row of a tree view for a bean of type T, keeping the bean's selected flag,
 * the checkbox icon and an optional caller-owned list of TreeSeletedInfo entries in agreement.
 * setValue, setDx and setLevel must run before the tree calls createNodeView, which reads them
 * once; the list and the listener are read at tap time. In isDx mode the checkbox is hidden and a
 * title tap reports the node's text and id to the listener, while a checkbox tap flips the bean
 * and adds or removes the matching list entry. notifyChange and notifyParent push a state in from
 * outside, and toggle swaps the arrow as the node expands or collapses.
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

public class ZjNodeChildHolderTY<T extends HoldChildBeanInterf> extends TreeNode.BaseNodeViewHolder<T> {
    private TextView tv_title;
    private ImageView tv_open, item_znzj_one_gouxuan_btn;

    private TreeNode treeNode;
    private T value;
    private int level = 1;

    /**
     * Chooses title-tap reporting (true) or the visible checkbox (false) when the row is built.
     */
    private boolean isDx = false;
    private OnChildHolderLsn onChildHolderLsn;

    public void setTreeSeletedInfoList(List<TreeSeletedInfo> treeSeletedInfoList) {
        this.treeSeletedInfoList = treeSeletedInfoList;
    }

    /**
     * Changed in place by checkbox taps, so the caller sees each change; null leaves only the bean
     * and icon to change.
     */
    private List<TreeSeletedInfo> treeSeletedInfoList;

    public void setOnChildHolderLsn(OnChildHolderLsn onChildHolderLsn) {
        this.onChildHolderLsn = onChildHolderLsn;
    }

    public void setDx(boolean dx) {
        isDx = dx;
    }

    public ZjNodeChildHolderTY(Context context) {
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
     * Can be called before createNodeView: then only the bean changes, and createNodeView later
     * shows its state.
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
     * Uses the checkbox without a null check, so it may be called only after createNodeView has
     * built the row.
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
    public View createNodeView(TreeNode node, T nodeValue) {
        this.treeNode = node;
        View view = LayoutInflater.from(context).inflate(R.layout.hotel_title_item, null, false);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        item_znzj_one_gouxuan_btn = (ImageView) view.findViewById(R.id.item_znzj_one_gouxuan_btn);
        tv_open = (ImageView) view.findViewById(R.id.tv_open);
        // Fills the row from the bean given to setValue, so setValue must come first or this
        // throws on null.
        tv_title.setText(this.value.getNodeContent());
        //显示下拉展示
        if (this.value.isIsExistTopic()) {
            tv_open.setImageResource(R.mipmap.ic_expand_un);
        } else {
            tv_open.setImageResource(R.mipmap.ic_expand);
        }
        // A non-null, non-empty children list gives ic_expand_un, as toggle(false) does; null or
        // empty gives ic_expand.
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
        if (isDx) {
            item_znzj_one_gouxuan_btn.setVisibility(View.GONE);
            // The listener is called without a null check, so setOnChildHolderLsn must be called
            // before any title tap when isDx is on.
            tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onChildHolderLsn.onChildHolderLsn(value.getNodeContent(), value.getId());
                }
            });
        }
        item_znzj_one_gouxuan_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Flips the selection; this path reports nothing to the listener, only the title
                // tap does.
                if (value.isSeleted()) {
                    value.setSeleted(false);
                    item_znzj_one_gouxuan_btn.setImageResource(R.mipmap.duoxuan_nomal_icon);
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
                    // Appends a selected entry with the bean's name and id, without looking for
                    // one already present.
                    TreeSeletedInfo treeSeletedInfo = new TreeSeletedInfo();
                    treeSeletedInfo.setSeleted(true);
                    treeSeletedInfo.setName(value.getNodeContent());
                    treeSeletedInfo.setId(value.getId());
                    treeSeletedInfoList.add(treeSeletedInfo);
                }
            }
        });

        // The cast needs tv_title's parent to be a RelativeLayout. Levels 1, 2 and 3 indent the
        // title by 34, 59 and 74dp, converted to pixels by density; other levels keep the layout's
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
     * Expanded (true) shows ic_expand and collapsed shows ic_expand_un, matching the icon chosen
     * for a node with children.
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
     * Bounds must be set because setCompoundDrawables draws with the bounds already on the
     * drawable; it needs tv_title from createNodeView.
     */
    private void setLeftDrawable(int imageResId) {
        Drawable drawable = AppCompatResources.getDrawable(context, imageResId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_title.setCompoundDrawables(drawable, null, null, null);
    }


    /**
     * Callback for title taps in isDx mode, giving the node's text and id.
     */
    public interface OnChildHolderLsn {
        public void onChildHolderLsn(String str, long id);
    }
}
