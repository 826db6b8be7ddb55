/*
 * Binds one child item of a video course list: the cover image, file name, teacher name and an
 * edition label built from the year.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.VideoKzChildBean;

public class VideoKzChildAdapter extends BaseQuickAdapter<VideoKzChildBean.DataBean, BaseViewHolder> {
    public VideoKzChildAdapter() {
        super(R.layout.item_video_kz_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoKzChildBean.DataBean item) {
        SimpleDraweeView img = (SimpleDraweeView) helper.getView(R.id.item_video_kz_child_img);
        // Each of cover, file name and teacher name is applied only when its string is non-empty,
        // so a missing value leaves the view's current content.
        if (!TextUtils.isEmpty(item.getCoverUrl())) img.setImageURI(item.getCoverUrl());
        if (!TextUtils.isEmpty(item.getFileName()))
            helper.setText(R.id.item_video_kz_child_tv, item.getFileName());
        if (!TextUtils.isEmpty(item.getTeacherName()))
            helper.setText(R.id.item_video_kz_techer_name, item.getTeacherName());
        // The year always gets the edition suffix, e.g. 2020 becomes "2020版".
        helper.setText(R.id.item_video_kz_child_year, item.getYear() + "版");
    }
}
