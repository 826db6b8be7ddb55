/*
 * Binds each DifficultyLevelBean to one list row. The row's single text view shows the level name.
 * It switches between a selected look (red text, selected background) and a normal look (grey
 * text) according to the bean's isSeleted flag.
 */
package com.peltanix.zdap.entity;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;

import java.util.List;

public class ScreenPopDiffcultyLevelAdapter extends BaseQuickAdapter<DifficultyLevelBean, BaseViewHolder> {

    public ScreenPopDiffcultyLevelAdapter(List<DifficultyLevelBean> data) {
        super(R.layout.item_ppwindow_sdzj_question, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DifficultyLevelBean item) {
        // Registering the label as a child view routes taps on it to the adapter's item-child
        // click listener rather than a whole-row click.
        helper.addOnClickListener(R.id.item_ppwindow_sdzj_questiontype);
        helper.setText(R.id.item_ppwindow_sdzj_questiontype, item.getDifficultyLevelName());
        TextView tvChild = helper.getView(R.id.item_ppwindow_sdzj_questiontype);
        // Both branches set background and colour because rows are recycled. A view that last
        // showed a selected item must be reset when it is rebound to an unselected one.
        if (item.isSeleted()) {
            tvChild.setBackgroundResource(R.drawable.kz_seleted_child_shape);
            tvChild.setTextColor(Color.parseColor("#F44235"));
        } else {
            tvChild.setBackgroundResource(R.drawable.item_kz_nomal_child);
            tvChild.setTextColor(Color.parseColor("#666666"));
        }
    }
}
