/*
 * Holds the views of one row in the sectioned task list, looking them up once when the holder is
 * created. The adapter then reads the public fields directly on every bind, so recycled holders
 * reuse the same references.
 */
package com.peltanix.zdap.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltanix.zdap.R;

/**
 * 侧滑栏筛选的holder
 */

public class TaskBasket1DHodler extends RecyclerView.ViewHolder {
    /**
     * The fields are public so that TaskBasket1Adapter can set text, icons and click listeners on
     * them without accessor methods.
     */
    public TextView item_task_basket1_desc_title, tv_right, item_task_basket1_desc_subtitle, item_task_basket1_desc_score;
    public RelativeLayout rl_btn;
   public ImageView item_task_basket1_desc_xz_btn;

    public TaskBasket1DHodler(View itemView) {
        super(itemView);
        initView();
    }

    /**
     * Each lookup is made against this holder's own itemView. An id missing from the inflated
     * layout leaves its field null.
     */
    private void initView() {
        item_task_basket1_desc_title = itemView.findViewById(R.id.item_task_basket1_desc_title);
        tv_right = itemView.findViewById(R.id.tv_right);
        item_task_basket1_desc_subtitle = itemView.findViewById(R.id.item_task_basket1_desc_subtitle);
        item_task_basket1_desc_score = itemView.findViewById(R.id.item_task_basket1_desc_score);
        rl_btn=itemView.findViewById(R.id.rl_btn);
        item_task_basket1_desc_xz_btn=itemView.findViewById(R.id.item_task_basket1_desc_xz_btn);

    }
}
