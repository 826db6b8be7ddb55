/*
 * Shows each skill entry of a multi-select list as a single text chip, using the same row layout
 * and the same two selected and unselected styles as the question list. The chip is registered as
 * a child click target, so taps arrive through the item-child-click listener.
 */
package com.peltanix.zdap.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.MultiSelBeanTotal;

import java.util.List;

public class MulBotSelSkillAdapter extends BaseQuickAdapter<MultiSelBeanTotal.DataBean.SkillListBean, BaseViewHolder> {

    public MulBotSelSkillAdapter(@Nullable List<MultiSelBeanTotal.DataBean.SkillListBean> data) {
        super(R.layout.item_ppwindow_sdzj_question, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiSelBeanTotal.DataBean.SkillListBean item) {
        helper.addOnClickListener(R.id.item_ppwindow_sdzj_questiontype);
        helper.setText(R.id.item_ppwindow_sdzj_questiontype, item.getName());
        TextView textView = helper.getView(R.id.item_ppwindow_sdzj_questiontype);
        // Styling depends only on isSel. Each branch writes both the background and the text
        // colour, so a recycled row never mixes the two styles. Flipping the flag shows only after
        // the row is rebound.
        if (item.isSel()) {
            textView.setBackgroundResource(R.drawable.kz_seleted_child_shape);
            textView.setTextColor(Color.parseColor("#F44235"));
        } else {
            textView.setBackgroundResource(R.drawable.item_kz_nomal_child);
            textView.setTextColor(Color.parseColor("#666666"));
        }
    }
}
