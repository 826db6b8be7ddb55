/*
 * Shows each question entry of a multi-select list as a single text chip in
 * item_ppwindow_sdzj_question, styled by the entry's isSel flag. The chip is also registered as a
 * child click target, so taps reach the adapter's item-child-click listener and not the whole-row
 * listener.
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

public class MulBotSelQuestionAdapter extends BaseQuickAdapter<MultiSelBeanTotal.DataBean.QuestionListBean, BaseViewHolder> {
    public MulBotSelQuestionAdapter(@Nullable List<MultiSelBeanTotal.DataBean.QuestionListBean> data) {
        super(R.layout.item_ppwindow_sdzj_question, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiSelBeanTotal.DataBean.QuestionListBean item) {
        helper.addOnClickListener(R.id.item_ppwindow_sdzj_questiontype);
        helper.setText(R.id.item_ppwindow_sdzj_questiontype, item.getName());
        TextView textView = helper.getView(R.id.item_ppwindow_sdzj_questiontype);
        // Both branches set the background and the text colour. A recycled row that last showed a
        // selected entry is therefore fully restyled for an unselected one. Changing isSel on an
        // item has no visible effect until the row is bound again.
        if (item.isSel()) {
            textView.setBackgroundResource(R.drawable.kz_seleted_child_shape);
            textView.setTextColor(Color.parseColor("#F44235"));
        } else {
            textView.setBackgroundResource(R.drawable.item_kz_nomal_child);
            textView.setTextColor(Color.parseColor("#666666"));
        }
    }
}
