/*
 * Builds the row view for one parent node in a tree view and keeps the node's selection in step
 * with its check icon and an optional shared selection list. createNodeView binds the bean, shows
 * its text, paints the check icon from its selected flag and the arrow from whether it has
 * children, and wires the clicks. A check-button tap flips the bean's flag and adds or removes a
 * matching TreeSeletedInfo entry. In isDx mode the button is hidden, and a title tap instead
 * passes the node's name and id to onChildHolderLsn. notifyParent and toggle repaint icons
 * afterwards, so they rely on createNodeView having run.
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
import com.peltanix.zdap.entity.HoldParentBeanInterf;
import com.peltanix.zdap.entity.TreeSeletedInfo;

import java.util.List;

public class ZjNodeParentHolderTY<T extends HoldParentBeanInterf> extends TreeNode.BaseNodeViewHolder<T> {

    private int level = 1;
    private int position = 0;

    private TextView tv_title;

    /**
     * Bound in createNodeView and read by both click handlers and notifyParent; it is null before
     * that call.
     */
    private T value;

    /**
     * 为 true 时隐藏勾选图标，点击文字时回调 onChildHolderLsn
     * */
    private boolean isDx = false;

    private ImageView item_znzj_one_gouxuan_btn;
    private ImageView tv_open;

    private TreeNode treeNode;

    /**
     * 用来记录树形结构中被选中的数据
     * */
    private List<TreeSeletedInfo> treeSeletedInfoList;

    /**
     * Called only from the title tap in isDx mode; the check-button tap does not report to it.
     */
    private ZjNodeParentHolderTY.OnChildHolderLsn onChildHolderLsn;

    public void setDx(boolean dx) {
        isDx = dx;
    }

    /**
     * Held by reference, so taps edit the caller's list directly; when it is unset, taps change
     * only the bean and the icon.
     */
    public void setTreeSeletedInfoList(List<TreeSeletedInfo> treeSeletedInfoList) {
        this.treeSeletedInfoList = treeSeletedInfoList;
    }

    public void setOnChildHolderLsn(ZjNodeParentHolderTY.OnChildHolderLsn onChildHolderLsn) {
        this.onChildHolderLsn = onChildHolderLsn;
    }

    public interface OnChildHolderLsn{
        /**
         * Receives the node's text and id, with no selection state.
         */
        void onChildHolderLsn( String name , long id);
    }


    public T getValue(){
        return this.value;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level, int position) {
        this.level = level;
        this.position = position;
    }

    public ZjNodeParentHolderTY(Context context) {
        super(context);
    }

    /**
     * Forces the bean's flag and check icon to the given state without editing the selection list;
     * it needs the button found in createNodeView.
     */
    public void notifyParent(boolean isSeleted){
        value.setSeleted(isSeleted);
        if (isSeleted){
            item_znzj_one_gouxuan_btn.setImageResource(R.mipmap.duoxuan_icon);
        }else{
            item_znzj_one_gouxuan_btn.setImageResource(R.mipmap.duoxuan_nomal_icon);
        }
    }

    @Override
    public View createNodeView(TreeNode node, T value) {
        this.value = value;
        final View view = LayoutInflater.from(context).inflate(R.layout.hotel_title_item, null, false);
        tv_title = view.findViewById(R.id.tv_title);
        item_znzj_one_gouxuan_btn = view.findViewById(R.id.item_znzj_one_gouxuan_btn);
        tv_open = view.findViewById(R.id.tv_open);
        tv_title.setText(value.getNodeContent());

        // isDx is read only here, so it must be set before createNodeView; with the button gone,
        // title taps become the only way to report a node.
        if (isDx){
            item_znzj_one_gouxuan_btn.setVisibility(View.GONE);
            tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This tap leaves the bean's selected flag and the selection list unchanged.
                    onChildHolderLsn.onChildHolderLsn(value.getNodeContent() , value.getId());
                }
            });
        }

        item_znzj_one_gouxuan_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (value.isSeleted()){
                    value.setSeleted(false);
                    item_znzj_one_gouxuan_btn.setImageResource(R.mipmap.duoxuan_nomal_icon);
                    if (treeSeletedInfoList!=null){
                        // Drops the entries whose id matches this node's id.
                        for (int i=0;i<treeSeletedInfoList.size();i++){
                            if (treeSeletedInfoList.get(i).getId() == value.getId()){
                                treeSeletedInfoList.remove(i);
                            }
                        }
                    }
                }else{
                    value.setSeleted(true);
                    item_znzj_one_gouxuan_btn.setImageResource(R.mipmap.duoxuan_icon);
                    if (treeSeletedInfoList!=null){
                        // Builds a fresh entry from the node's text and id and appends it on every
                        // select.
                        TreeSeletedInfo seletedInfo = new TreeSeletedInfo();
                        seletedInfo.setSeleted(true);
                        seletedInfo.setName(value.getNodeContent());
                        seletedInfo.setId(value.getId());
                        treeSeletedInfoList.add(seletedInfo);
                    }
                }
            }
        });

        // The icon starts from the bean's current flag, so selections made before the row was
        // built still show.
        if (value.isSeleted()){
            item_znzj_one_gouxuan_btn.setImageResource(R.mipmap.duoxuan_icon);
        }else {
            item_znzj_one_gouxuan_btn.setImageResource(R.mipmap.duoxuan_nomal_icon);
        }

        // A null children list gets ic_expand, and any non-null list, even an empty one, gets
        // ic_expand_un.
        if (value.getChildren() == null){
            tv_open.setImageResource(R.mipmap.ic_expand);
        }else {
            tv_open.setImageResource(R.mipmap.ic_expand_un);
        }
        return view;
    }

    @Override
    public void toggle(boolean active) {
        // true shows ic_expand and false shows ic_expand_un, the same two icons chosen in
        // createNodeView.
        if (active){
            tv_open.setImageResource(R.mipmap.ic_expand);
        }else {
            tv_open.setImageResource(R.mipmap.ic_expand_un);
        }
    }

    /**
     * Bounds are set to the drawable's minimum size, because setCompoundDrawables draws with the
     * bounds it is given.
     */
    private void setLeftDrawable(int id) {
        Drawable drawable = AppCompatResources.getDrawable(context, id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_title.setCompoundDrawables(drawable, null, null, null);
    }
}
