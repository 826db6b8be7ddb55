/*
 * Binds the same role cards as CartAdapter, showing the duty name and marking the current role
 * with iv_role_ind.
 */
package com.peltanix.zdap.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.CartBean;

import java.util.List;

public class CartAdapter1 extends BaseQuickAdapter<CartBean, BaseViewHolder> {
    public CartAdapter1(int layoutResId, List<CartBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartBean item) {
        SimpleDraweeView imageView = helper.getView(R.id.fragment_home_rec_img2);
        TextView textView = helper.getView(R.id.fragment_home_rec_title1);
        // The drawable is set as the view background, so it is stretched to the view's bounds and
        // drawn beneath any image content the view shows.
        imageView.setBackgroundResource(item.getResId());
        helper.setVisible(R.id.iv_role_ind, item.isCurrent());
        textView.setText(item.getDutyName());
    }
}
