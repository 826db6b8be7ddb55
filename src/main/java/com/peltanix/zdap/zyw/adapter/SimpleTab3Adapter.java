/*
 * Draws a course section tab from a CourseSecBeanOut, with the label being the section name and
 * title joined by a colon. The item's selected flag picks either a white background, blue text and
 * a visible indicator line, or light grey, grey text and a hidden line. Both branches set every
 * property, so a recycled row takes on exactly the current item's state.
 */
package com.peltanix.zdap.zyw.adapter;

import android.graphics.Color;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.zyw.entity.CourseSecBeanOut;

import java.util.List;

public class SimpleTab3Adapter extends BaseQuickAdapter<CourseSecBeanOut,BaseViewHolder> {

    public SimpleTab3Adapter(int layoutResId, List<CourseSecBeanOut> beanList) {
        super(layoutResId, beanList);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CourseSecBeanOut item) {
        viewHolder.setText(R.id.tv_content, item.getSectionName() + ":" + item.getSectionTitle());

        ConstraintLayout ll_content = viewHolder.getView(R.id.ll_content);
        // Selection is read, never written, here; a changed flag shows only after this row is
        // rebound.
        if (item.isSel()) {
            ll_content.setBackgroundColor(Color.WHITE);
            viewHolder.setTextColor(R.id.tv_content, Color.parseColor("#0688FA"));
        } else {
            viewHolder.setTextColor(R.id.tv_content, Color.parseColor("#666666"));
            ll_content.setBackgroundColor(Color.parseColor("#F8F8F8"));
        }
        viewHolder.setVisible(R.id.v_line, item.isSel());

    }

}
