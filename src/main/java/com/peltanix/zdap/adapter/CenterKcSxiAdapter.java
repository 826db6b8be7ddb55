/*
 * Binds each training-list entry to a row by loading its logo URL into the Fresco image view iv_1
 * and writing the case name and course name into tv_name and tv_name1.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.TrainListBean;

import java.util.List;

public class CenterKcSxiAdapter extends BaseQuickAdapter<TrainListBean.DataBean, BaseViewHolder> {
    public CenterKcSxiAdapter(int layoutResId, @Nullable List<TrainListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainListBean.DataBean item) {
        SimpleDraweeView view= (SimpleDraweeView) helper.getView(R.id.iv_1);
        view.setImageURI(item.getLogoUrl());
       // TextUtils.isEmpty treats null and "" alike, so either value skips the setText call and
       // the text view keeps whatever it already shows; the same holds for the course name below.
       if(!TextUtils.isEmpty(item.getCaseName())){
            helper.setText(R.id.tv_name,item.getCaseName());
       }
       if(!TextUtils.isEmpty(item.getCourseName())){
            helper.setText(R.id.tv_name1,item.getCourseName());
       }
    }
}
