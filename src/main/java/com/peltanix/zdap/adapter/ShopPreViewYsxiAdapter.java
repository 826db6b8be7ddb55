/*
 * Loads a list of image strings, given at construction, into zoomable PhotoView rows of the
 * item_shop_preview_ysxi layout. The loading is done by the project's GlideUtils singleton.
 */
package com.peltanix.zdap.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.photoview.PhotoView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.utils.GlideUtils;

import java.util.List;

public class ShopPreViewYsxiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ShopPreViewYsxiAdapter(List<String> data) {
        super(R.layout.item_shop_preview_ysxi,data);
    }

    /**
     * Each bind hands the row's view and its string to GlideUtils, which loads and displays the
     * image.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        PhotoView photoView=helper.getView(R.id.photoView);
        GlideUtils.getInstance().display(photoView,item);
    }
}
