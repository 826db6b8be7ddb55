/*
 * Shows ZhangBeanOut2 items as tags whose text is the bean's toString() and whose color marks
 * selection: blue2 when isSel() is true and black otherwise.
 */
package com.peltanix.zdap.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.ZhangBeanOut2;

import java.util.List;

public class SearchZhangAdapter extends BaseQuickAdapter<ZhangBeanOut2, BaseViewHolder> {

    public SearchZhangAdapter(int layoutResId, List<ZhangBeanOut2> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ZhangBeanOut2 zhangBeanOut2) {

        // Both branches take the context from YsxApplication and differ only in the color
        // resource. ContextCompat.getColor turns that resource into a color value before it is
        // applied.
        Context context;
        int colorRes;
        if (zhangBeanOut2.isSel()){
            context = YsxApplication.getConText();
            colorRes = R.color.blue2;
        }else {
            context = YsxApplication.getConText();
            colorRes = R.color.black;
        }

        holder.setTextColor(R.id.tag_tv, ContextCompat.getColor(context, colorRes));
        holder.setText(R.id.tag_tv, zhangBeanOut2.toString());
    }
}
