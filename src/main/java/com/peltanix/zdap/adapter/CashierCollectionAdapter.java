/*
 * Binds collection records into rows with the business date, the counterpart unit name, and the
 * receivable balance and collected amount, both formatted to two decimals. Taps on the
 * cashier_col_rl3 area are passed, with the tapped view, to the listener from setMyClickListener,
 * which must be set before rows can be tapped.
 */
package com.peltanix.zdap.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.CashierCollectionEntity;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class CashierCollectionAdapter extends BaseQuickAdapter<CashierCollectionEntity.DataBean, BaseViewHolder> {


    private MyOnClickListener myOnClickListener;


    public void setMyClickListener(MyOnClickListener b) {
        myOnClickListener = b;
    }

    public CashierCollectionAdapter(int layoutResId, List<CashierCollectionEntity.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CashierCollectionEntity.DataBean item) {
        RelativeLayout relativeLayout = helper.getView(R.id.cashier_col_rl3);
        TextView tvRl1 = helper.getView(R.id.cashier_col_rl1_name);
        TextView tvDate = helper.getView(R.id.cashier_col_date);
        TextView tvPayment = helper.getView(R.id.cashier_payment_money);
        TextView tvColleciont = helper.getView(R.id.cashier_collection_money);

        tvDate.setText(item.getBusinessDate());
        // Each amount is turned into text by string concatenation and then parsed back as a
        // BigDecimal, so the text must be a valid number. Non-numeric text, such as "null" from a
        // missing object value, makes BigDecimal throw NumberFormatException.
        String payment = item.getReceivingBalance() + "";
        payment = updateNum(payment);
        tvPayment.setText(payment); // 待收款金额，也就是应收款金额

        String collection = item.getAmount() + "";  // 已收款金额
        collection = updateNum(collection);
        tvColleciont.setText(collection);
        tvRl1.setText(item.getPaymentUnitName()); // 往来单位名称

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOnClickListener.onItemClick(v);
            }
        });

    }

    //小数点两位
    private String updateNum(String s) {
        // For example, "12.5" becomes "12.50" and "1.0E3" becomes "1000.00". Extra digits are
        // rounded half-even, so "1.005" gives "1.00". The decimal separator follows the default
        // locale.
        DecimalFormat df = new DecimalFormat("0.00");
        java.math.BigDecimal bDec = new java.math.BigDecimal(s);
        return df.format(bDec);
    }

    public interface MyOnClickListener {
        void onItemClick(View v);
    }
}
