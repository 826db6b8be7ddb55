/*
 * Binds a section tab that has two separate states. The check icon follows the item's select-all
 * flag, while the background and text colour follow its selected flag. The row body and the icon
 * are registered as separate child clicks, so the host can tell a row tap from an icon tap. The
 * adapter never changes either flag itself, so a change shows only after the row is rebound.
 */
package com.peltanix.zdap.zyw.adapter;

import android.graphics.Color;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.zyw.entity.SecListBeanOut;

import java.util.List;

public class SimpleTabAdapter1 extends BaseQuickAdapter<SecListBeanOut,BaseViewHolder> {

    public SimpleTabAdapter1(int layoutResId, List<SecListBeanOut> beanList) {
        super(layoutResId,beanList);
    }
    @Override
    protected void convert(BaseViewHolder viewHolder, SecListBeanOut item) {
        ConstraintLayout ll_content = viewHolder.getView(R.id.ll_content);
        // Both ids must exist in the row layout, or the listener registration has nothing to
        // attach to.
        viewHolder.addOnClickListener(R.id.ll_content).addOnClickListener(R.id.iv_sel);
        // The icon is set on every bind, so a recycled row never keeps the previous item's check
        // state.
        viewHolder.setImageResource(R.id.iv_sel, item.isSelAll() ? R.drawable.ic_ques_sel : R.drawable.ic_ques_sel_un);
        viewHolder.setText(R.id.tv_content, item.getSectionName() + ":" + item.getSectionTitle());
        if (item.isSel()) {
            ll_content.setBackgroundColor(Color.WHITE);
            viewHolder.setTextColor(R.id.tv_content, Color.parseColor("#0688FA"));
        } else {
            ll_content.setBackgroundColor(Color.parseColor("#F8F8F8"));
            viewHolder.setTextColor(R.id.tv_content, Color.parseColor("#666666"));
        }
    }

}
