package com.peltanix.zdap.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.ShopSxunPreviewZjxtLeftBean;

public class ShopSxunPreviewzjxtLeftAdapter extends BaseQuickAdapter<ShopSxunPreviewZjxtLeftBean.DataBean, BaseViewHolder> {

    public ShopSxunPreviewzjxtLeftAdapter() {
        super(R.layout.item_shop_sxun_preview_zjxt_left);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopSxunPreviewZjxtLeftBean.DataBean item) {
        // Click events on the name view go to the adapter's child click listener rather than the
        // row click.
        helper.addOnClickListener(R.id.item_shop_xsun_preview_zjxt_left_name);
        // A missing part becomes empty but the full-width colon always stays, so two empty parts
        // show "：".
        helper.setText(R.id.item_shop_xsun_preview_zjxt_left_name,
                (TextUtils.isEmpty(item.getSectionName())?"":item.getSectionName())+"："+
                (!TextUtils.isEmpty(item.getSectionTitle())?item.getSectionTitle():""));
    }
}
