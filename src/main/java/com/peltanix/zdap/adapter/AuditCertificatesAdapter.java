/*
 * Binds audit entries to rows. Each row shows a date and a content line made of two fields joined
 * by two spaces. A selected entry shows both texts in red on a white background; an unselected one
 * shows gray text on a light gray background.
 */
package com.peltanix.zdap.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.AuditEntity;
import com.peltanix.zdap.utils.StringUtil;

import java.util.List;

public class AuditCertificatesAdapter extends BaseQuickAdapter<AuditEntity.DataBean, BaseViewHolder> {
    public AuditCertificatesAdapter(int layoutResId, List<AuditEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuditEntity.DataBean item) {
        TextView itemAuidtDate = (TextView) helper.getView(R.id.item_auidt_date);
        TextView itemAuidtContent = (TextView) helper.getView(R.id.item_auidt_content);
        ConstraintLayout icl = (ConstraintLayout) helper.getView(R.id.item_cl);
        // The date is set only when non-empty, so an empty date leaves the recycled view's
        // previous text in place.
        if (!StringUtil.isEmpty(item.getDate())) {
            itemAuidtDate.setText(item.getDate());
        }
        // Fields A and B give "A  B"; a null field shows as the text null.
        itemAuidtContent.setText(item.getField1() + "  " + item.getField2());
        // Colors are set in both branches, so a recycled row always matches the current item's
        // selection state.
        if (item.isSelect()) {
            itemAuidtDate.setTextColor(Color.parseColor("#F44235"));
            itemAuidtContent.setTextColor(Color.parseColor("#F44235"));
            icl.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            itemAuidtDate.setTextColor(Color.parseColor("#999999"));
            itemAuidtContent.setTextColor(Color.parseColor("#999999"));
            icl.setBackgroundColor(Color.parseColor("#F9F9F9"));
        }
    }
}
