/*
 * Binds cashier items into rows with a file count, a rounded thumbnail of the first receipt file
 * and the topic name, then picks a payment badge for iv_checked_un. The badge depends first on
 * CashierStatus, which is shared by all rows and set by setCashierStatus without refreshing the
 * list. On the completed tab it also depends on the item's topic type.
 */
package com.peltanix.zdap.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.CashierBean;
import com.peltanix.zdap.utils.GlideUtils;

import java.util.List;

public class CashierCheckAdapter extends BaseQuickAdapter<CashierBean.DataBean, BaseViewHolder> {



    public int getCashierStatus() {
        return CashierStatus;
    }

    public void setCashierStatus(int cashierStatus) {
        CashierStatus = cashierStatus;
    }

    private int CashierStatus;


    public CashierCheckAdapter(int layoutResId, List<CashierBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashierBean.DataBean item) {

        ImageView imageView = helper.getView(R.id.iv_1);

        List<CashierBean.DataBean.BillReceiptFileListBean> gridList = item.getBillReceiptFileList();

        // With no files, tv_2 shows a zero count and iv_1 is cleared.
        if (gridList != null && gridList.size()>0){

            // Two receipt files, for example, give "2张". Only the first file's URL is loaded as
            // the thumbnail.
            helper.setText(R.id.tv_2,gridList.size()+"张");
            GlideUtils.getInstance().displayround(imageView,item.getBillReceiptFileList().get(0).getUrl(), 2);

        } else {
            helper.setText(R.id.tv_2, "0张");
            imageView.setImageDrawable(null);
        }
        helper.setText(R.id.tv_name, item.getTopicName() != null ? item.getTopicName() : "");

        ImageView iv_checked = helper.getView(R.id.iv_checked_un);

        if(getCashierStatus() == 0){ //tab标签为待支付，则显示未支付
            iv_checked.setImageResource(R.mipmap.un_payment);
            iv_checked.setVisibility(View.VISIBLE);
        } else if(getCashierStatus() == 1){ //tab标签为待收款，则显示待收款
            iv_checked.setImageResource(R.mipmap.wait_receiver);
            iv_checked.setVisibility(View.VISIBLE);
        } else if (getCashierStatus() == 2){ //tab标签为已完成
            if( item.getTopicType() == 2){//显示已收款
                iv_checked.setImageResource(R.mipmap.cashier_collection);
                iv_checked.setVisibility(View.VISIBLE);
            } else if (item.getTopicType() == 1){ //显示已付款
                iv_checked.setImageResource(R.mipmap.paymented);
                iv_checked.setVisibility(View.VISIBLE);
            }
        }

    }
}
