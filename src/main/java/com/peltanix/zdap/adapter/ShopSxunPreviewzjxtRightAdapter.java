/*
 * Lists sections in the item_shop_sxun_preview_zjxt_right layout as "name：title", each with a
 * count of questions done out of the total. Null or empty name and title parts show as empty
 * strings around the colon.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.ShopSxunPreviewZjxtRightBean;

public class ShopSxunPreviewzjxtRightAdapter extends BaseQuickAdapter<ShopSxunPreviewZjxtRightBean.DataBean, BaseViewHolder> {

    public ShopSxunPreviewzjxtRightAdapter() {
        super(R.layout.item_shop_sxun_preview_zjxt_right);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopSxunPreviewZjxtRightBean.DataBean item) {
        helper.setText(R.id.item_shop_sxun_preview_zjxt_right_name,(TextUtils.isEmpty(item.getSectionName())?"":item.getSectionName())+"："+
                (!TextUtils.isEmpty(item.getSectionTitle())?item.getSectionTitle():""));
        // Example: 3 done out of 10 shows "3/10". Both counts are joined exactly as returned.
        helper.setText(R.id.item_shop_sxun_preview_zjxt_right_num,item.getDoQuestionCount()+"/"+item.getTotalQuestionCount());
    }
}
