/*
 * Renders month cells from PostNameBean items. The label is the item name followed by 月, and the
 * item's viewtype picks the background mipmap and whether the finished badge shows. The adapter
 * also holds a cashier status integer, which callers set and read through its accessor pair. Three
 * views are bound per row: the label text, the finish image and the background image.
 */
package com.peltanix.zdap.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.postbean.PostNameBean;

import java.util.List;

public class CheckOutActAdapter extends BaseQuickAdapter<PostNameBean, BaseViewHolder> {

    private int CashierStatus;

    public int getCashierStatus() {
        return CashierStatus;
    }

    public void setCashierStatus(int cashierStatus) {
        CashierStatus = cashierStatus;
    }

    /**
     * The layout passed here must contain check_out_text, check_out_finish_img and check_out_bg,
     * because convert casts each of them directly.
     */
    public CheckOutActAdapter(int layoutResId, @Nullable List<PostNameBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PostNameBean item) {
        TextView mCheckOutText = (TextView) helper.getView(R.id.check_out_text);
       ImageView check_out_finish_img = (ImageView) helper.getView(R.id.check_out_finish_img);
        ImageView check_out_bg = (ImageView) helper.getView(R.id.check_out_bg);

        // String concatenation builds the label, so a name of "3" shows "3月", and a null name
        // shows "null月".
        mCheckOutText.setText(item.getName() + "月");
        // Viewtype picks the background: 0 and 2 also hide the finish image, and 1 shows it.
        if (item.getViewtype() == 0) {
            check_out_finish_img.setVisibility(View.GONE);
            check_out_bg.setImageResource(R.mipmap.calneda_bg);
        } else if (item.getViewtype() == 1) {
            check_out_finish_img.setVisibility(View.VISIBLE);
            check_out_bg.setImageResource(R.mipmap.calnedaed_bg);
        } else if (item.getViewtype() == 2) {
            check_out_finish_img.setVisibility(View.GONE);
            check_out_bg.setImageResource(R.mipmap.calneda_bg_finish);
        }
    }
}
