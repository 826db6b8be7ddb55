/*
 * Fills a table of student records for any StuRecBeanInt type, with name, student number and
 * status text in three columns of item_stu_table_list and alternating row backgrounds.
 */
package com.peltanix.zdap.adapter;

import android.graphics.Color;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.StuRecBeanInt;

public class StudentStaticdapter<T extends StuRecBeanInt> extends  BaseQuickAdapter<T, BaseViewHolder>{

    public StudentStaticdapter() {
        super(R.layout.item_stu_table_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {


        helper.setText(R.id.tv_left, "" + item.getName())
                .setText(R.id.tv_mid, "" + item.getStuNo())
                .setText(R.id.tv_r, "" + item.getStatusStr());

        // The status colour depends on isIsViewCouPreview. Both branches set it, so a recycled row
        // never keeps another row's colour.
        if (item.isIsViewCouPreview()){
            helper.setTextColor(R.id.tv_r, Color.parseColor("#F44235"));
        }else {
            helper.setTextColor(R.id.tv_r, Color.parseColor("#999999"));
        }

        ConstraintLayout cl = helper.getView(R.id.cl_item);
        // Rows at even adapter positions get white and odd ones the alternate shade; for example,
        // positions 0, 2 and 4 are white. The background is set on every bind, so the stripes stay
        // correct after recycling.
        if (helper.getAdapterPosition() % 2 == 0) {
            cl.setBackgroundColor(Color.WHITE);
        } else {
            cl.setBackgroundColor(Color.parseColor("#F8F8F8"));
        }
    }
}
