/*
 * Binds a list of DataBean rows into two layouts picked by each item's type: type 1 shows a name
 * and a label whose tap is forwarded to the MyOnClickListener given through setMyClickListener,
 * and type 2 shows a receipt image and bank text whose tap opens a BillPrevewPopup preview of that
 * one image. The fromPayOrCollect flag fixed at construction decides which DataBean getters fill
 * each row and, for type 1, which label text appears. The listener must be set before any type-1
 * row is tapped, because its click handler calls it directly.
 */
package com.peltanix.zdap.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.CashierCollectionEntity;
import com.peltanix.zdap.entity.ImgEntity;
import com.peltanix.zdap.utils.GlideUtils;
import com.peltanix.zdap.weiget.BillPrevewPopup;

import java.util.ArrayList;
import java.util.List;

public class CashierPaymentAdapter extends BaseMultiItemQuickAdapter<CashierCollectionEntity.DataBean,BaseViewHolder> {


    private CashierCollectionEntity cashierCollectionEntity;
    private MyOnClickListener myOnClickListener;
    private boolean isMore=false;
    private String date;
    private long positionId;
    private long monthTaskId;
    private long gradeId;
    private String startDate;
    private String endDate;
    private long examId;
    private String positionName;
    private long compId;
    private long parentQuestionId;
    private ImgEntity imgEntity;
    private boolean fromPayOrCollect;

    /**
     * Registers the two row layouts under item types 1 and 2, which BaseMultiItemQuickAdapter
     * matches against each item's type, then stores the remaining arguments in fields.
     */
    public CashierPaymentAdapter(List<CashierCollectionEntity.DataBean> data, long positionId, long monthTaskId, long gradeId, String startDate,
                                 String endDate, long examId, String positionName, long compId, long parentQuestionId, boolean isMore, ImgEntity imgEntity, boolean fromPayOrCollect) {
        super(data);
        addItemType(1, R.layout.cashier_payment_item1);
        addItemType(2, R.layout.cashier_payment_item2);
        this.positionId=positionId;
        this.monthTaskId=monthTaskId;
        this.gradeId=gradeId;
        this.startDate=startDate;
        this.endDate=endDate;
        this.examId=examId;
        this.positionName=positionName;
        this.compId=compId;
        this.parentQuestionId=parentQuestionId;
        this.isMore=isMore;
        this.imgEntity = imgEntity;
        this.fromPayOrCollect = fromPayOrCollect;
    }

    public void setCashierCollectionEntity(CashierCollectionEntity cashierCollectionEntity) {
        this.cashierCollectionEntity = cashierCollectionEntity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CashierCollectionEntity.DataBean item) {
        // Type 1 goes to initView1 and type 2 to initView2; any other type leaves the inflated row
        // as it is.
        switch (helper.getItemViewType()) {
            case 1:
                initView1(helper, item);
                break;
            case 2:
                initView2(helper, item);
                break;
            default:
                break;
        }


    }
    /**
     * Replaces any earlier listener; the one set here receives taps on type-1 rows only.
     */
    public void setMyClickListener(MyOnClickListener onClickListener){
        this.myOnClickListener=onClickListener;


    }

    public interface MyOnClickListener{
        void onItemClick(View view, CashierCollectionEntity.DataBean item);

    }



    /**
     * Both branches load the receipt image and open the same preview on tap; only the text source
     * differs (receiving bank name when fromPayOrCollect is false, receiving open bank when it is
     * true).
     */
    private void initView2(BaseViewHolder helper, CashierCollectionEntity.DataBean item) {
        RelativeLayout rl3 = helper.getView(R.id.cashier_payment_rl3);
        TextView cashierPaymentRl3Name = helper.getView(R.id.cashier_payment_rl3_name);
        ImageView imageView = helper.getView(R.id.cashier_payment_rl3_img);

        if(!fromPayOrCollect){
            GlideUtils.getInstance().display(imageView,item.getReceiptUrl());
            cashierPaymentRl3Name.setText(item.getReceivingBankName());
            rl3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A fresh one-element list is built on every tap, so the popup shows exactly
                    // the receipt of the row that was tapped, read from the item captured at
                    // binding time.
                    List<String> strings = new ArrayList<>();
                    strings.add(item.getReceiptUrl());
                    // The popup is built on mContext, the adapter's context, and shown over the
                    // current screen.
                    new XPopup.Builder(mContext).hasStatusBarShadow(true)
                            .popupAnimation(PopupAnimation.TranslateAlphaFromLeft)// 设置非imageView的方式进行动画
                            .autoOpenSoftInput(true)
                            .asCustom(new BillPrevewPopup(mContext,strings))
                            .show();
                }
            });
        }else {
            GlideUtils.getInstance().display(imageView,item.getReceiptUrl());
            cashierPaymentRl3Name.setText(item.getReceivingOpenBank());
            rl3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<String> strings = new ArrayList<>();
                    strings.add(item.getReceiptUrl());
                    new XPopup.Builder(mContext).hasStatusBarShadow(true)
                            .autoOpenSoftInput(true)
                            .popupAnimation(PopupAnimation.TranslateAlphaFromLeft)// 设置非imageView的方式进行动画
                            .asCustom(new BillPrevewPopup(mContext,strings))
                            .show();
                }
            });

        }

    }

    /**
     * The name comes from the receiving bank name when fromPayOrCollect is false and from the
     * payment unit name when it is true; the second label text switches the same way.
     */
    private void initView1(BaseViewHolder helper, CashierCollectionEntity.DataBean item) {
        RelativeLayout rl2 = helper.getView(R.id.cashier_payment_rl2);
        TextView postName = helper.getView(R.id.cashier_payment_rl1_name);
        TextView postBlank = helper.getView(R.id.cashier_payment_rl2_blank);

        if(!fromPayOrCollect){
            postName.setText(item.getReceivingBankName());
            postBlank.setText("选择转账银行");
            rl2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes both the tapped view and the bound item, so the caller learns which
                    // row was chosen without a position lookup.
                    myOnClickListener.onItemClick(v,item);
                }
            });
        }else {
            postName.setText(item.getPaymentUnitName());
            postBlank.setText("去银行查收款");
            rl2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myOnClickListener.onItemClick(v,item);
                }
            });
        }

    }
}
