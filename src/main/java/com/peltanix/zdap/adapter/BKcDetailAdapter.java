/*
 * Binds items of any BKcTjBeanInt type to item_b_kc_detail rows. Each row shows the item's title
 * and, when the adapter's isOk flag is true, a status icon. The flag applies to every row and is
 * set through setOk.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.BKcTjBeanInt;

public class BKcDetailAdapter<T extends BKcTjBeanInt> extends BaseQuickAdapter<T, BaseViewHolder> {
    public BKcDetailAdapter() {
        super(R.layout.item_b_kc_detail);
    }

    boolean isOk;

    public void setOk(boolean ok) {
        isOk = ok;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // With isOk false, the icon is hidden whatever the item's status is.
        if (!isOk) {
            helper.getView(R.id.b_kc_detail_isok).setVisibility(View.GONE);
        } else {
            ImageView iv = (ImageView) helper.getView(R.id.b_kc_detail_isok);
            iv.setVisibility(View.VISIBLE);
            // Status 0 hides the icon and 2 shows tj_success. Any other value, such as 1 or -1,
            // shows tj_error.
            if (item.getStatus() == 0) {
                iv.setVisibility(View.GONE);
            } else if (item.getStatus() == 2) {
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(R.mipmap.tj_success);
            } else {
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(R.mipmap.tj_error);
            }
        }

        // An empty title leaves the view's previous text unchanged.
        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.b_kc_detail_name, item.getTitle());
        }
    }
}
