/*
 * Binds media source entries as preview rows, each with a fixed icon, the file name as title and
 * the extra message as content.
 */
package com.peltanix.zdap.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.MediaSourceListBeanInt;

public class InClassAdapter extends BaseQuickAdapter<MediaSourceListBeanInt, BaseViewHolder> {
    public InClassAdapter() {
        super(R.layout.item_preview_inner);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaSourceListBeanInt item) {
        // The icon is the same mipmap for every entry, whatever the file is.
        helper.setImageResource(R.id.preview_img,R.mipmap.ic_kj_ppt);
        helper.setText(R.id.preview_title,item.getFileName()).setText(R.id.preview_content,item.getExtraMsg());

    }
}
