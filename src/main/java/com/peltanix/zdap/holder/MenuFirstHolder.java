/*
 * Renders a first-level menu row by inflating item_one and showing the MenuBean's menu name in
 * tv_1. Expanding or collapsing the node leaves the view unchanged.
 */
package com.peltanix.zdap.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unnamed.b.atv.model.TreeNode;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.MenuBean;

public class MenuFirstHolder extends TreeNode.BaseNodeViewHolder<MenuBean> {

    private int selIndex;

    public MenuFirstHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(TreeNode node, MenuBean value) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_one, null, false);
        TextView tv_1=(TextView)view.findViewById(R.id.tv_1);
        LinearLayout ll_parent=(LinearLayout)view.findViewById(R.id.ll_parent);

        tv_1.setText(value.getMenuName());

        return view;
    }

    /**
     * Empty, so the row looks the same whether the node is open or closed.
     */
    @Override
    public void toggle(boolean active) {

    }
}
