/*
 * Lists chapters, labelling each row with its one-based position and its name, and colours the row
 * at the stored position differently from the rest.
 */
package com.peltanix.zdap.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.PracticeKzSxBean;

import java.util.List;

public class DirectoryAdapter extends BaseQuickAdapter<PracticeKzSxBean.DataBean,BaseViewHolder> {

    public int getPos() {
        return pos;
    }

    /**
     * Rebinds every row, so the previously highlighted row returns to the default colour.
     */
    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    /**
     * -1 matches no layout position, so no row is highlighted until setPos is called.
     */
    private int pos = -1;

    public DirectoryAdapter(int layoutResId, @Nullable List<PracticeKzSxBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PracticeKzSxBean.DataBean item) {
        TextView textView = helper.getView(R.id.item_directory_name);
        // Position 0 with name X shows 第1章: X.
        textView.setText("第"+(helper.getLayoutPosition()+1)+"章: "+item.getName());
        if(pos == helper.getLayoutPosition()){
            textView.setTextColor(Color.parseColor("#008CFF"));
        }else{
            textView.setTextColor(Color.parseColor("#333333"));

        }
    }
}
