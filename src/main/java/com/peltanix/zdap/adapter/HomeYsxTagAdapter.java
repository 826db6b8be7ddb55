/*
 * Binds category sub-items as text tags and colours each tag by its selection flag. Taps on the
 * tag text go to the item-child click listener set by the user of this adapter.
 */
package com.peltanix.zdap.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.ClassifyBean;

public class HomeYsxTagAdapter extends BaseQuickAdapter<ClassifyBean.DataBean.ItemDetailBean,BaseViewHolder> {

    public HomeYsxTagAdapter() {
        super(R.layout.item_home_ysx_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean.DataBean.ItemDetailBean item) {
        helper.addOnClickListener(R.id.item_home_ysx_tag_tv);
       TextView tv = helper.getView(R.id.item_home_ysx_tag_tv);
        if(!TextUtils.isEmpty(item.getName())){
            helper.setText(R.id.item_home_ysx_tag_tv,item.getName());
        }
       // Both branches set a colour, so a recycled tag never keeps another item's selected colour.
       // The selection flag itself is not changed here.
       if(item.isSeleted()){
           tv.setTextColor(Color.parseColor("#058CFB"));
       }else{
           tv.setTextColor(Color.parseColor("#333333"));
       }
    }
}
