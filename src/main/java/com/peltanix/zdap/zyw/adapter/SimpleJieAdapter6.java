/*
 * Binds a section row showing the section name and title joined by a colon, plus the total and
 * done question counts. It registers history_kz_btn and ll_content as child clicks, so the
 * adapter's child-click listener receives taps on either view.
 */
package com.peltanix.zdap.zyw.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.zyw.entity.CourseSec1BeanOut;

import java.util.List;

public class SimpleJieAdapter6 extends BaseQuickAdapter<CourseSec1BeanOut, BaseViewHolder> {
    public SimpleJieAdapter6(int layoutResId, List<CourseSec1BeanOut> beanList) {
        super(layoutResId, beanList);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CourseSec1BeanOut item) {
        viewHolder.addOnClickListener(R.id.history_kz_btn).addOnClickListener(R.id.ll_content);
        viewHolder.setText(R.id.text_content, item.getSectionName() + ":" + item.getSectionTitle());
        // Appending "" turns each count into a string. An int passed straight to setText would be
        // taken as a string resource id.
        viewHolder.setText(R.id.tv_r1, item.getTotalQuestionCount() + "").setText(R.id.tv_r3, item.getDoQuestionCount() + "");
    }

}
