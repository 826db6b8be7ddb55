/*
 * Holds the description text, its container and a selection image for one RecyclerView row,
 * looking each view up once by id when the holder is created.
 */
package com.peltanix.zdap.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltanix.zdap.R;

public class DescHolder extends RecyclerView.ViewHolder  {
    public TextView descView;
    public RelativeLayout tv_desc_rl;
    public ImageView item_child_znzj_one_gouxuan_btn;

    public DescHolder(View itemView) {
        super(itemView);
        initView();
    }
    /**
     * Runs from the constructor, so the public fields are set before any binding code reads them.
     */
    private void initView() {
        descView = itemView.findViewById(R.id.tv_desc);
        tv_desc_rl = itemView.findViewById(R.id.tv_desc_rl);
        item_child_znzj_one_gouxuan_btn = itemView.findViewById(R.id.item_child_znzj_one_gouxuan_btn);

    }

}
