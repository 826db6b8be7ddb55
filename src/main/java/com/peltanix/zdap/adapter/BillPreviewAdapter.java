/*
 * Displays a list of image URLs in zoomable PhotoViews and shows an iv_img marker on every row
 * while review mode is on.
 */
package com.peltanix.zdap.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.chrisbanes.photoview.PhotoView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.utils.GlideUtils;

import java.util.List;

public class BillPreviewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private boolean isShenhe;

    public BillPreviewAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Calling notifyDataSetChanged rebinds the visible rows, so the marker appears or disappears
     * at once rather than only on rows bound later.
     */
    public void setShenhe(boolean shenhe) {
        isShenhe = shenhe;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        PhotoView photoView = helper.getView(R.id.iv_1);
        GlideUtils.getInstance().display(photoView, item);
        ImageView imageView=helper.getView(R.id.iv_img);
        if(isShenhe){
            imageView.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.GONE);
        }



    }


}
