/*
 * Binds payment and collection sub-topics into item_payment rows. The isPayment flag given at
 * construction picks the button and title labels for every row. Rows whose grade info already
 * holds a non-empty answer show the tip image and hide the submit button, so only unanswered rows
 * offer it. Clicks on that button reach the host through the item-child click listener.
 */
package com.peltanix.zdap.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.TrainingTaskAllResultEntity;
import com.peltanix.zdap.utils.StringUtil;

import java.util.List;

/**
 * @Description： 付款、收款适配器
 */
public class PaymentListAdapter extends BaseQuickAdapter<TrainingTaskAllResultEntity.SubTopicInfosBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime: false gives the 付款 labels, true gives the 收款 labels.
     */
    private boolean isPayment;


    public PaymentListAdapter(List<TrainingTaskAllResultEntity.SubTopicInfosBean> data,boolean isPayment) {
        super(R.layout.item_payment, data);
        this.isPayment = isPayment;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainingTaskAllResultEntity.SubTopicInfosBean item) {
        helper.addOnClickListener(R.id.submit_btn);
        Button submitBtn = helper.getView(R.id.submit_btn);
        helper.setText(R.id.item_payment_blank_tv,item.getTitle());
        ImageView tipImg = helper.getView(R.id.item_payment_blank_img);
        //判断是付款还是收款
        if(!isPayment){
            submitBtn.setText("去付款");
            helper.setText(R.id.item_payment_title,"付款");
        }else {
            submitBtn.setText("查询收款");
            helper.setText(R.id.item_payment_title,"收款");
        }
        // INVISIBLE rather than GONE keeps the button's space, so answered rows keep the same
        // layout as unanswered ones.
        if(item.getGredeInfo() != null && !StringUtil.isEmpty(item.getGredeInfo().getAnswer())){
            tipImg.setVisibility(View.VISIBLE);
            submitBtn.setVisibility(View.INVISIBLE);
        }else{
            tipImg.setVisibility(View.GONE);
            submitBtn.setVisibility(View.VISIBLE);
        }
    }
}
