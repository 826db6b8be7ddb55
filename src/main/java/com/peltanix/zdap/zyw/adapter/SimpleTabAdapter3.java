/*
 * Binds an industry tab from a JobTrainBeanIn1, labelled with the industry name. The check icon
 * follows the select-all flag, and the background and text colour follow the selected flag. The
 * row body and the icon are registered as separate child clicks, so the host can handle a row tap
 * and an icon tap differently. Neither flag is changed here.
 */
package com.peltanix.zdap.zyw.adapter;

import android.graphics.Color;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.zyw.entity.JobTrainBeanIn1;

import java.util.List;

public class SimpleTabAdapter3 extends BaseQuickAdapter<JobTrainBeanIn1,BaseViewHolder> {

    public SimpleTabAdapter3(int layoutResId, List<JobTrainBeanIn1> beanList) {
        super(layoutResId,beanList);
    }
    @Override
    protected void convert(BaseViewHolder viewHolder, JobTrainBeanIn1 item) {
        ConstraintLayout ll_content = viewHolder.getView(R.id.ll_content);
        viewHolder.setImageResource(R.id.iv_sel, item.isSelAll() ? R.drawable.ic_ques_sel : R.drawable.ic_ques_sel_un);
        viewHolder.addOnClickListener(R.id.ll_content).addOnClickListener(R.id.iv_sel);
        viewHolder.setText(R.id.tv_content, item.getIndustryName());
        // A selected row gets a white background with blue text; any other row gets a light grey
        // background with grey text. Both paths set both properties.
        if (item.isSel()) {
            ll_content.setBackgroundColor(Color.WHITE);
            viewHolder.setTextColor(R.id.tv_content, Color.parseColor("#0688FA"));
        } else {
            ll_content.setBackgroundColor(Color.parseColor("#F8F8F8"));
            viewHolder.setTextColor(R.id.tv_content, Color.parseColor("#666666"));
        }

    }

}
