/*
 * Builds the row view for one child node in a tree, titled with the bound item's skill name and
 * indented according to the depth set by setLevel and whether the item has children. The bound
 * item comes from setValue, not from the value argument passed to createNodeView, so setValue must
 * run before the tree asks for the view. A click goes to the listener from setOnChildHolderLsn
 * with the skill name and id. Nodes with children take that click on the title; leaf nodes take it
 * on the whole ppwindow_rl_btn row. toggle then swaps the arrow image as the node opens or closes.
 */
package com.peltanix.zdap.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.unnamed.b.atv.model.TreeNode;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.HoldChildBeanInterf;
import com.peltanix.zdap.entity.TreeSeletedInfo;

import java.util.List;

/**
 * @describe 教材树中每个节点
 */

public class CourseChildHolderTY<T extends HoldChildBeanInterf> extends TreeNode.BaseNodeViewHolder<T> {

    private TextView tv_title;
    private T value;
    private ImageView tv_open;

    private TreeNode treeNode;
    /**
     * Depth read only by the switches in createNodeView. Levels 1 to 4 get fixed indents; any
     * other value keeps the layout's default margins and arrow.
     */
    private int level = 1;
    private OnChildHolderLsn onChildHolderLsn;
    private boolean isDx = false;
    private List<TreeSeletedInfo> treeSeletedInfoList;

    public CourseChildHolderTY(Context context) {
        super(context);
    }

    public void setTreeSeletedInfoList(List<TreeSeletedInfo> treeSeletedInfoList) {
        this.treeSeletedInfoList = treeSeletedInfoList;
    }

    public void setOnChildHolderLsn(OnChildHolderLsn onChildHolderLsn) {
        this.onChildHolderLsn = onChildHolderLsn;
    }

    public void setDx(boolean dx) {
        isDx = dx;
    }

    public T getValueData(){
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

    public void notifyChange(boolean isChecked){
    }


    /**
     * Writes the selection flag into the bound item, so it throws NullPointerException if setValue
     * was never called.
     */
    public void notifyParent(boolean isChecked){
        value.setSeleted(isChecked);
    }

    @Override
    public View createNodeView(TreeNode node, T value) {
        this.treeNode=node;
        final View view = LayoutInflater.from(context).inflate(R.layout.skill_point_item, null, false);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_open = (ImageView) view.findViewById(R.id.tv_open);
        // Reads this.value rather than the value argument, so without a prior setValue this line
        // throws NullPointerException.
        tv_title.setText(this.value.getskillName());
        RelativeLayout ppwindowRlBtn=(RelativeLayout) view.findViewById(R.id.ppwindow_rl_btn);
        ViewGroup.LayoutParams layoutParams = tv_title.getLayoutParams();
        boolean isExistTopic=this.value.isIsExistTopic();
        // Initial arrow comes from isIsExistTopic: true gives ic_expand_un and false gives
        // ic_expand. Any node with children is reset to ic_expand_un just below.
        if(isExistTopic){
            tv_open.setImageResource(R.mipmap.ic_expand_un);
        }else{
            tv_open.setImageResource(R.mipmap.ic_expand);
        }
        // A null or empty child list makes the node a leaf.
        if(this.value.getChildren()!=null&&this.value.getChildren().size()>0){
            tv_title.setOnClickListener(view1 -> {
                // The listener must be set before the first click, or the click throws
                // NullPointerException.
                onChildHolderLsn.onChildHolderLsn(this.value.getskillName(),this.value.getskillId());
            });
            tv_open.setImageResource(R.mipmap.ic_expand_un);
            // Nodes with children keep the arrow and shift it right by depth. For example, level 2
            // gives the arrow a 59dp left margin. Level 4 hides the arrow and puts the title at
            // 124dp instead.
            switch (level){
                case 1:
                    setLeftImage(DensityUtil.dp2px(34));
                    break;
                case 2:
                    setLeftImage(DensityUtil.dp2px(59));
                    break;
                case 3:
                    setLeftImage(DensityUtil.dp2px(74));
                    break;
                case 4:
                    tv_open.setVisibility(View.GONE);
                    ((RelativeLayout.LayoutParams) layoutParams).leftMargin = DensityUtil.dp2px(124);
                    tv_title.setLayoutParams(layoutParams);
                    break;
            }
        }else{
            // Leaves listen on the whole row container instead of only the title.
            ppwindowRlBtn.setOnClickListener(view1 -> {
                onChildHolderLsn.onChildHolderLsn(this.value.getskillName(),this.value.getskillId());
            });
            // Leaves hide the arrow and move the title right. A level 1 leaf's title sits at 64dp,
            // against 34dp for a level 1 parent's arrow. The cast assumes tv_title's layout params
            // are RelativeLayout.LayoutParams.
            switch (level){
                case 1:
                    ((RelativeLayout.LayoutParams) layoutParams).leftMargin=DensityUtil.dp2px(64);
                    tv_open.setVisibility(View.GONE);
                    tv_title.setLayoutParams(layoutParams);
                    break;
                case 2:
                    tv_open.setVisibility(View.GONE);
                    ((RelativeLayout.LayoutParams) layoutParams).leftMargin=DensityUtil.dp2px(89);
                    tv_title.setLayoutParams(layoutParams);
                    break;
                case 3:
                    tv_open.setVisibility(View.GONE);
                    ((RelativeLayout.LayoutParams) layoutParams).leftMargin=DensityUtil.dp2px(104);
                    tv_title.setLayoutParams(layoutParams);
                    break;
                case 4:
                    tv_open.setVisibility(View.GONE);
                    ((RelativeLayout.LayoutParams) layoutParams).leftMargin = DensityUtil.dp2px(124);
                    tv_title.setLayoutParams(layoutParams);
                    break;
            }

        }
        return view;
    }

    @Override
    public void toggle(boolean active) {
        // An open node shows ic_expand and a closed one ic_expand_un, replacing whatever
        // createNodeView chose.
        if (active) {
            tv_open.setImageResource(R.mipmap.ic_expand);
        } else {
            tv_open.setImageResource(R.mipmap.ic_expand_un);
        }
    }

    /**
     * Sets only the arrow's left margin and zeroes its top, right and bottom margins. The cast
     * requires the arrow's params to be RelativeLayout.LayoutParams.
     */
    private void setLeftImage(int leftMargin) {
        ViewGroup.LayoutParams layoutParams = tv_open.getLayoutParams();
        ((RelativeLayout.LayoutParams) layoutParams).setMargins(leftMargin, 0, 0, 0);
        tv_open.setLayoutParams(layoutParams);
    }


    /**
     * Receives the clicked node's name and id.
     */
    public interface OnChildHolderLsn {
        void onChildHolderLsn(String topicName, long topicId);
    }

}
