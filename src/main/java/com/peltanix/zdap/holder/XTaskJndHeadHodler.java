/*
 * Holds the views of a header row in a RecyclerView list, looking each one up once when the holder
 * is created. The adapter can then bind data through the fields instead of calling findViewById
 * again.
 */
package com.peltanix.zdap.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltanix.zdap.R;

public class XTaskJndHeadHodler extends RecyclerView.ViewHolder {
    public ImageView item_x_task_jnd_open;//标识
    public TextView item_x_task_jnd_name;//技能名称
    /**
     * The fields are public so the adapter can set text, images and click listeners on them
     * directly.
     */
    public RelativeLayout head_rl_btn;//头部
    public ImageView item_x_task_jnd_img;//图片

    public XTaskJndHeadHodler(@NonNull View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        item_x_task_jnd_open = itemView.findViewById(R.id.item_x_task_jnd_open);
        item_x_task_jnd_name = itemView.findViewById(R.id.item_x_task_jnd_name);
        head_rl_btn = itemView.findViewById(R.id.head_rl_btn);
        item_x_task_jnd_img = itemView.findViewById(R.id.item_x_task_jnd_img);
    }
}
