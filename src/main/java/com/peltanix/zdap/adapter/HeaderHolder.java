/*
 * Holds the views of one section header row, found by id once when the holder is created. The
 * click area falls back to the whole row, so callers can attach a listener to it without a null
 * check.
 */
package com.peltanix.zdap.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltanix.zdap.R;

/**
 * 分组头（hotel_title_item）：标题、展开/收起箭头、勾选按钮和整行点击区域。
 */
public class HeaderHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ImageView openView;
    public ImageView item_znzj_one_gouxuan_btn;
    /** 整行点击区域；布局里没有 ppwindow_rl_btn 时用整行 */
    public View ppwindow_rl_btn;

    public HeaderHolder(View itemView) {
        super(itemView);
        // The title, arrow and check button stay null if the layout lacks their ids, since only
        // the click area has a fallback.
        titleView = itemView.findViewById(R.id.tv_title);
        openView = itemView.findViewById(R.id.tv_open);
        item_znzj_one_gouxuan_btn = itemView.findViewById(R.id.item_znzj_one_gouxuan_btn);
        ppwindow_rl_btn = itemView.findViewById(R.id.ppwindow_rl_btn);
        if (ppwindow_rl_btn == null) {
            ppwindow_rl_btn = itemView;
        }
    }
}
