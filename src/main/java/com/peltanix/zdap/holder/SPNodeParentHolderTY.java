/*
 * Renders one row of a skill-point picker tree for any bean implementing HoldParentBeanInterf. The
 * row shows the bean's content text, plus an expand arrow only when the bean has children. Tapping
 * the title sends the bean's id and content back to the caller of SkillPointListActivity as an
 * activity result and closes that activity. The tree calls createNodeView first, which stores the
 * bean and the views; toggle and notifyParent use those fields afterwards.
 */
package com.peltanix.zdap.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;

import com.unnamed.b.atv.model.TreeNode;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.HoldParentBeanInterf;
import com.peltanix.zdap.entity.TreeSeletedInfo;
import com.peltanix.zdap.mvp.activity.SkillPointListActivity;

import java.util.List;

public class SPNodeParentHolderTY<T extends HoldParentBeanInterf> extends TreeNode.BaseNodeViewHolder<T> {
    /**
     * Activity that receives the result and is finished when a title is tapped.
     */
    private SkillPointListActivity skillPointListActivity;
    private TextView tv_title;
    private ImageView tv_open;
    /**
     * Bean bound in createNodeView; it stays null until then, so notifyParent depends on the view
     * having been built.
     */
    private T value;
    private boolean isDx = false;
    private OnChildHolderLsn onChildHolderLsn;
    private List<TreeSeletedInfo> treeSeletedInfoList;
    private int level = 1;
    private int position = 0;
    private TreeNode treeNode;

    public SPNodeParentHolderTY(Context context, SkillPointListActivity skillPointListActivity) {
        super(context);
        this.skillPointListActivity = skillPointListActivity;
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

    public void setLevel(int level, int position) {
        this.level = level;
        this.position = position;
    }

    /**
     * Writes the selection flag onto the bound bean only; no icon or view is redrawn here.
     */
    public void notifyParent(boolean select) {
        value.setSeleted(select);
    }

    @Override
    public View createNodeView(TreeNode node, T value) {
        this.value = value;
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.skill_point_item, null, false);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_open = (ImageView) view.findViewById(R.id.tv_open);
        tv_title.setText(value.getNodeContent());
        tv_title.setOnClickListener(v -> {

            Intent i = new Intent();
            // The caller reads these extras: "kzrtId" carries the bean's id and "kzrtName" its
            // content text.
            i.putExtra("kzrtId", value.getId());
            i.putExtra("kzrtName", value.getNodeContent());
            // The result code 200 is set before finish so that the result reaches the caller when
            // this activity closes.
            skillPointListActivity.setResult(200, i);
            skillPointListActivity.finish();

        });
        // A null or empty child list hides the arrow with INVISIBLE, which keeps its space so this
        // title lines up with rows that do show an arrow.
        if (value.getChildren() != null && value.getChildren().size() > 0) {
            tv_open.setImageResource(R.mipmap.ic_expand_un);
        } else {
            tv_open.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    @Override
    public void toggle(boolean active) {
        if (active) {
            tv_open.setImageResource(R.mipmap.ic_expand);
        } else {
            tv_open.setImageResource(R.mipmap.ic_expand_un);
        }
    }

    private void setLeftDrawable(@DrawableRes int id) {
        final Drawable drawable = AppCompatResources.getDrawable(context, id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_title.setCompoundDrawables(drawable, null, null, null);
    }

    public interface OnChildHolderLsn {
        void onChildHolderLsn(String name, long kzrdId);
    }
}
