/*
 * Shows each string in the list as an image in a zoomable PhotoView, loaded through GlideUtils.
 */
package com.peltanix.zdap.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.chrisbanes.photoview.PhotoView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.utils.GlideUtils;

import java.util.List;

public class TitlePreviewActAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TitlePreviewActAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        PhotoView photoView = helper.getView(R.id.iv_1);
        // The string is handed to the loader unchanged as the image source.
        GlideUtils.getInstance().display(photoView, item);
    }
}
