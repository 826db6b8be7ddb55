/*
 * Lists sections as "name:title" rows, each with three fixed labels.
 */
package com.peltanix.zdap.zyw.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.zyw.entity.ZhangJieBean;

import java.util.List;

public class SimpleJieAdapter21 extends BaseQuickAdapter<ZhangJieBean, BaseViewHolder> {


    public SimpleJieAdapter21(int layoutResId, @Nullable List<ZhangJieBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ZhangJieBean t) {
        // For example, name "1" and title "Intro" give "1:Intro".
        holder.setText(R.id.text_content, t.getSectionName() + ":" + t.getSectionTitle());
        // The same three labels are set on every row.
        holder.setText(R.id.tv_1,"教材").setText(R.id.tv_2,"习题").setText(R.id.tv_3,"案例");
    }

}
