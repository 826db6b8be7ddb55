/*
 * Lists course entries by name. Each row fills only tv_name from the entry's name.
 */
package com.peltanix.zdap.zyw.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.zyw.entity.CourseAnLiBeanOut;

import java.util.List;

public class CourseChildAdapter33 extends BaseQuickAdapter<CourseAnLiBeanOut, BaseViewHolder> {
    public CourseChildAdapter33(int layoutResId, List<CourseAnLiBeanOut> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseAnLiBeanOut item) {
        helper.setText(R.id.tv_name,item.getName());

    }

}
