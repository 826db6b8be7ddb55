/*
 * Binds role cards, each row showing the item's image resource and its duty name as the title. The
 * iv_role_ind indicator appears only on items whose isCurrent is true.
 */
package com.peltanix.zdap.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.CartBean;

import java.util.List;

public class CartAdapter extends BaseQuickAdapter<CartBean, BaseViewHolder> {
    public CartAdapter(int layoutResId, List<CartBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartBean item) {
        SimpleDraweeView imageView = helper.getView(R.id.fragment_home_rec_img2);
        // The drawable id is set as the image content, while CartAdapter1 sets the same id as the
        // view's background.
        imageView.setImageResource(item.getResId());
        TextView textView = helper.getView(R.id.fragment_home_rec_title1);

        helper.setVisible(R.id.iv_role_ind, item.isCurrent());
        textView.setText(item.getDutyName());
    }
}
