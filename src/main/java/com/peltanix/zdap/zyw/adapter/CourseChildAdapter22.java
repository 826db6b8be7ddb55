/*
 * Fills each of the user's course file entries into a row, with the file name as the title and the
 * section name below it. Nothing else from the entry is shown.
 */
package com.peltanix.zdap.zyw.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.CourseMyListBeanOut;

import java.util.List;

public class CourseChildAdapter22 extends BaseQuickAdapter<CourseMyListBeanOut, BaseViewHolder> {
    public CourseChildAdapter22(int layoutResId, List<CourseMyListBeanOut> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseMyListBeanOut item) {
        helper.setText(R.id.tv_title, item.getFileName());
        helper.setText(R.id.tv_2, item.getSectionName());

    }

}
