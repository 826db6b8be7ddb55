/*
 * Binds each video entry to an item_after_school row. The row shows a cover image loaded from its
 * URL, the file name, the teacher name, and the year followed by 版.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.VideoKzChildBean;

public class AfterSchoolChildAdapter extends BaseQuickAdapter<VideoKzChildBean.DataBean, BaseViewHolder> {

    public AfterSchoolChildAdapter() {
        super(R.layout.item_after_school);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoKzChildBean.DataBean item) {
        SimpleDraweeView img = helper.getView(R.id.item_video_kz_child_img);
        // The cover, file name and teacher name are set only when non-empty. When a value is
        // empty, the view keeps whatever it last showed.
        if(!TextUtils.isEmpty(item.getCoverUrl())){
            img.setImageURI(item.getCoverUrl());
        }
        if (!TextUtils.isEmpty(item.getFileName())){
            helper.setText(R.id.item_video_kz_child_tv,item.getFileName());
        }

        if (!TextUtils.isEmpty( item.getTeacherName())){
            helper.setText(R.id.item_video_kz_techer_name,item.getTeacherName());
        }

        // The year is always set; for example, 2020 shows as 2020版.
        helper.setText(R.id.item_video_kz_child_year,item.getYear()+"版");
    }
}
