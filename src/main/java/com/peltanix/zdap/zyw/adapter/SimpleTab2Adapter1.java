/*
 * Draws a chapter or section tab from a ZhangJieBean, with the label being the section name and
 * title joined by a colon. The selected flag alone picks the styling: white background, blue text
 * and a visible indicator line, or light grey background, grey text and a hidden line. Every
 * property is set on each bind, so recycled rows keep no stale styling.
 */
package com.peltanix.zdap.zyw.adapter;

import android.graphics.Color;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.zyw.entity.ZhangJieBean;

import java.util.List;

public class SimpleTab2Adapter1 extends BaseQuickAdapter<ZhangJieBean,BaseViewHolder> {

    public SimpleTab2Adapter1(int layoutResId, List<ZhangJieBean> beanList) {
        super(layoutResId,beanList);
    }
    @Override
    protected void convert(BaseViewHolder viewHolder, ZhangJieBean item) {
        viewHolder.setText(R.id.tv_content, item.getSectionName() + ":" + item.getSectionTitle());

        ConstraintLayout ll_content = viewHolder.getView(R.id.ll_content);
        // The flag is only read here; whatever changes it must also trigger a rebind before the
        // new colours appear.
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
