/*
 * Shows a bank logo for each CashierCollectionEntity.DataBean row in the item_select_blank layout,
 * through BaseQuickAdapter's convert callback. CashierStatus decides which bank name picks the
 * logo: the payment open bank or the receiving open bank. Callers set it before the list is drawn
 * or refreshed. A name that matches none of the fixed bank strings falls back to the default logo.
 */
package com.peltanix.zdap.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.CashierCollectionEntity;

import java.util.List;

public class SelectBlankAdapter extends BaseQuickAdapter<CashierCollectionEntity.DataBean, BaseViewHolder> {
    private List<String> strList;
    /**
     * Picks the field that drives the logo: 0 uses the payment bank and 1 the receiving bank. Any
     * other value leaves the image untouched, so a reused row keeps the logo it last showed.
     */
    private int CashierStatus = 0;

    public SelectBlankAdapter() {
        super(R.layout.item_select_blank);

    }

    public int getCashierStatus() {
        return CashierStatus;
    }

    /**
     * Changing the mode does not redraw rows that are already bound. The caller must refresh the
     * adapter, for example with notifyDataSetChanged, for the new mode to show.
     */
    public void setCashierStatus(int cashierStatus) {
        CashierStatus = cashierStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, CashierCollectionEntity.DataBean item) {
        ImageView imageView = (ImageView) helper.getView(R.id.select_blank_item_img);
        // Each comparison calls equals on the literal, so a null bank name falls through to the
        // default logo instead of throwing.
        if (CashierStatus == 0) {
            if ("中国建设银行".equals(item.getPaymentOpenBank())) {
                imageView.setImageResource(R.mipmap.jianshe_blank);
            } else if ("中国银行".equals(item.getPaymentOpenBank())) {
                imageView.setImageResource(R.mipmap.china_blank);
            } else if ("中国工商银行".equals(item.getPaymentOpenBank())) {
                imageView.setImageResource(R.mipmap.business_blank);
            } else if ("中国农业银行".equals(item.getPaymentOpenBank())) {
                imageView.setImageResource(R.mipmap.farming_blank);
            } else if ("交通银行".equals(item.getPaymentOpenBank())) {
                imageView.setImageResource(R.mipmap.traffic_blank);
            } else if ("招商银行".equals(item.getPaymentOpenBank())) {
                imageView.setImageResource(R.mipmap.zhaoshang_blank);
            } else if ("中国邮政储蓄银行".equals(item.getPaymentOpenBank())) {
                imageView.setImageResource(R.mipmap.default_blank);
            } else {
                imageView.setImageResource(R.mipmap.default_blank);
            }
        } else if (CashierStatus == 1) {
            // Uses the same name-to-logo mapping as the payment branch, applied to the receiving
            // bank name.
            if ("中国建设银行".equals(item.getReceivingOpenBank())) {
                imageView.setImageResource(R.mipmap.jianshe_blank);
            } else if ("中国银行".equals(item.getReceivingOpenBank())) {
                imageView.setImageResource(R.mipmap.china_blank);
            } else if ("中国工商银行".equals(item.getReceivingOpenBank())) {
                imageView.setImageResource(R.mipmap.business_blank);
            } else if ("中国农业银行".equals(item.getReceivingOpenBank())) {
                imageView.setImageResource(R.mipmap.farming_blank);
            } else if ("交通银行".equals(item.getReceivingOpenBank())) {
                imageView.setImageResource(R.mipmap.traffic_blank);
            } else if ("招商银行".equals(item.getReceivingOpenBank())) {
                imageView.setImageResource(R.mipmap.zhaoshang_blank);
            } else if ("中国邮政储蓄银行".equals(item.getReceivingOpenBank())) {
                imageView.setImageResource(R.mipmap.default_blank);
            } else {
                imageView.setImageResource(R.mipmap.default_blank);
            }
        }
    }

}
