/*
 * Lists history records in one of two shapes chosen by the type given at construction. Type 0
 * shows name, score and submit time, and type 1 shows section name, score and date. Any other type
 * leaves rows as inflated.
 */
package com.peltanix.zdap.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.PassGuanZEntity;
import com.peltanix.zdap.utils.StringUtil;

import java.math.BigDecimal;
import java.util.List;

public class HistoryContactAdapter extends BaseQuickAdapter<PassGuanZEntity, BaseViewHolder> {
    /**
     * Fixed for the adapter's life, since nothing here changes it after construction.
     */
    private int type;


    public HistoryContactAdapter(int layoutResId, @Nullable List<PassGuanZEntity> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PassGuanZEntity item) {
        switch (type) {
            case 0:
                helper.setText(R.id.item_history_contact_title, item.getName());
                // The score is rounded half up to one decimal and suffixed with 分, so 87.25 shows
                // as 87.3分; an empty score leaves the fraction text unset.
                if (!StringUtil.isEmpty(StringUtil.get(item.getScore())))
                    helper.setText(R.id.item_history_contact_fraction, new BigDecimal(item.getScore()).setScale(1, BigDecimal.ROUND_HALF_UP) + "分");
                helper.setText(R.id.item_history_contact_date, item.getSubmitTime());
                break;
            case 1:
                helper.setText(R.id.item_history_contact_title, item.getSectionName());
                if (!StringUtil.isEmpty(StringUtil.get(item.getSocre())))
                    helper.setText(R.id.item_history_contact_fraction, new BigDecimal(item.getSocre()).setScale(1, BigDecimal.ROUND_HALF_UP) + "分");
                helper.setText(R.id.item_history_contact_date, item.getDate());
                break;
        }
    }
}
