/*
 * Shows a list of CourseKzEntity items, each row pairing a cover image loaded by URL into a Fresco
 * SimpleDraweeView with the item's file name as its title.
 */
package com.peltanix.zdap.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.CourseKzEntity;

import java.util.List;

public class CourseKzAdapter extends BaseQuickAdapter<CourseKzEntity, BaseViewHolder>{

    /**
     * The layout is fixed to item_course_kz, so the caller supplies only the data list, which may
     * be null.
     */
    public CourseKzAdapter(@Nullable List<CourseKzEntity> data) {
        super(R.layout.item_course_kz, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseKzEntity item) {
         SimpleDraweeView simpleDraweeView = helper.getView(R.id.item_course_kz_img);
         TextView textView = helper.getView(R.id.item_course_kz_title);

         simpleDraweeView.setImageURI(item.getCoverUrl());
         textView.setText(item.getFileName());
    }
}
