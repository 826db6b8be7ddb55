/*
 * Binds ShopSxunPreviewBean.DataBean items as video rows of the item_shop_sxun_preview_video
 * layout. Each row shows the file name and a section label in the same bar-joined format as the
 * document list.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.ShopSxunPreviewBean;

public class ShopSxunPreviewVideoAdapter extends BaseQuickAdapter<ShopSxunPreviewBean.DataBean, BaseViewHolder> {

    public ShopSxunPreviewVideoAdapter() {
        super(R.layout.item_shop_sxun_preview_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopSxunPreviewBean.DataBean item) {
        // A null or empty file name leaves the name view unchanged.
        if (!TextUtils.isEmpty(item.getFileName())) {
            helper.setText(R.id.item_shop_xsun_preview_video_name, item.getFileName());
        }
        // When the section name is empty the section view is cleared, so a recycled row never
        // shows another item's section. A title without a name is never shown.
        if (!TextUtils.isEmpty(item.getSectionName())) {
            if (!TextUtils.isEmpty(item.getSectionTitle())) {
                helper.setText(R.id.item_shop_xsun_preview_section, item.getSectionName() + "|" + item.getSectionTitle());
            } else {
                helper.setText(R.id.item_shop_xsun_preview_section, item.getSectionName());
            }
        }else {
            helper.setText(R.id.item_shop_xsun_preview_section, "");
        }
    }
}
