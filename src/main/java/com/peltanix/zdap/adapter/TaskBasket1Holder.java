/*
 * Holds a section header's views for the sectioned task list: group name, expand arrow, select
 * icon and the clickable area that toggles expansion. The lookups run once in the constructor.
 */
package com.peltanix.zdap.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltanix.zdap.R;

/**
 * 侧滑栏筛选的header
 */

public class TaskBasket1Holder extends RecyclerView.ViewHolder {
    public TextView item_task_basket1_name,  tv_right;
    /**
     * This is the area whose click the adapter uses to expand or collapse the section.
     */
    public RelativeLayout head_rl_btn;
    public ImageView item_task_basket1_open,item_task_basket1_xz_btn;

    public TaskBasket1Holder(View itemView) {
        super(itemView);
        initView();
    }

    /**
     * The lookups run once per holder; later binds only change the contents of these views.
     */
    private void initView() {
        item_task_basket1_name = itemView.findViewById(R.id.item_task_basket1_name);
        item_task_basket1_open = itemView.findViewById(R.id.item_task_basket1_open);
        item_task_basket1_xz_btn = itemView.findViewById(R.id.item_task_basket1_xz_btn);
        head_rl_btn=itemView.findViewById(R.id.head_rl_btn);
        tv_right=itemView.findViewById(R.id.tv_right);
    }
}
