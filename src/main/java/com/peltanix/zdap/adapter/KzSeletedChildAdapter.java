/*
 * Binds one course name in KzSeletedAdapter's nested list, styled by whether that course is the
 * one being previewed now. The click itself is handled by the listener that KzSeletedAdapter
 * attaches.
 */
package com.peltanix.zdap.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.KzSeletedBean;

import java.util.List;

public class KzSeletedChildAdapter extends BaseQuickAdapter<KzSeletedBean.DataBean.CourseListBean,BaseViewHolder> {
    public KzSeletedChildAdapter(List<KzSeletedBean.DataBean.CourseListBean> mList) {
        super(R.layout.item_kz_seleted_child,mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, KzSeletedBean.DataBean.CourseListBean item) {
        helper.setText(R.id.item_kz_seleted_child_name,item.getCourseName());
        TextView textView = helper.getView(R.id.item_kz_seleted_child_name);
        // Both branches set the text colour and the background. The highlight uses
        // kz_seleted_child_shape and the normal style uses item_kz_nomal_child, so no style
        // carries over when a row is recycled.
        if(item.isIsPreviewNow()==true){
          textView.setTextColor(Color.parseColor("#F44235"));
          textView.setBackgroundResource(R.drawable.kz_seleted_child_shape);
        }else{
             textView.setTextColor(Color.parseColor("#666666"));
             textView.setBackgroundResource(R.drawable.item_kz_nomal_child);
        }
    }
}
