/*
 * Renders a second-level menu row whose bound value is itself the display text, shown in tv_1 of
 * item_sec. toggle is empty, so the row never changes on expand or collapse.
 */
package com.peltanix.zdap.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.unnamed.b.atv.model.TreeNode;
import com.peltanix.zdap.R;

public class MenuSecHolder extends TreeNode.BaseNodeViewHolder<String> {

    public MenuSecHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(TreeNode node, String value) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_sec, null, false);
        TextView tv_1=(TextView)view.findViewById(R.id.tv_1);
        tv_1.setText(value);
        return view;
    }

    @Override
    public void toggle(boolean active) {

    }
}
