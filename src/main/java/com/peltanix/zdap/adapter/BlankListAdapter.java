/*
 * Picks a bank logo for each sub-topic row by comparing the payment opening bank name with a fixed
 * set of names and falling back to a default logo.
 */
package com.peltanix.zdap.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.TrainingTaskAllResultEntity;

import java.util.List;

public class BlankListAdapter extends BaseQuickAdapter<TrainingTaskAllResultEntity.SubTopicInfosBean, BaseViewHolder> {

    private boolean isPayment;

    public BlankListAdapter(int layoutResId, List<TrainingTaskAllResultEntity.SubTopicInfosBean> data
            , boolean isPayment) {
        super(layoutResId, data);
        this.isPayment = isPayment;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainingTaskAllResultEntity.SubTopicInfosBean item) {

        // Each comparison calls equals on the constant, so a null bank name matches none of them
        // and gets the default logo. Matching is exact, so a name with extra spaces or a different
        // spelling also gets the default.
        ImageView view1 = helper.getView(R.id.blank_img);
        if ("中国建设银行".equals(item.getPaymentOpenBank())) {
            view1.setImageResource(R.mipmap.jianshe_blank);
        } else if ("中国银行".equals(item.getPaymentOpenBank())){
            view1.setImageResource(R.mipmap.china_blank);
        }else if ("中国工商银行".equals(item.getPaymentOpenBank())){
            view1.setImageResource(R.mipmap.business_blank);
        }else if ("中国农业银行".equals(item.getPaymentOpenBank())){
            view1.setImageResource(R.mipmap.farming_blank);
        }else if ("交通银行".equals(item.getPaymentOpenBank())){
            view1.setImageResource(R.mipmap.traffic_blank);
        }else if ("招商银行".equals(item.getPaymentOpenBank())){
            view1.setImageResource(R.mipmap.zhaoshang_blank);
        }else if ("中国邮政储蓄银行".equals(item.getPaymentOpenBank())){
            // This bank has no logo of its own and shows the default one.
            view1.setImageResource(R.mipmap.default_blank);
        }else {
            // Every branch sets an image, so a recycled row never keeps the previous bank's logo.
            view1.setImageResource(R.mipmap.default_blank);
        }

    }

}
