/*
 * Binds order entries into item_fragment_order. Each row shows a status text and colour for the
 * order status code, the total and paid price line, the creation time and the order name. Creation
 * time and name are only written when non-empty.
 */
package com.peltanix.zdap.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.OrderListBean;

import java.util.Locale;

public class OrderAdapter extends BaseQuickAdapter<OrderListBean.DataBean, BaseViewHolder> {
    public OrderAdapter() {
        super(R.layout.item_fragment_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean item) {
        // Only codes 2, 0 and 3 are handled. Any other code leaves the status text and colour as
        // the layout or the recycled row had them.
        if (item.getOrderStatus() == 2) {
            helper.setText(R.id.item_order_state, "已付款");
            TextView textView = helper.getView(R.id.item_order_state);

            textView.setTextColor(Color.parseColor("#999999"));
        } else if (item.getOrderStatus() == 0) {
            helper.setText(R.id.item_order_state, "待支付");
            TextView textView = helper.getView(R.id.item_order_state);
            textView.setTextColor(Color.parseColor("#FA4648"));
        } else if (item.getOrderStatus() == 3) {
            helper.setText(R.id.item_order_state, "已关闭");
            TextView textView = helper.getView(R.id.item_order_state);
            textView.setTextColor(Color.parseColor("#999999"));
        }

        // The total is the paid amount plus the discount, formatted to two decimals under
        // Locale.ENGLISH so the separator is always "." whatever the device locale. E.g. 79.5 paid
        // with 20.5 discount gives "100.00". The paid part is appended in Java's default string
        // form, without that formatting.
        helper.setText(R.id.item_order_price, "总价¥" + String.format(Locale.ENGLISH, "%.2f", item.getOrderTotal() + item.getOrderDiscount()) + "，实付款¥" + item.getOrderTotal());

        if (!TextUtils.isEmpty(item.getCreateTime())) {
            helper.setText(R.id.item_order_date, item.getCreateTime());
        }
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.item_order_name, item.getName());
        }

    }
}
