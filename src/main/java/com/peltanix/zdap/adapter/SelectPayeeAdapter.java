/*
 * Shows each SelectPayeeEntity.DataBean as one row of the select_payee_item layout, putting the
 * payee's name into the row's single text view.
 */
package com.peltanix.zdap.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.SelectPayeeEntity;

import java.util.List;

public class SelectPayeeAdapter extends BaseQuickAdapter<SelectPayeeEntity.DataBean, BaseViewHolder> {
    private List<String> strList;

    public SelectPayeeAdapter() {
        super(R.layout.select_payee_item);

    }

    /**
     * Runs on every bind, including recycled rows, so the text is always overwritten with the
     * current item's name.
     */
    @Override
    protected void convert(BaseViewHolder helper, SelectPayeeEntity.DataBean item) {
        TextView textView = (TextView) helper.getView(R.id.select_payee_item_text);
        textView.setText(item.getName());
    }

}
