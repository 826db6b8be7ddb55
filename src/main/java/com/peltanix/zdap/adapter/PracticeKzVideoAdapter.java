/*
 * Binds video preview entries into item_shop_sxun_preview_video rows, showing only each file name.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.ShopSxunPreviewBean;

/**
 * @Description： 课件
 */
public class PracticeKzVideoAdapter extends BaseQuickAdapter<ShopSxunPreviewBean.DataBean, BaseViewHolder> {

    public PracticeKzVideoAdapter() {
        super(R.layout.item_shop_sxun_preview_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopSxunPreviewBean.DataBean item) {
        // A null or empty name skips setText, so a recycled row keeps the name it showed before.
        if (!TextUtils.isEmpty(item.getFileName())) {
            helper.setText(R.id.item_shop_xsun_preview_video_name, item.getFileName());
        }
    }
}
