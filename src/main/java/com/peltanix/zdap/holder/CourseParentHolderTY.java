/*
 * Builds the row view for a top-level tree node, showing its skill name, plus an expand arrow only
 * when the node has children. Unlike the child holders, it binds the value argument passed to
 * createNodeView. Every title click forwards the skill name and id to the listener set through
 * setOnChildHolderLsn. toggle swaps the arrow image as the node opens or closes.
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

/**
 * @describe 父级元素
 */

public class CourseParentHolderTY<T extends HoldParentBeanInterf> extends TreeNode.BaseNodeViewHolder<T> {

    private TextView tv_title;
    private T value;
    private ImageView tv_open;

    private boolean isDx=false;
    private int level = 1;
    private int position = 0;

    private TreeNode treeNode;
    private OnChildHolderLsn onChildHolderLsn;
    private List<TreeSeletedInfo> treeSeletedInfoList;

    public CourseParentHolderTY(Context context) {
        super(context);
    }

    public void setDx(boolean dx) {
        isDx = dx;
    }

    public void setTreeSeletedInfoList(List<TreeSeletedInfo> treeSeletedInfoList) {
        this.treeSeletedInfoList = treeSeletedInfoList;
    }

    public void setOnChildHolderLsn(OnChildHolderLsn onChildHolderLsn) {
        this.onChildHolderLsn = onChildHolderLsn;
    }

    public T getValue() {
        return value;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level,int position) {
        this.level = level;
        this.position=position;
    }

    /**
     * Throws NullPointerException if called before createNodeView has stored the item.
     */
    public void notifyParent(boolean isChecked){
        value.setSeleted(isChecked);
    }

    @Override
    public View createNodeView(TreeNode node, T value) {
        // Stores the item so getValue and notifyParent can reach it. Before this runs, getValue
        // returns null.
        this.value=value;
        final View view = LayoutInflater.from(context).inflate(R.layout.skill_point_item, null, false);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_open = (ImageView) view.findViewById(R.id.tv_open);
        tv_title.setText(value.getskillName());

        tv_title.setOnClickListener(view1 -> {
            // The listener must be set before the first click, or the click throws
            // NullPointerException.
            onChildHolderLsn.onChildHolderLsn(value.getskillName(),value.getskillId());
        });

        if(value.getChildren()!=null&&value.getChildren().size()>0){
            tv_open.setImageResource(R.mipmap.ic_expand_un);
        }else{
            // INVISIBLE rather than GONE keeps the arrow's space, so leaf and non-leaf titles
            // start at the same offset.
            tv_open.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    @Override
    public void toggle(boolean active) {
        // An open node shows ic_expand and a closed one ic_expand_un.
        if (active) {
            tv_open.setImageResource(R.mipmap.ic_expand);
        } else {
            tv_open.setImageResource(R.mipmap.ic_expand_un);
        }
    }


    private void setLeftDrawable(int resId) {
        Drawable drawable = AppCompatResources.getDrawable(context, resId);
        // setCompoundDrawables uses the drawable's bounds exactly as set, so they are sized to its
        // minimum width and height first; with empty bounds nothing would show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_title.setCompoundDrawables(drawable, null, null, null);
    }

    public interface OnChildHolderLsn {
        void onChildHolderLsn(String topicName, long topicId);
    }
}
