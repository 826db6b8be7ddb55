/*
 * Shows one receipt image per cashier payment item in a zoomable PhotoView, with a button below
 * it. The button's visibility and label depend on the type and collect flag fixed at construction.
 * Button clicks go to the listener from setMyClickListener, so it must be set before a user can
 * tap a visible button.
 */
package com.peltanix.zdap.adapter;

import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.chrisbanes.photoview.PhotoView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.CashierPaymentEntity;
import com.peltanix.zdap.utils.GlideUtils;

import java.util.List;

public class BillPreviewActAdapter extends BaseQuickAdapter<CashierPaymentEntity.DataBean, BaseViewHolder> {


    private MyOnClickListener myOnClickListener;
    /**
     * 类型 -1浏览 0 会计账务 1单据审核
     */
    private int type;
    private boolean isCollect;//是否继续收款

    public void setMyClickListener(MyOnClickListener b) {
        myOnClickListener = b;
    }

    public BillPreviewActAdapter(int layoutResId, List<CashierPaymentEntity.DataBean> data, int type, boolean isCollect) {
        super(layoutResId, data);
        this.isCollect = isCollect;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CashierPaymentEntity.DataBean item) {

        PhotoView photoView = helper.getView(R.id.iv_1);
        GlideUtils.getInstance().display(photoView, item.getReceiptUrl());
        Button iv2 = helper.getView(R.id.iv_2);

        // Type 0 shows the button, labelled for continuing collection or continuing payment
        // according to isCollect, and type 1 hides it. Any other type, such as -1, leaves its
        // visibility as the layout or the recycled row left it.
        if (type==0){
            iv2.setVisibility(View.VISIBLE);//继续收款的文案
            if (isCollect){
                iv2.setText("继续收款");
            }else {
                iv2.setText("继续付款");
            }
        }else if (type==1){
            iv2.setVisibility(View.GONE);
        }
        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOnClickListener.onItemClick(v);
            }
        });


    }

    public interface MyOnClickListener {
        void onItemClick(View v);
    }
}
