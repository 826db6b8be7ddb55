/*
 * Binds cashier audit items into rows showing the file count, a rounded thumbnail of the first
 * question file, the title and a reviewed badge. Which entry statuses earn the badge depends on
 * BillStatus, one value shared by all rows and set through setBillStatus. The setter does not
 * refresh, so a change shows only on rows bound later or after the caller notifies the adapter.
 */
package com.peltanix.zdap.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.CashierAuditEntity;
import com.peltanix.zdap.utils.GlideUtils;

import java.util.List;

public class CashierAuditAdapter extends BaseQuickAdapter<CashierAuditEntity.DataBean, BaseViewHolder> {



    public int getBillStatus() {
        return BillStatus;
    }

    public void setBillStatus(int billStatus) {
        BillStatus = billStatus;
    }

    /**
     * Only the values 0 and 1 are handled in convert. Any other value leaves iv_checked as the
     * layout or a recycled row left it.
     */
    private int BillStatus;


    public CashierAuditAdapter(int layoutResId, List<CashierAuditEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashierAuditEntity.DataBean item) {


        ImageView imageView = helper.getView(R.id.iv_1);
        List<CashierAuditEntity.DataBean.QuestionFilesBean> list = item.getQuestionFiles();

        // With no files, the count, thumbnail and title are cleared so a recycled row shows none
        // of the previous item's values.
        if (list != null && list.size()>0){
            helper.setText(R.id.tv_2,list.size()+"张");
            GlideUtils.getInstance().displayround(imageView,item.getQuestionFiles().get(0).getUrl(), 2);
            helper.setText(R.id.tv_name, item.getTitle() != null ? item.getTitle() : "");
        } else {
            helper.setText(R.id.tv_2, "");
            imageView.setImageDrawable(null);
            helper.setText(R.id.tv_name, "");
        }



        ImageView iv_checked = helper.getView(R.id.iv_checked);
        // Under status 0, an entry status of 1 or 2 shows the badge, so a row with entry status 1
        // is marked. Under status 1 only entry status 2 is marked, and that same row is hidden. An
        // entry status outside 0 to 2 keeps the badge's previous visibility.
        switch (BillStatus){
            case 0:
                if (item.getAccountEntryStatus()==0){
                    iv_checked.setVisibility(View.GONE);
                }else if (item.getAccountEntryStatus()==1){
                    iv_checked.setVisibility(View.VISIBLE);
                    iv_checked.setImageResource(R.mipmap.jiezhang_reviewed);
                }else if (item.getAccountEntryStatus()==2){
                    iv_checked.setVisibility(View.VISIBLE);
                    iv_checked.setImageResource(R.mipmap.jiezhang_reviewed);
                }
                break;
            case 1:
                if (item.getAccountEntryStatus()==0){
                    iv_checked.setVisibility(View.GONE);
                }else if (item.getAccountEntryStatus()==1){
                    iv_checked.setVisibility(View.GONE);
                }else if (item.getAccountEntryStatus()==2){
                    iv_checked.setVisibility(View.VISIBLE);
                    iv_checked.setImageResource(R.mipmap.jiezhang_reviewed);
                }
                break;
        }

    }
}
