/*
 * Binds each popup list row of an XPpwindowBeanInt item: the name text plus a checkbox image
 * showing the item's selected flag. The checkbox is registered as a child click view, so taps
 * reach the adapter's child-click listener, which must change the selection itself.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.XPpwindowBeanInt;

public class XppWindowAdapter<T extends XPpwindowBeanInt> extends BaseQuickAdapter<T, BaseViewHolder> {
    public XppWindowAdapter() {
        super(R.layout.item_x_ppwindow);
    }


    @Override
    protected void convert(BaseViewHolder helper, T item) {
        helper.addOnClickListener(R.id.item_x_ppwindow_duoxuan);
        // A null or empty name leaves the name view as it was last bound.
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.item_x_ppwindow_name, item.getName());
        }

        ImageView view = helper.getView(R.id.item_x_ppwindow_duoxuan);
        if (item.isSeleted()) {
            view.setImageResource(R.mipmap.duoxuan_icon);
        } else {
            view.setImageResource(R.mipmap.duoxuan_nomal_icon);
        }
    }
}
