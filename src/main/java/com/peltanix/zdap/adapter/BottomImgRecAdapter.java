/*
 * Binds image entries to rows by loading each entry's file URL into the rec_img view through
 * GlideUtil.loadCrossFade.
 */
package com.peltanix.zdap.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.ImageListEntity;
import com.peltanix.zdap.mvp.photo.GlideUtil;

import java.util.List;

public class BottomImgRecAdapter extends BaseQuickAdapter<ImageListEntity.ImageData, BaseViewHolder> {

  public BottomImgRecAdapter(int layoutResId, List<ImageListEntity.ImageData> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, ImageListEntity.ImageData item) {
    // The image is the only thing bound, so the row's whole content comes from this one URL.
    ImageView recImg = helper.getView(R.id.rec_img);
    GlideUtil.loadCrossFade(recImg, item.getFileUrl()); //url 图片地址
  }
}
