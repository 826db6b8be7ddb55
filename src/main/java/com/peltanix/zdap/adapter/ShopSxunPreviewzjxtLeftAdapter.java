/*
 * Shows a column of sections, each labelled "name：title", and highlights the one whose id equals
 * selectedId. Taps on a label reach the adapter's child-click listener. setSelectedId stores a new
 * id and redraws every row, which clears the old highlight and draws the new one.
 */
package com.peltanix.zdap.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.ShopSxunPreviewZjxtLeftBean;

public class ShopSxunPreviewzjxtLeftAdapter extends BaseQuickAdapter<ShopSxunPreviewZjxtLeftBean.DataBean, BaseViewHolder> {

    // Section id of the highlighted row. Each row takes its colours from it when bound, since a
    // scrolled list reuses a row's view for another section.
    private long selectedId = -1;

    public ShopSxunPreviewzjxtLeftAdapter() {
        super(R.layout.item_shop_sxun_preview_zjxt_left);
    }

    /**
     * Redraws all rows because the previously highlighted position is not tracked. The initial -1
     * highlights nothing as long as no section id is -1.
     */
    public void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopSxunPreviewZjxtLeftBean.DataBean item) {
        // Registers the label as a child view, so taps on it are passed to the
        // OnItemChildClickListener set on this adapter.
        helper.addOnClickListener(R.id.item_shop_xsun_preview_zjxt_left_name);
        // A null or empty name or title becomes an empty string. A section with neither shows only
        // the full-width colon.
        helper.setText(R.id.item_shop_xsun_preview_zjxt_left_name,
                (TextUtils.isEmpty(item.getSectionName())?"":item.getSectionName())+"："+
                (!TextUtils.isEmpty(item.getSectionTitle())?item.getSectionTitle():""));
        // Both background and text colour are set in either branch, so a reused view never keeps a
        // stale highlight.
        boolean selected = item.getSectionId() == selectedId;
        helper.setBackgroundColor(R.id.item_shop_xsun_preview_zjxt_left_name, selected ? Color.WHITE : Color.parseColor("#F8F9FF"));
        helper.setTextColor(R.id.item_shop_xsun_preview_zjxt_left_name, selected ? Color.parseColor("#008CFF") : Color.parseColor("#333333"));
    }
}
