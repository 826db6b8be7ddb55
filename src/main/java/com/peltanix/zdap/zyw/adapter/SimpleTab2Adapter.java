/*
 * Draws a section tab whose look follows the item's selected flag. A selected row gets a white
 * background, blue text and a visible indicator line; an unselected row gets a light grey
 * background, grey text and a hidden line. Both branches set every property, so a recycled row
 * never keeps the previous item's styling. The adapter never changes the flag itself, so a new
 * selection shows only after the row is rebound.
 */
package com.peltanix.zdap.zyw.adapter;

import android.graphics.Color;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.zyw.entity.SecListBeanOut;

import java.util.List;

public class SimpleTab2Adapter extends BaseQuickAdapter<SecListBeanOut,BaseViewHolder> {

    public SimpleTab2Adapter(int layoutResId, List<SecListBeanOut> beanList) {
            super(layoutResId, beanList);
        }
        @Override
        protected void convert(BaseViewHolder viewHolder, SecListBeanOut item) {
            viewHolder.setText(R.id.tv_content, item.getSectionName() + ":" + item.getSectionTitle());

            ConstraintLayout ll_content = viewHolder.getView(R.id.ll_content);
            if (item.isSel()) {
                ll_content.setBackgroundColor(Color.WHITE);
                viewHolder.setTextColor(R.id.tv_content, Color.parseColor("#0688FA"));
            } else {
                viewHolder.setTextColor(R.id.tv_content, Color.parseColor("#666666"));
                ll_content.setBackgroundColor(Color.parseColor("#F8F8F8"));
            }
            // setVisible here switches between VISIBLE and INVISIBLE, so the hidden line still
            // keeps its space in the layout.
            viewHolder.setVisible(R.id.v_line, item.isSel());

        }

}
