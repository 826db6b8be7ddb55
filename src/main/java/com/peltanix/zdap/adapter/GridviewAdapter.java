/*
 * Shows a grid of images. Entries of file type 1 render as a fixed add-image tile with no delete
 * button, and every other entry loads its URL and shows a delete button. Tapping delete removes
 * that entry from the adapter's own data list and animates its row out.
 */
package com.peltanix.zdap.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.ImageListEntity;
import com.peltanix.zdap.utils.StringUtil;

import java.util.List;

public class GridviewAdapter extends BaseQuickAdapter<ImageListEntity.ImageData, BaseViewHolder> {


    public GridviewAdapter(List<ImageListEntity.ImageData> data) {
        super(R.layout.item_analysis, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ImageListEntity.ImageData item) {
        SimpleDraweeView imageView = holder.getView(R.id.imageView);
        ImageView iv_del = holder.getView(R.id.iv_del);
        // The listener captures the bound item and is replaced on each bind, so it removes the
        // entry currently shown in this row.
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove(Object) drops the first element equal to item, and notifyItemRemoved uses
                // the row's current layout position.
                getData().remove(item);
                notifyItemRemoved(holder.getLayoutPosition());
            }
        });

        if (item.getFileType() == 1) {
            imageView.setImageResource(R.mipmap.find_add_img);
            iv_del.setVisibility(View.GONE);
        } else {
            if(!StringUtil.isEmpty(item.getFileUrl()))
                imageView.setImageURI(item.getFileUrl());
            iv_del.setVisibility(View.VISIBLE);
        }
    }



}
