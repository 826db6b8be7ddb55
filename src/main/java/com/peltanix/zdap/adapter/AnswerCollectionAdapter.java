/*
 * Binds each sub-topic of a training result to a cashier-style row. The row shows the business
 * date, receiving bank name, payment account balance, receiving account and change amount. Any
 * field whose source is empty shows 0.0 instead. A tap on the row's third section is passed to the
 * listener registered through setMyClickListener.
 */
package com.peltanix.zdap.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.TrainingTaskAllResultEntity;
import com.peltanix.zdap.utils.StringUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class AnswerCollectionAdapter extends BaseQuickAdapter<TrainingTaskAllResultEntity.SubTopicInfosBean, BaseViewHolder> {
    private MyOnClickListener myOnClickListener;   //条目点击监听
    public AnswerCollectionAdapter(int layoutResId, List<TrainingTaskAllResultEntity.SubTopicInfosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, TrainingTaskAllResultEntity.SubTopicInfosBean item) {
        RelativeLayout rl3 = (RelativeLayout) helper.getView(R.id.cashier_col_rl3);

        TextView name = (TextView) helper.getView(R.id.cashier_col_rl1_name);
        TextView date= (TextView) helper.getView(R.id.cashier_col_date);
        TextView paymentAccount= (TextView) helper.getView(R.id.cashier_payment_money);
        TextView collectionAccount= (TextView) helper.getView(R.id.cashier_collection_account);
        TextView collectionMoney= (TextView) helper.getView(R.id.cashier_collection_money);
        date.setText(item.getBusinessDate());
        // Whether the collected amount is shown depends on whether a receiving account exists, not
        // on the amount itself. No receiving account gives 0.0.
        if (!StringUtil.isEmpty(item.getReceivingAccount())){
            collectionMoney.setText(item.getChangeAmount()+"");
        }else {
            collectionMoney.setText("0.0");
        }

        if (!StringUtil.isEmpty(item.getPaymentAccountBalance())){
            paymentAccount.setText(item.getPaymentAccountBalance()+"");
        }else {
            paymentAccount.setText("0.0");
        }

        // An empty receiving account also puts 0.0 in the account text, not an empty string.
        if (!StringUtil.isEmpty(item.getReceivingAccount())){
            collectionAccount.setText(item.getReceivingAccount()+"");
        }else {
            collectionAccount.setText("0.0");
        }
        name.setText(item.getReceivingBankName());

        rl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setMyClickListener must have been called before any tap, because the field is
                // used here with no null check.
                myOnClickListener.onItemClick(view);
            }
        });
    }

    //更新数字格式
    private String updateNum(String num){
        // Formats the number to two decimals; for example, "12.5" gives "12.50". A string that
        // BigDecimal cannot parse throws NumberFormatException.
        DecimalFormat df   = new DecimalFormat("0.00");
        BigDecimal bigDecimal=new BigDecimal(num);
        return df.format(bigDecimal);
    }

    //自定义点击接口
    public interface MyOnClickListener {
        void onItemClick(View view);
    }

    //设置监听的方法
    public void setMyClickListener(MyOnClickListener listener) {
        this.myOnClickListener = listener;
    }

}
