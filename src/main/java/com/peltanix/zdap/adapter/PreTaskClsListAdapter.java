/*
 * Generic adapter for any subtype of PrepCourseBean.DataBean that shows each item's
 * prepared-course name in tv_title. The no-argument constructor uses item_cls_list; the others
 * take a caller-chosen layout, which must contain tv_title.
 */
package com.peltanix.zdap.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.PrepCourseBean;

import java.util.List;

public class PreTaskClsListAdapter<T extends PrepCourseBean.DataBean> extends BaseQuickAdapter<T, BaseViewHolder> {


    public PreTaskClsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public PreTaskClsListAdapter() {
        super(R.layout.item_cls_list);
    }

    public PreTaskClsListAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // Appending "" turns a null name into the text "null" instead of passing null to setText.
        helper.setText(R.id.tv_title, item.getCoursePrepareName() + "");
    }

}
