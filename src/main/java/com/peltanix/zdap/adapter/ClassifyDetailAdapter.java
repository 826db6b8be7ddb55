/*
 * Fills item_classify_detail rows on the home category detail screen. Each HomeYsxBean entry gives
 * a title and an image URL. The title is written only when it is non-empty. The image view gets a
 * URI call on every bind.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.HomeYsxBean;

/**
 * 首页分类详情，详情表的适配器
 */

public class ClassifyDetailAdapter extends BaseQuickAdapter<HomeYsxBean.DataBean, BaseViewHolder> {
    public ClassifyDetailAdapter() {
        super(R.layout.item_classify_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeYsxBean.DataBean item) {
        // A null or empty name skips setText, leaving the title view as it is.
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.item_classify_detail_title, item.getName());
        }
        SimpleDraweeView draweeView = (SimpleDraweeView)helper.getView(R.id.item_classify_detail_img) ;
        // Both branches call setImageURI, so each bind issues an image request for the view, even
        // when the item has no image string.
        if (!TextUtils.isEmpty(item.getImg())) {
            draweeView.setImageURI(item.getImg());
        }else{
            draweeView.setImageURI("");

        }
    }
}
