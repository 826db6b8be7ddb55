/*
 * Lists sections as checkboxes labelled "name:title", each checked from its bean's isSel flag.
 */
package com.peltanix.zdap.zyw.adapter;

import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.zyw.entity.SecListBeanOut;

import java.util.List;

public class SimpleJieAdapter4 extends BaseQuickAdapter<SecListBeanOut, BaseViewHolder> {

    public SimpleJieAdapter4(int layoutResId, @Nullable List<SecListBeanOut> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SecListBeanOut t) {
        CheckBox rb_all = holder.getView(R.id.rb_all);
        // The click is passed to the host, which must update isSel, because each bind resets the
        // checkbox from it.
        holder.addOnClickListener(R.id.rb_all);

        rb_all.setText(t.getSectionName() + ":" + t.getSectionTitle());
        rb_all.setChecked(t.isSel());
    }

}
