/*
 * Shows a list of image URI strings, one per item_review_detail row, by handing each string to a
 * Fresco SimpleDraweeView, which loads the image itself.
 */
package com.peltanix.zdap.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.peltanix.zdap.R;

import java.util.List;

/**
 * @Description：测评简答图片adapter
 */
public class ReviewDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ReviewDetailAdapter(List<String> data) {
        super(R.layout.item_review_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.item_review_detail_img);
        simpleDraweeView.setImageURI(item);
    }
}
