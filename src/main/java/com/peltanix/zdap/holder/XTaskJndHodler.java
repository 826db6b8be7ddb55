/*
 * Holds the views of a progress row in a RecyclerView list: the title, the percentage text, a
 * progress bar and the text beneath it. They are resolved once in the constructor so the adapter
 * can bind data through the fields.
 */
package com.peltanix.zdap.holder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltanix.zdap.R;

public class XTaskJndHodler extends RecyclerView.ViewHolder {
    public TextView item_x_task_jnd_desc_title;//标题
    public TextView item_x_task_jnd_desc_num;//百分比
    public TextView item_x_task_jnd_desc_subtitle;//进度条下方
    public ProgressBar item_x_task_jnd_desc_bar;//进度条
    public RelativeLayout rl_btn;//点击父布局

    public XTaskJndHodler(@NonNull View itemView) {
        super(itemView);
        initView();
    }

    /**
     * Each id has to exist in the inflated item layout; a missing id leaves its field null, and
     * the failure only shows when the adapter uses that field.
     */
    private void initView() {
        item_x_task_jnd_desc_title = itemView.findViewById(R.id.item_x_task_jnd_desc_title);
        item_x_task_jnd_desc_num = itemView.findViewById(R.id.item_x_task_jnd_desc_num);
        item_x_task_jnd_desc_subtitle = itemView.findViewById(R.id.item_x_task_jnd_desc_subtitle);
        item_x_task_jnd_desc_bar = itemView.findViewById(R.id.item_x_task_jnd_desc_bar);
        rl_btn = itemView.findViewById(R.id.rl_btn);
    }
}
