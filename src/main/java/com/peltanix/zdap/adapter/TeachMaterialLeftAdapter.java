/*
 * Lists chapters for a left-hand menu. Each chapter is numbered from its layout position, and the
 * row at pos is highlighted.
 */
package com.peltanix.zdap.adapter;

import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.PracticeKzSxBean;

import java.util.List;

public class TeachMaterialLeftAdapter extends BaseQuickAdapter<PracticeKzSxBean.DataBean, BaseViewHolder> {

    /**
     * Layout position of the highlighted row. It defaults to 0, so the first row is highlighted
     * until setPos is called.
     */
    private int pos;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
        // Redraws all rows so the old highlight is cleared and the new one is drawn.
        notifyDataSetChanged();
    }

    public TeachMaterialLeftAdapter(int layoutResId, @Nullable List<PracticeKzSxBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PracticeKzSxBean.DataBean item) {

        TextView item_name = helper.getView(R.id.item_teach_material_left_name);
        RelativeLayout item_teach_material_rl = helper.getView(R.id.item_teach_material_rl);

        // Example: the row at position 2 shows "第3章: " followed by the name.
        item_name.setText("第" + (helper.getLayoutPosition() + 1) + "章: " + item.getName());

        // Both branches set the text colour and the background, so a recycled row never keeps a
        // stale highlight.
        if (pos == helper.getLayoutPosition()) {
            item_name.setTextColor(Color.parseColor("#008CFF"));
            item_teach_material_rl.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            item_name.setTextColor(Color.parseColor("#333333"));
            item_teach_material_rl.setBackgroundColor(Color.parseColor("#F8F9FF"));
        }
    }
}
