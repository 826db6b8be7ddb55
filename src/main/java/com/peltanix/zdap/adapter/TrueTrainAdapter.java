/*
 * Binds one past-exam practice case: the cover image from its URL, and the case name, monthly task
 * name and industry name.
 */
package com.peltanix.zdap.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.TrainListBean;
import com.peltanix.zdap.utils.StringUtil;

import java.util.List;

/**
 * 真题实操Adapter
 */

public class TrueTrainAdapter extends BaseQuickAdapter<TrainListBean.DataBean, BaseViewHolder> {

    /**
     * Layout and initial data both come from the caller, so one adapter class can serve different
     * row layouts that share these view ids.
     */
    public TrueTrainAdapter(int layoutResId, List<TrainListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,TrainListBean.DataBean item) {
        SimpleDraweeView ivImg = helper.getView(R.id.iv_1);
        // The image URI is set on every bind, even when the case name is missing.
        ivImg.setImageURI(item.getImg());
        // All three texts are written only when the case name is non-null; otherwise the row keeps
        // its previous texts.
        if (item.getCaseName() != null){
            helper
                    .setText(R.id.tv_name,item.getCaseName())
                    .setText(R.id.tv_2,item.getMonthTaskName())
                    .setText(R.id.tv_industry, StringUtil.get(item.getIndustryName()));
        }
    }

}
