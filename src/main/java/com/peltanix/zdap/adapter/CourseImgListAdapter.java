/*
 * Binds a list of items that expose an image URL into rows of the item_img_course layout, loading
 * each non-empty URL into the row's preview image through the GlideUtils singleton.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.CourseImgBeanInt;
import com.peltanix.zdap.utils.GlideUtils;

public class CourseImgListAdapter<T extends CourseImgBeanInt> extends BaseQuickAdapter<T, BaseViewHolder> {
    public CourseImgListAdapter() {
        super(R.layout.item_img_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        ImageView img_prev = helper.getView(R.id.img_prev);
        // A null or empty URL skips the load, leaving the image view as it is.
        if(!TextUtils.isEmpty(item.getImgUrl())){
            GlideUtils.getInstance().display(img_prev, item.getImgUrl());
        }

    }
}
